package com.app.pepperfry.home.browse.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.view.expandablelist.adapter.BaseRecyclerAdapter
import com.app.pepperfry.common.view.expandablelist.model.DisplayItem
import com.app.pepperfry.common.view.expandablelist.holder.BaseChildViewHolder
import com.app.pepperfry.common.view.expandablelist.holder.BaseParentViewHolder
import com.app.pepperfry.home.browse.model.BrowseSubCatModel

/**
 * Expandable adapter for department categories and their sub categories.
 *
 * @param context
 * @param parentItemList
 * @param onItemClick
 * @param onChildClickListener
 */
class DepartmentAdapter(
    context: Context?,
    parentItemList: List<DisplayItem>,
    private val onItemClick: BrowseTitleViewHolder.TitleClickListener<BrowseSubCatModel>,
    private val onChildClickListener: BrowseChildViewHolder.ChildClickListener<BrowseSubCatModel>
) : BaseRecyclerAdapter(parentItemList) {

    /** State listener unit.*/
    private val expandListener = BrowseSelectionState()

    /** Layout inflater member. */
    private val inflater = LayoutInflater.from(context)

    // Init
    init {
        // Registered in init so the selection state is in place before any holder is created or
        // bound.
        setSelectionListener(expandListener)
    }

    /**
     * On create child view holder.
     *
     * @param parent
     */
    override fun onCreateChildViewHolder(parent: ViewGroup?): BaseChildViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = inflater.inflate(BrowseChildViewHolder.getLayoutRes(), parent, false)
        return BrowseChildViewHolder(view, onChildClickListener)
    }

    /**
     * On bind child view holder.
     *
     * @param holder
     * @param item
     */
    override fun onBindChildViewHolder(holder: BaseChildViewHolder?, item: Any?) {
        // A null holder is skipped, but item must be a non-null BrowseSubCatModel or the cast
        // below throws.
        val viewHolder = holder as BrowseChildViewHolder?
        val department = item as BrowseSubCatModel
        if (viewHolder != null) {
            viewHolder.item = department
            viewHolder.titleView.text = department.name
        }
    }

    /**
     * On bind parent view holder.
     *
     * @param holder
     * @param item
     */
    override fun onBindParentViewHolder(holder: BaseParentViewHolder?, item: DisplayItem?) {
        // Same precondition as for children: the item must be a non-null BrowseSubCatModel.
        val viewHolder = holder as BrowseTitleViewHolder?
        val department = item as BrowseSubCatModel
        if (viewHolder != null) {
            viewHolder.item = department
            viewHolder.titleView.text = department.name
            // Both branches set visibility because recycled holders keep the arrow state of their
            // previous item.
            if (department.hasSubCategories()) {
                viewHolder.arrowView.show()
            } else {
                viewHolder.arrowView.hide()
            }
        }
    }

    /**
     * On create parent view holder.
     *
     * @param parent
     */
    override fun onCreateParentViewHolder(parent: ViewGroup?): BaseParentViewHolder {
        val view = inflater.inflate(BrowseTitleViewHolder.getLayoutRes(), parent, false)
        return BrowseTitleViewHolder(view, onItemClick)
    }
}
