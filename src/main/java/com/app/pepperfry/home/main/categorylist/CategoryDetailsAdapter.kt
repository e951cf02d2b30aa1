/*
 * Shows browse subcategories as a two-level list of parent rows with an arrow icon and child rows
 * with a title, and sends taps to the home interaction as the row's URL plus a new ClpItem. Each
 * holder keeps the model it was last bound to in a field, which the bind methods set and the click
 * and expand handlers read. A parent with no subcategories never shows its arrow and opens its URL
 * whenever setExpanded runs on it, so it acts as a link rather than a group.
 */
package com.app.pepperfry.home.main.categorylist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.inflate2
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clp2.ClpItem
import com.app.pepperfry.common.util.FontCache
import com.app.pepperfry.common.view.expandablelist.adapter.BaseRecyclerAdapter
import com.app.pepperfry.common.view.expandablelist.model.DisplayItem
import com.app.pepperfry.common.view.expandablelist.holder.BaseChildViewHolder
import com.app.pepperfry.common.view.expandablelist.holder.BaseParentViewHolder
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.browse.model.BrowseSubCatModel
import com.app.pepperfry.home.main.feed.FeedTypes

class CategoryDetailsAdapter(data: ArrayList<BrowseSubCatModel>, private val interaction: FeedTypes.HomeInteraction) : BaseRecyclerAdapter(data) {

    inner class ParentViewHolder(itemView: View) : BaseParentViewHolder(itemView) {

        /**
         * Set in onBindParentViewHolder; while it is still null, setExpanded skips the leaf check
         * and shows the arrow.
         */
        var parentCategory: BrowseSubCatModel? = null

        override fun setExpanded(isExpandable: Boolean) {
            super.setExpanded(isExpandable)

            // A parent whose subCat is null or empty opens its URL on every call to setExpanded,
            // and the early return skips the icon and typeface changes below.
            parentCategory?.run {
                if (subCat.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(R.id.ivArrow).makeInvisible()
                    interaction.onItemClick(url, ClpItem())
                    return
                }
            }

            itemView.findViewById<ImageView>(R.id.ivArrow).show()
            // True gives the ic_add icon with typeface 5, and false gives ic_remove with typeface
            // 1.
            if (isExpandable) {
                itemView.findViewById<PfTextView>(R.id.tvClpDetailsParentTitle).typeface = FontCache.getTypeface(itemView.context, 5)
                itemView.findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_add)
                return
            }

            itemView.findViewById<PfTextView>(R.id.tvClpDetailsParentTitle).typeface = FontCache.getTypeface(itemView.context, 1)
            itemView.findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_remove)
        }
    }

    inner class ChildViewHolder(itemView: View) : BaseChildViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION once the holder's item is removed or the holder is
            // detached, so a tap that arrives late is dropped. A holder that has never been bound
            // also does nothing.
            val scrollPosition = adapterPosition
            if (scrollPosition == RecyclerView.NO_POSITION || childCategory == null) return

            interaction.onItemClick(childCategory!!.url, ClpItem())
        }

        var childCategory: BrowseSubCatModel? = null

        /**
         * The listener is registered once per holder and survives recycling, because onClick reads
         * childCategory at the moment of the tap.
         */
        init {
            itemView.setOnClickListener(this)
        }

    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup): BaseChildViewHolder {
        return ChildViewHolder(childViewGroup.inflate2(R.layout.item_clp_details_child))
    }

    override fun onBindChildViewHolder(holder: BaseChildViewHolder?, item: Any?) {
        // A null holder is ignored, but an item that is not a BrowseSubCatModel throws
        // ClassCastException.
        val childVh = (holder as ChildViewHolder?) ?: return
        val childItem = item as BrowseSubCatModel
        childVh.itemView.apply {
            childVh.childCategory = childItem
            findViewById<PfTextView>(R.id.tvClpDetailsChildTitle).text = childItem.name
        }

    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): BaseParentViewHolder {
        return ParentViewHolder(parentViewGroup.inflate2(R.layout.item_clp_details_parent))
    }

    override fun onBindParentViewHolder(holder: BaseParentViewHolder?, item: DisplayItem?) {
        val parentVh = (holder as ParentViewHolder?) ?: return
        val parentItem = item as BrowseSubCatModel
        parentVh.itemView.apply {
            parentVh.parentCategory = parentItem
            findViewById<PfTextView>(R.id.tvClpDetailsParentTitle).text = parentItem.name
            // Arrow visibility is set on both branches because holders are recycled, and a leaf
            // bound into a holder that last showed an arrow would otherwise keep it.
            if (parentItem.subCat.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.ivArrow).makeInvisible()
                return
            }
            findViewById<ImageView>(R.id.ivArrow).show()
        }
    }

}
