/*
 * Renders ClipItem rows for a list built with the adapterdelegates library: isForViewType claims
 * only ClipItem entries, onCreateViewHolder picks a layout from clipConfig's url, and
 * onBindViewHolder sets every view from the item each time a row is reused. The view holder sends
 * clicks from several child views to one onClick, which passes the adapter position, or the stored
 * AR url, to the ClipItemListener. imageLayoutParams is a single object shared by all rows that
 * are neither 2x1 nor in the 10x11 layout.
 */
package com.app.pepperfry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.addRupeePrefix
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clip.ClipSource
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.clip.model.ComparableItem
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.defaults.PlaceholderDefaults
import com.app.pepperfry.vip.adapter3.MoreColorAdapter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_clip.view.*

class ClipItemAdapter(
    private val listener: ClipItemListener?,
    val comboListener: MoreColorAdapter.OnColorClickListener?,
    val tagListener: TagsAdapter.TagClickListener?,
    val clipConfig: ClipSource?
) : AbsListItemAdapterDelegate<ClipItem, ComparableItem, ClipItemAdapter.ClipItemViewHolder>() {
    // Integer math runs left to right and truncates at each step: a cardWidth of 300 gives 3300,
    // 330, 19800, then a height of 198.
    private val imageLayoutParams: RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(PlaceholderDefaults.cardWidth, PlaceholderDefaults.cardWidth * 11 / 10 * 60 / 100)

    // Only ClipItem entries are accepted, so other ComparableItem types in the list are left to
    // other delegates.
    override fun isForViewType(item: ComparableItem, items: MutableList<ComparableItem>, position: Int): Boolean {
        return item is ClipItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ClipItemViewHolder {
        // A url of exactly "10x11" selects item_clip_10x11. Any other url, or a null clipConfig,
        // gives item_clip.
        val layoutId = if (clipConfig?.url == "10x11") { R.layout.item_clip_10x11 }
        else { R.layout.item_clip }
        return ClipItemViewHolder(LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        ), listener)
    }

    override fun onBindViewHolder(item: ClipItem, holder: ClipItemViewHolder, payloads: MutableList<Any>) {
        holder.itemView.apply {
            // Kept on the holder so that onClick can pass the url of whichever item the row
            // currently shows.
            holder.arUrl = item.arUrl
            // The icon needs both the flag and a non-empty url.
            if (item.arEnabled && item.arUrl.isNotNullOrEmpty()) {
                ivArIcon.show()
            } else {
                ivArIcon.hide()
            }

            // Every field below sets its view in both branches, because a recycled row still holds
            // the previous item's state.
            if (item.name.isNotNullOrEmpty()) {
                tvClipItemName.setHtml(item.name)
            } else {
                tvClipItemName.text = ""
            }

            // The 10x11 layout keeps the image size it was inflated with
            if (clipConfig?.url != "10x11") {
                // With a cardWidth of 300, a 2x1 image gets a height of 150, while every other row
                // uses the shared params with a height of 198.
                if ("2x1" == item.imageRatio) {
                    // A copy of the current params gets the new height, so the shared object that
                    // non-2x1 rows use keeps its own size.
                    flClipItemImageContainer.layoutParams = RelativeLayout.LayoutParams(
                        flClipItemImageContainer.layoutParams as RelativeLayout.LayoutParams
                    ).apply { height = PlaceholderDefaults.cardWidth / 2 }
                } else flClipItemImageContainer.layoutParams = imageLayoutParams
            }

            loadImage(ivClipItemImg, item.imageUrl)
            // The logo and the label are shown together, and only when the label is non-empty.
            if (item.expressShipping != null && item.expressShipping.label.isNotNullOrEmpty()) {
                ivExpressShippingLogo.show()
                tvExpressShipping.show()
                tvExpressShipping.text = item.expressShipping.label
            } else {
                ivExpressShippingLogo.makeInvisible()
                tvExpressShipping.makeInvisible()
            }
            // The struck price appears only when it is set and differs from the selling price, so
            // "999" against "999" hides it.
            if (item.retailPrice.isNotNullOrEmpty() && item.retailPrice != item.sellingPrice) {
                tvRetailPriceStrike.show()
                tvRetailPriceStrike.text = item.retailPrice?.addRupeePrefix()
            } else tvRetailPriceStrike.hide()
            if (item.savingText.isNotNullOrEmpty()) {
                tvSavingOffTxt.show()
                tvSavingOffTxt.text = item.savingText
            }  else tvSavingOffTxt.makeInvisible()

            if (item.cashbackText.isNotNullOrEmpty()) {
                tvCashback.text = item.cashbackText
                tvCashback.show()
            }  else tvCashback.makeInvisible()
            // A null sellingPrice sets the text to null.
            tvYouPayPrice.text = item.sellingPrice?.addRupeePrefix()
            if (item.promoMessage.isNotNullOrEmpty()) {
                tvPromoMsg.show()
                tvPromoMsg.text = item.promoMessage
            } else tvPromoMsg.makeInvisible()

            if (item.inWishlist) {
                lbWishListImg.isLiked = true
            } else {
                lbWishListImg.isLiked = false
            }

            if (item.inCart) {
                    ivAddToCart.setImageResource(R.drawable.ic_cart_selected)
            } else {
                    ivAddToCart.setImageResource(R.drawable.ic_cart_normal)
                }

            // The combo row is skipped in the 10x11 layout. A new MoreColorAdapter is made on each
            // bind.
            if (clipConfig?.url != "10x11" && item.comboColors.isNotNullOrEmpty()) {
                rvCombo.adapter = MoreColorAdapter(comboListener)
                llViewBoughtTogether.show()
                (rvCombo.adapter as MoreColorAdapter).setColors(item.comboColors)
            } else {
                llViewBoughtTogether.hide()
            }
            if (item.brandName.isNotNullOrEmpty()) {
                tvByBrand.show()
                tvByBrand.text = item.brandName
            } else tvByBrand.makeInvisible()
            // A consultation item swaps the wishlist and cart controls for the booking button. The
            // else branch restores them on recycled rows.
            if (item.showBookConsultation){
                bookConsultation.show()
                 lbWishListImg.makeInvisible()
                 rlAddToCart.makeInvisible()
            }else{
                bookConsultation.hide()
                lbWishListImg.show()
                rlAddToCart.show()
            }

            // A new TagsAdapter is created on every bind that has tags.
            if(item.tags != null && item.tags.isNotNullOrEmpty()){
                rvTags.show()
                rvTags.adapter = TagsAdapter(tagListener)
                (rvTags.adapter as TagsAdapter).submitTags(item.tags)
            } else rvTags.hide()
        }
    }

    // This is an inner class so that it can reach the adapter's shared imageLayoutParams.
    inner class ClipItemViewHolder(
        itemView: View,
        private val listener: ClipItemListener?
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var arUrl: String? = null
        init {
            itemView.setOnClickListener(this)
            // This changes the shared params, so every row that later uses them gets a 16 px top
            // margin. Each holder sets the same values again.
            imageLayoutParams.setMargins(0,16,0,0)
            itemView.lbWishListImg.setOnClickListener(this)
            itemView.ivArIcon.setOnClickListener(this)
            itemView.tvByBrand.setOnClickListener(this)
            itemView.rlAddToCart.setOnClickListener(this)
            itemView.rlClipContainer.setOnClickListener(this)
            itemView.bookConsultation.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The position is NO_POSITION while a row is removed or awaiting layout, and such
            // clicks are dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // A null view ends the call. A view whose id is not listed, such as the item root
            // unless its id matches, does nothing.
            when (view?.id ?: return) {
                R.id.rlClipContainer -> listener?.onItemClick(adapterPosition)
                R.id.lbWishListImg -> listener?.onLikeClick(adapterPosition, view as LikeButton)
                R.id.rlAddToCart -> listener?.onAddToCartClick(adapterPosition)
                // The AR click carries the url saved at bind time instead of a position.
                R.id.ivArIcon -> listener?.onArClick(arUrl, view as ImageView)
                R.id.tvByBrand -> listener?.onBrandClick(adapterPosition)
                R.id.bookConsultation -> listener?.onBookConsultationClick()
            }
        }
    }

    // Every position passed here is an adapter position, and mapping it to data is left to the
    // implementer.
    interface ClipItemListener {
        fun onItemClick(position: Int)
        fun onLikeClick(position: Int, view: LikeButton)
        fun onAddToCartClick(position: Int)
        fun onArClick(url: String?, view: ImageView)
        fun onBrandClick(position: Int)
        fun onBookConsultationClick()
    }
}
