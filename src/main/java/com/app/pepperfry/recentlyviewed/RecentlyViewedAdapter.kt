/*
 * Shows a list of recently viewed products in item_viewed rows and sends taps on each row to an
 * optional listener. onCreateViewHolder inflates a row and builds a holder that handles clicks on
 * the row, the wishlist heart, the cart button and the show-similar button. onBindViewHolder fills
 * in names, prices, stock state and tags from items. Clicks read items at the holder's current
 * adapter position, so items must match what the RecyclerView was last notified of.
 */
package com.app.pepperfry.recentlyviewed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.addRupeePrefix
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.inflate2
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel
import kotlinx.android.synthetic.main.item_viewed.view.*

class RecentlyViewedAdapter(private val listener: OnItemActionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Callers can replace or change this list. Binding and click handling both index into it
    // directly.
    var items = mutableListOf<RecentlyViewedItemModel>()

    // Passes a null listener. Every listener call uses ?., so clicks are then ignored.
    private constructor() : this(null)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as RecentlyViewedViewHolder).itemView.apply {
            tvProductName.setHtml(item.name)
            loadImage(imgRecentlyViewed, item.image, false)
            // The retail price is blanked when it equals the pay price (case-sensitive, null
            // equals null). For example, "999" against "999" shows nothing, so only a real
            // difference shows a second price.
            tvRetailPrice.text = if (item.youPay.equals(item.price, ignoreCase = false)) "" else item.price?.addRupeePrefix()
            // Only positive percentages show a label. Zero or below sets empty text so a recycled
            // row does not keep old text.
            tvSavePercent.text = if (item.savePercent > 0) tvSavePercent.context.getString(R.string.save_percent, item.savePercent) else ""
            tvYouPayPrice.text = item.youPay?.addRupeePrefix()
            tvPromoMessage.text = if (item.promoMessage.isNotNullOrEmpty()) item.promoMessage else ""
            // Both branches set the same views, because a recycled row may still carry the other
            // stock state.
            if (item.inStock) {
                btnAddToCart.isClickable = true
                btnAddToCart.alpha = 1f
                btnAddToCart.setTextColor(getColor(context, R.color.colorPrimary_end))
                imgRecentlyViewed.alpha = 1f
                tvOutOfStock.hide()

                if (item.inCart) {
                    btnAddToCart.setText(R.string.in_your_cart)
                } else {
                    btnAddToCart.setText(R.string.add_to_cart)
                }
            } else {
                // This is set after the holder registered its click listener, so an out-of-stock
                // cart button no longer reacts to taps.
                btnAddToCart.isClickable = false
                btnAddToCart.alpha = 0.7f
                btnAddToCart.setTextColor(getColor(context, R.color.color_e0e0e0))
                imgRecentlyViewed.alpha = 0.5f
                tvOutOfStock.show()
            }

            // The heart is set on every bind, so a recycled row never keeps another product's
            // wishlist state.
            lbFav.isLiked = item.inWishlist

            // Only the value 1 shows the rental tag. Any other value hides it.
            if (item.isRental == 1)
                tvTagRental.show()
            else
                tvTagRental.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentlyViewedViewHolder(parent.inflate2(R.layout.item_viewed), listener)

    inner class RecentlyViewedViewHolder(itemView: View, private val listener: OnItemActionListener?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            itemView.lbFav.setOnClickListener(this)
            itemView.btnAddToCart.setOnClickListener(this)
            itemView.btnShowSimilar.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A holder that is being removed, or is not yet laid out, reports NO_POSITION.
            // Indexing items with it would throw.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return
            val item = items[adapterPosition]
            val viewId: Int? = v?.id //view id
            // The heart, cart and similar buttons each get their own callback. Any other id, which
            // here means the row itself, falls through to onItemClick.
            when (viewId) {
                //favClick
                itemView.lbFav.id -> listener?.onFavoriteClick(adapterPosition, item, v as LikeButton)

                itemView.btnAddToCart.id -> listener?.onAddToCart(adapterPosition, item)

                itemView.btnShowSimilar.id -> listener?.onShowSimilarClick(item)
                //itemClick
                else -> listener?.onItemClick(adapterPosition, item)
            }

        }

    }

    // Callbacks receive the position at click time along with the item from items at that
    // position.
    interface OnItemActionListener {
        fun onFavoriteClick(position: Int, item: RecentlyViewedItemModel, button: LikeButton)

        fun onAddToCart(position: Int, item: RecentlyViewedItemModel)

        fun onItemClick(position: Int, item: RecentlyViewedItemModel)

        fun onShowSimilarClick(item: RecentlyViewedItemModel)
    }
}
