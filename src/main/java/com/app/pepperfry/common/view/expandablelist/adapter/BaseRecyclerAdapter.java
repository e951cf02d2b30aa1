/*
 * Keeps one flat list of rows in which each child row sits right after its parent, so RecyclerView
 * positions index rows directly. Each parent view holder is its own click listener and reports
 * through toggleListener, whose select and deselect calls go to expand and collapse. Those methods
 * splice child rows in or out and notify just that range. expandedParents records which parents
 * are open, and subclasses only create and bind the two kinds of holder.
 */
package com.app.pepperfry.common.view.expandablelist.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.expandablelist.holder.BaseChildViewHolder;
import com.app.pepperfry.common.view.expandablelist.holder.BaseParentViewHolder;
import com.app.pepperfry.common.view.expandablelist.model.DisplayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list: one row per parent item, and below an expanded parent one row per child from
 * its getItems(). A click on a parent row expands or collapses it; the optional SelectionListener
 * hears of each change with the parent's row position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    public interface SelectionListener {

        void onItemExpanded(int position);

        void onItemCollapsed(int position);
    }

    /** A row: a parent, or one child of a parent. */
    private static final class Row {
        final DisplayItem parent;
        /**
         * Null marks a parent row, and isParent relies on that, so expand adds no child row for a
         * null child.
         */
        final Object child;

        Row(DisplayItem parent, Object child) {
            this.parent = parent;
            this.child = child;
        }

        boolean isParent() {
            return child == null;
        }
    }

    private final List<Row> rows = new ArrayList<>();
    /**
     * contains and remove compare by equals, so two equal parents share one expanded state.
     */
    private final List<DisplayItem> expandedParents = new ArrayList<>();
    private SelectionListener selectionListener;

    /**
     * Given to every parent holder; the positions it reports are row positions, which expand and
     * collapse read straight from rows.
     */
    private final BaseParentViewHolder.SelectionListener toggleListener = new BaseParentViewHolder.SelectionListener() {
        @Override
        public void onItemSelected(int position) {
            expand(position);
        }

        @Override
        public void onItemDeselected(int position) {
            collapse(position);
        }
    };

    /**
     * Every parent starts collapsed: there are no child rows and expandedParents is empty. A null
     * list gives an empty adapter.
     */
    public BaseRecyclerAdapter(List<? extends DisplayItem> parents) {
        if (parents != null) {
            for (DisplayItem parent : parents) {
                rows.add(new Row(parent, null));
            }
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public abstract BaseParentViewHolder onCreateParentViewHolder(ViewGroup parent);

    public abstract BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindParentViewHolder(BaseParentViewHolder holder, DisplayItem item);

    public abstract void onBindChildViewHolder(BaseChildViewHolder holder, Object item);

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            BaseParentViewHolder holder = onCreateParentViewHolder(parent);
            // Set on every created parent holder, so clicks reach expand and collapse whatever the
            // subclass builds.
            holder.listener = toggleListener;
            holder.itemView.setOnClickListener(holder);
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        if (row.isParent()) {
            BaseParentViewHolder parentHolder = (BaseParentViewHolder) holder;
            // Recycled holders get the open or closed state from expandedParents before the
            // subclass binds the data.
            parentHolder.setExpanded(expandedParents.contains(row.parent));
            onBindParentViewHolder(parentHolder, row.parent);
        } else {
            onBindChildViewHolder((BaseChildViewHolder) holder, row.child);
        }
    }

    /**
     * Inserts the parent's non-null children right after it, in their order. For example, a parent
     * at row 2 with children a, null, b puts a at 3 and b at 4, then notifies 2 rows from 3. If
     * the parent is already open, no rows change, but the listener is still told.
     */
    private void expand(int position) {
        if (position < 0 || position >= rows.size() || !rows.get(position).isParent()) {
            return;
        }
        DisplayItem parent = rows.get(position).parent;
        if (!expandedParents.contains(parent)) {
            expandedParents.add(parent);
            List<?> children = parent.getItems();
            int count = 0;
            if (children != null) {
                for (Object child : children) {
                    if (child != null) {
                        rows.add(position + 1 + count, new Row(parent, child));
                        count++;
                    }
                }
            }
            notifyItemRangeInserted(position + 1, count);
        }
        if (selectionListener != null) {
            selectionListener.onItemExpanded(position);
        }
    }

    /**
     * Removes the run of that parent's child rows directly below it, stopping at the next parent
     * row. For example, a parent at 2 with children at 3 and 4 loses both and notifies 2 rows from
     * 3. The listener hears of the collapse even when the parent was not open.
     */
    private void collapse(int position) {
        if (position < 0 || position >= rows.size() || !rows.get(position).isParent()) {
            return;
        }
        DisplayItem parent = rows.get(position).parent;
        if (expandedParents.remove(parent)) {
            int count = 0;
            while (position + 1 < rows.size() && !rows.get(position + 1).isParent()
                    && rows.get(position + 1).parent == parent) {
                rows.remove(position + 1);
                count++;
            }
            notifyItemRangeRemoved(position + 1, count);
        }
        if (selectionListener != null) {
            selectionListener.onItemCollapsed(position);
        }
    }
}
