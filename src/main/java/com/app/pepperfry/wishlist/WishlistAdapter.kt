/*
 * Shows wishlist products in a RecyclerView and diffs each submitted list by item id, then by full
 * equality, so only changed rows are rebound. Each row's view holder sends taps from the row and
 * six of its child views to one click handler. That handler maps the tapped view's id to a
 * listener callback, passing the item and, for some actions, its current adapter position. Binding
 * resets the heart, fills in prices and promo text, and toggles the stock, cart and registry
 * views. If the listener is null, a tap changes only the heart's own state.
 */
package com.app.pepperfry.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.addRupeePrefix
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.view.widgets.PfStrikeTextView
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.wishlist.model.WishlistItemModel

class WishlistAdapter(
    private val listener: WishlistItemListener?
) : ListAdapter<WishlistItemModel, RecyclerView.ViewHolder>(
    WishlistDiffCallback()
) {
    /**
     * Private no-argument constructor builds an adapter with a null listener, so every callback in
     * onClick is skipped through the safe calls.
     */
    private constructor() : this(null)

    interface WishlistItemListener {
        fun onRemoveFromWishlist(position: Int, item: WishlistItemModel)
        fun onAddToRegistry(item: WishlistItemModel)
        fun onAddToCart(position: Int, item: WishlistItemModel)
        fun onShowSimilar(item: WishlistItemModel)
        fun onRegistryItemClick(position: Int, item: WishlistItemModel)
        fun onRegistryLabelClick(item: WishlistItemModel)
    }

    /**
     * The holder keeps its own listener reference, which onCreateViewHolder fills with the
     * adapter's listener.
     */
    inner class WishlistViewHolder(itemView: View, private val listener: WishlistItemListener?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The holder is registered on the row and on six child views. A clickable child handles
         * its own tap instead of passing it to the row, so only taps elsewhere on the row reach
         * the else branch in onClick.
         */
        init {
            this.itemView.apply {
                setOnClickListener(this@WishlistViewHolder)
                findViewById<LikeButton>(R.id.lbFav)
                    .setOnClickListener(this@WishlistViewHolder)
                findViewById<PfTextView>(R.id.btnAddToRegistry)
                    .setOnClickListener(this@WishlistViewHolder)

                findViewById<PfTextView>(R.id.btnShowSimilar)
                    .setOnClickListener(this@WishlistViewHolder)

                findViewById<PfTextView>(R.id.btnAddToCart)
                    .setOnClickListener(this@WishlistViewHolder)

                findViewById<PfTextView>(R.id.tvRegistryLabel)
                    .setOnClickListener(this@WishlistViewHolder)

                findViewById<PfTextView>(R.id.tvRegistryList)
                    .setOnClickListener(this@WishlistViewHolder)
            }
        }

        override fun onClick(view: View?) {
            // The position is NO_POSITION while a row is being removed or before a pending layout,
            // and getItem would fail on it, so such taps are dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val clicked = getItem(adapterPosition)
            when (view?.id) {
                // Each branch compares the tapped id with the id of a view found in this row. Any
                // other id, including the row's own, falls through to else.
                itemView.findViewById<LikeButton>(R.id.lbFav).id -> {
                    // Unliking and disabling the heart right away blocks a second removal tap on
                    // the same row. onBindViewHolder turns it back to liked and enabled when the
                    // row is rebound.
                    view!!.apply {
                        isEnabled = false
                        (this as LikeButton).isLiked = false
                    }
                    listener?.onRemoveFromWishlist(adapterPosition, clicked)
                }
                itemView.findViewById<PfTextView>(R.id.btnAddToRegistry).id -> {
                    listener?.onAddToRegistry(clicked)
                }

                itemView.findViewById<PfTextView>(R.id.btnAddToCart).id -> {
                    listener?.onAddToCart(adapterPosition, clicked)
                }

                itemView.findViewById<PfTextView>(R.id.btnShowSimilar).id -> {
                    listener?.onShowSimilar(clicked)

                }

                // The registry label and the registry list text lead to the same callback.
                itemView.findViewById<PfTextView>(R.id.tvRegistryLabel).id,
                itemView.findViewById<PfTextView>(R.id.tvRegistryList).id -> {
                    listener?.onRegistryLabelClick(clicked)
                }

                else -> {
                    // Reached by taps on the row outside the wired child views.
                    listener?.onRegistryItemClick(adapterPosition, clicked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wishlist, parent, false)
        return WishlistViewHolder(itemView, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates WishlistViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as WishlistViewHolder)) {
            getItem(position).apply {
                itemView.apply {
                    // Holders are recycled, so a heart left disabled and unliked by an earlier
                    // removal tap must be reset on every bind.
                    with(findViewById<LikeButton>(R.id.lbFav)) {
                        isLiked = true
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.ivWishlist).apply {
                        loadImage(this, image, false)
                    }

                    findViewById<PfTextView>(R.id.tvProductName).apply {
                        setHtml(name)
                    }

                    // The struck-through retail price is blanked when it equals the paid price,
                    // for example both "1299", so only the you-pay price shows. Otherwise it shows
                    // with the rupee prefix.
                    findViewById<PfStrikeTextView>(R.id.tvRetailPrice)
                        .text = if (youPay.equals(price)) "" else price?.addRupeePrefix()

                    // A savePercent of zero or below leaves the text empty. A value such as 15 is
                    // formatted into the save_percent string.
                    findViewById<PfTextView>(R.id.tvSavePercent)
                        .text = if (savePercent > 0) findViewById<PfTextView>(R.id.tvSavePercent)
                        .context
                        .getString(
                            R.string.save_percent,
                            savePercent
                        ) else ""

                    findViewById<PfTextView>(R.id.tvYouPayPrice)
                        .text = youPay?.addRupeePrefix()

                    findViewById<PfTextView>(R.id.tvPromoMessage)
                        .text = if (promoMessage.isNotNullOrEmpty())
                        promoMessage else ""

                    // Only an item that is both out of stock and not configurable is dimmed to
                    // half alpha and offered show-similar in place of the cart and registry
                    // buttons. A configurable item keeps its buttons even when inStock is false.
                    if (!inStock && !isConfigurable) {
                        findViewById<PfTextView>(R.id.tvOutOfStock).show()
                        findViewById<ImageView>(R.id.ivWishlist).alpha = 0.5f
                        findViewById<PfTextView>(R.id.btnShowSimilar).show()
                        findViewById<PfTextView>(R.id.btnAddToCart).hide()
                        findViewById<PfTextView>(R.id.btnAddToRegistry).hide()
                    } else {
                        findViewById<PfTextView>(R.id.tvOutOfStock).hide()
                        findViewById<PfTextView>(R.id.btnShowSimilar).hide()
                        findViewById<PfTextView>(R.id.btnAddToCart).show()
                        findViewById<PfTextView>(R.id.btnAddToRegistry).show()

                        // Alpha is restored because a recycled view may still be dimmed from an
                        // out-of-stock item.
                        findViewById<ImageView>(R.id.ivWishlist).alpha = 1f

                        // The cart button keeps the same view in both states. Only its label
                        // changes with inCart.
                        if (inCart) {
                            findViewById<PfTextView>(R.id.btnAddToCart)
                                .setText(R.string.in_your_cart)
                        } else {
                            findViewById<PfTextView>(R.id.btnAddToCart)
                                .setText(R.string.add_to_cart)
                        }
                    }

                    // The registry label and list show only when registries is present and its
                    // text is non-empty. Otherwise both are hidden, so recycled rows never keep
                    // old registry text visible.
                    registries?.apply {
                        if (text.isNotNullOrEmpty()) {
                            findViewById<PfTextView>(R.id.tvRegistryLabel).show()
                            findViewById<PfTextView>(R.id.tvRegistryList).show()
                            findViewById<PfTextView>(R.id.tvRegistryList).text = text
                        } else {
                            findViewById<PfTextView>(R.id.tvRegistryLabel).hide()
                            findViewById<PfTextView>(R.id.tvRegistryList).hide()

                        }
                    } ?: run {
                        findViewById<PfTextView>(R.id.tvRegistryLabel).hide()
                        findViewById<PfTextView>(R.id.tvRegistryList).hide()
                    }

                }
            }
        }
    }


    /**
     * Rows are matched by itemId. Matched rows are rebound only when the model's equals reports a
     * difference.
     */
    class WishlistDiffCallback : DiffUtil.ItemCallback<WishlistItemModel>() {
        override fun areItemsTheSame(
            oldItem: WishlistItemModel,
            newItem: WishlistItemModel
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: WishlistItemModel,
            newItem: WishlistItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
