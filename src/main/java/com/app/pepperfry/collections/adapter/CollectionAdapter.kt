/*
 * A RecyclerView adapter that hands view types, holder creation and binding to one delegate,
 * ClipItemAdapter, over a private snapshot of the products. The delegate reports taps back through
 * this class's ClipItemListener methods, which find the product at that position in the snapshot
 * and forward it to the optional ClipActionListener. With a null listener, no tap reaches anyone.
 */
package com.app.pepperfry.collections.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.adapter.ClipItemAdapter
import com.app.pepperfry.adapter.TagsAdapter
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.clip.model.ComparableItem
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.vip.adapter3.MoreColorAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The product cards of a brand listing, drawn as listing cards; each tap reaches [listener] with
 * the product it was made on.
 */
class CollectionAdapter(
    tagListener: TagsAdapter.TagClickListener?,
    context: Context,
    private val listener: ClipActionListener?,
    colorListener: MoreColorAdapter.OnColorClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ClipItemAdapter.ClipItemListener {

    /**
     * ClipItemAdapter is the manager's only delegate. It is typed over ComparableItem lists, and a
     * List<ClipItem> can be passed to it because Kotlin's read-only List is covariant.
     */
    private val delegates = AdapterDelegatesManager<List<ComparableItem>>()
        .addDelegate(ClipItemAdapter(this, colorListener, tagListener, null))
    private var products: List<ClipItem> = emptyList()

    interface ClipActionListener {
        fun onItemClick(position: Int, item: ClipItem)
        fun onWishlistClick(position: Int, clipItemModel: ClipItem, likeButton: LikeButton)
        fun onAddToCartClick(position: Int, clipItemModel: ClipItem)
        fun onProductClick(clipItemModel: ClipItem)
        fun onShareClick(url: String?, icon: ImageView)
    }

    fun setItems(items: List<ClipItem>) {
        // toList() copies the list, so later changes to the caller's list don't show until
        // setItems runs again. notifyDataSetChanged rebinds every row because no diff is computed.
        products = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int = delegates.getItemViewType(products, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates.onBindViewHolder(products, position, holder)

    /**
     * The delegate's position indexes the snapshot directly, so a position outside it throws
     * IndexOutOfBoundsException.
     */
    override fun onItemClick(position: Int) {
        listener?.onItemClick(position, products[position])
    }

    override fun onLikeClick(position: Int, view: LikeButton) {
        listener?.onWishlistClick(position, products[position], view)
    }

    override fun onAddToCartClick(position: Int) {
        listener?.onAddToCartClick(position, products[position])
    }

    override fun onArClick(url: String?, view: ImageView) {
        listener?.onShareClick(url, view)
    }

    /**
     * A brand tap reaches the listener as onProductClick with the product only, not its position.
     */
    override fun onBrandClick(position: Int) {
        listener?.onProductClick(products[position])
    }

    /** Listing cards of a brand page offer no consultation booking. */
    override fun onBookConsultationClick() {}
}
