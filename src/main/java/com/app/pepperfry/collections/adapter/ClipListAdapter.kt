/*
 * Shows a paged list of clip items as RecyclerView rows, each with name, image, prices, shipping,
 * savings, promo, cashback, wishlist and cart state, combo colors, brand and tags. The ListAdapter
 * base diffs each submitted list with ClipDiffCallback. onBindViewHolder sets every view
 * explicitly from the item's fields, so nothing from a recycled row leaks into the next item. It
 * sizes the image container from a width computed once at construction, and asks for more data
 * when the last row binds. ClipViewHolder sends taps on its views to the ClipActionListener, along
 * with the item at the row's current position.
 */
package com.app.pepperfry.collections.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.adapter.TagsAdapter
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.util.addRupeePrefix
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.util.ScreenUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.vip.adapter3.MoreColorAdapter

class ClipListAdapter @JvmOverloads constructor(
    private val listener: ClipActionListener?,
    context: Context,
    val colorListener: MoreColorAdapter.OnColorClickListener,
    val tagListener: TagsAdapter.TagClickListener? = null
) : ListAdapter<ClipItem, ClipListAdapter.ClipViewHolder>(ClipDiffCallback()) {

    /**
     * Taken once from the construction context as the first entry of ScreenUtils.getScreenSize,
     * less card_padding on both sides, so later screen size changes are not reflected. Example:
     * 1080 with padding 24 gives 1032.
     */
    private var contentWidth: Int = ScreenUtils.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(R.dimen.card_padding) * 2
    /**
     * Used as the container height for "2x1" rows; with contentWidth 1032 this is 516.
     */
    val halfWidth: Int = contentWidth / 2
    /**
     * The height uses integer math from left to right. With 1032: 1032*11/10 = 1135, then
     * 1135*60/100 = 681. This single instance is assigned to every non-"2x1" container, so any
     * change to it, such as the margins set in ClipViewHolder's init, affects all of those rows.
     */
    val imageLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(contentWidth, contentWidth * 11 / 10 * 60 / 100)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clip, parent, false)
        // Every holder gets the same listener that the adapter was built with.
        return ClipViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder
        val itemView = viewHolder.itemView

        // AR icon
        if (item.arEnabled && item.arUrl.isNotNullOrEmpty()) {
            // Shown only when AR is enabled and arUrl is non-empty; both branches set visibility
            // because the row may be recycled.
            itemView.findViewById<ImageView>(R.id.ivArIcon).show()
        } else {
            itemView.findViewById<ImageView>(R.id.ivArIcon).hide()
        }

        // name
        val nameTextView = itemView.findViewById<PfTextView>(R.id.tvClipItemName)
        nameTextView.setHtml(item.name)

        // image container layout params
        if ("2x1" == item.imageRatio) {
            // A "2x1" row gets a copy of its existing params with only the height changed, keeping
            // their width, while other rows share imageLayoutParams.
            val container = itemView.findViewById<FrameLayout>(R.id.flClipItemImageContainer)
            // The copy starts from whatever params the recycled container holds, which can be the
            // shared imageLayoutParams, so its width and top margin carry over. The cast requires
            // the container's parent to use RelativeLayout params.
            container.layoutParams = RelativeLayout.LayoutParams(container.layoutParams as RelativeLayout.LayoutParams).apply { height = halfWidth }
        } else {
            itemView.findViewById<FrameLayout>(R.id.flClipItemImageContainer).layoutParams = imageLayoutParams
        }

        // image
        loadImage(itemView.findViewById<ImageView>(R.id.ivClipItemImg), item.imageUrl, false)

        // express shipping
        if (item.expressShipping != null && item.expressShipping?.label.isNotNullOrEmpty()) {
            // The logo and label appear only with a non-empty label; otherwise both use
            // makeInvisible, unlike the views that use hide.
            itemView.findViewById<ImageView>(R.id.ivExpressShippingLogo).show()
            itemView.findViewById<PfTextView>(R.id.tvExpressShipping).show()
            itemView.findViewById<PfTextView>(R.id.tvExpressShipping).text = item.expressShipping?.label
        } else {
            itemView.findViewById<ImageView>(R.id.ivExpressShippingLogo).makeInvisible()
            itemView.findViewById<PfTextView>(R.id.tvExpressShipping).makeInvisible()
        }

        // price retail
        if (item.retailPrice.isNotNullOrEmpty() && item.retailPrice != item.sellingPrice) {
            // The struck-through price is shown only when it differs from the selling price as a
            // string, e.g. retail "1999" with selling "1999" leaves it invisible.
            itemView.findViewById<PfTextView>(R.id.tvRetailPriceStrike).show()
            itemView.findViewById<PfTextView>(R.id.tvRetailPriceStrike).text = item.retailPrice?.addRupeePrefix()
        } else {
            itemView.findViewById<PfTextView>(R.id.tvRetailPriceStrike).makeInvisible()
        }

        // savings
        if (item.savingText.isNotNullOrEmpty()) {
            itemView.findViewById<PfTextView>(R.id.tvSavingOffTxt).show()
            itemView.findViewById<PfTextView>(R.id.tvSavingOffTxt).text = item.savingText
        } else {
            itemView.findViewById<PfTextView>(R.id.tvSavingOffTxt).hide()
        }

        // selling price
        itemView.findViewById<PfTextView>(R.id.tvYouPayPrice).text =
            item.sellingPrice?.addRupeePrefix()

        // promo message
        if (item.promoMessage.isNotNullOrEmpty()) {
            itemView.findViewById<PfTextView>(R.id.tvPromoMsg).show()
            itemView.findViewById<PfTextView>(R.id.tvPromoMsg).text = item.promoMessage
        } else {
            itemView.findViewById<PfTextView>(R.id.tvPromoMsg).makeInvisible()
        }

        // cashback
        if (item.cashbackText.isNotNullOrEmpty()) {
            // Cashback text is set before showing; with null or empty text the view is hidden.
            itemView.findViewById<PfTextView>(R.id.tvCashback).text = item.cashbackText
            itemView.findViewById<PfTextView>(R.id.tvCashback).show()
        } else {
            itemView.findViewById<PfTextView>(R.id.tvCashback).hide()
        }

        // wishlist
        if (item.inWishlist) {
            // The liked state is written on every bind so a recycled button never keeps the
            // previous item's state.
            itemView.findViewById<LikeButton>(R.id.lbWishListImg).setLiked(true)
        } else {
            itemView.findViewById<LikeButton>(R.id.lbWishListImg).setLiked(false)
        }

        // add to cart icon
        if (item.inCart) {
            itemView.findViewById<ImageView>(R.id.ivAddToCart).setImageResource(R.drawable.ic_cart_selected)
        } else {
            itemView.findViewById<ImageView>(R.id.ivAddToCart).setImageResource(R.drawable.ic_cart_normal)
        }

        // combos
        val rvCombo = itemView.findViewById<RecyclerView>(R.id.rvCombo)
        // A new MoreColorAdapter is attached on every bind, so colors from a recycled row never
        // carry over even when this item has none.
        rvCombo.adapter = MoreColorAdapter(colorListener)
        // Both a null list and an empty list hide the "bought together" section.
        if (item.comboColors != null && item.comboColors.isNotEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.llViewBoughtTogether).show()
            val params = rvCombo.layoutParams
            val pf = PfApplication.getInstance()
            val dp80 = pf.resources.getDimension(R.dimen.dp_80).toInt()
            // The RecyclerView's width grows by dp_80 per color, e.g. 3 colors at 80 px gives 240.
            // The existing params object is changed in place, with the dimension read through
            // PfApplication rather than the row's context.
            params.width = dp80 * item.comboColors.size
            (rvCombo.adapter as MoreColorAdapter).setColors(item.comboColors)
        } else {
            itemView.findViewById<LinearLayout>(R.id.llViewBoughtTogether).hide()
        }

        // brand
        if (item.brandName.isNotNullOrEmpty()) {
            itemView.findViewById<PfTextView>(R.id.tvByBrand).show()
            itemView.findViewById<PfTextView>(R.id.tvByBrand).text = item.brandName
        } else {
            itemView.findViewById<PfTextView>(R.id.tvByBrand).hide()
        }

        // tags
        val tags = item.tags
        // A new TagsAdapter is built per bind, like the combo adapter, and receives this item's
        // tags.
        if (tags != null && tags.isNotNullOrEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.rvTags).show()
            val tagsRecyclerView = itemView.findViewById<RecyclerView>(R.id.rvTags)
            tagsRecyclerView.adapter = TagsAdapter(tagListener)
            val tagAdapter = tagsRecyclerView.adapter as TagsAdapter
            tagAdapter.submitTags(tags)
        } else {
            itemView.findViewById<RecyclerView>(R.id.rvTags).hide()
        }

        // pagination
        if (holder.adapterPosition + 1 >= itemCount) {
            // Fires when the bound row is at or past the last index, e.g. position 19 with
            // itemCount 20. It fires again each time that row rebinds, so the listener must
            // tolerate repeated calls.
            holder.listener?.onLoadMore()
        }
    }

    inner class ClipViewHolder(itemView: View, val listener: ClipActionListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            // Runs for every holder created, each time setting a 16 px top margin on the shared
            // params.
            imageLayoutParams.setMargins(0, 16, 0, 0)
            itemView.findViewById<LikeButton>(R.id.lbWishListImg).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.ivArIcon).setOnClickListener(this)
            itemView.findViewById<PfTextView>(R.id.tvByBrand).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rlAddToCart).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rlClipContainer).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Guards taps that arrive while the row is being removed or is not yet laid out, when
            // getItem would have no valid index.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val item = getItem(adapterPosition)
            when (v?.id) {
                R.id.lbWishListImg -> listener?.onWishlistClick(adapterPosition, item, v as LikeButton)
                // A null arUrl is passed to the listener as an empty string.
                R.id.ivArIcon -> listener?.onArIconClick(item.arUrl.orEmpty(), v as ImageView)
                R.id.tvByBrand -> listener?.onBrandClick(item)
                R.id.rlAddToCart -> listener?.onAddToCartClick(adapterPosition, item)
                R.id.rlClipContainer -> listener?.onClipClick(adapterPosition, item)
            }

        }
    }

    fun setItems(data: List<ClipItem>) {
        // Submits a copy, so later changes to the caller's list cannot alter the list being
        // diffed. Because of the copy, passing the same list instance again still triggers a diff.
        submitList(data.toList())
    }

    /**
     * Receives row taps and the load-more signal. Position arguments are adapter positions read at
     * tap time.
     */
    interface ClipActionListener {
        fun onClipClick(position: Int, item: ClipItem)
        fun onWishlistClick(position: Int, item: ClipItem, likeButton: LikeButton)
        fun onBrandClick(item: ClipItem)
        fun onArIconClick(arUrl: String, imageView: ImageView)
        fun onAddToCartClick(position: Int, item: ClipItem)
        fun onLoadMore()
    }

    class ClipDiffCallback : DiffUtil.ItemCallback<ClipItem>() {
        /**
         * Rows count as the same item when ids match, which lets DiffUtil animate moves instead of
         * rebinding.
         */
        override fun areItemsTheSame(oldItem: ClipItem, newItem: ClipItem): Boolean = oldItem.id == newItem.id
        /**
         * Relies on ClipItem's equals; any differing field triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: ClipItem, newItem: ClipItem): Boolean = oldItem == newItem
    }
}
