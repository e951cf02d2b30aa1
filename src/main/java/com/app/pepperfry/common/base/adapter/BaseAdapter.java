/*
 * Generic RecyclerView adapter base that keeps the item list, an optional trailing load-more row,
 * a click listener and inserts queued by position. Subclasses supply item holders and binding,
 * while the final onCreateViewHolder and onBindViewHolder send the footer type to a shared layout.
 * getItemCount adds one row when load-more is on and getItemViewType marks that last row, so both
 * depend on the same loadMoreEnabled value. addItems appends data and then tries to place queued
 * inserts into the grown list.
 */
package com.app.pepperfry.common.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<T> {
    private static final String TAG = "a";
    /**
     * Only the three listener subinterfaces below receive calls; a bare ItemListener is never
     * invoked.
     */
    protected BaseAdapter.ItemListener clickListener;
    public List<E> items;
    private int selectedPosition = -1;
    /**
     * Items waiting for the list to grow long enough to hold their position; addItems places what
     * it can.
     */
    protected List<BaseAdapter.PendingInsert<E>> pendingInserts;
    protected boolean loadMoreEnabled = false;

    public BaseAdapter() {
        this.pendingInserts = new ArrayList();
    }

    /**
     * The list is held, not copied, so addItems and queued inserts change the caller's list.
     */
    public BaseAdapter(List<E> items) {
        this.pendingInserts = new ArrayList();
        this.items = items;
    }

    public void setClickListener(BaseAdapter.ItemListener clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract T createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(T holder, int position);

    @Override
    public int getItemCount() {
        // With 3 items and load-more on, this reports 4 rows; a null list reports 0 even with
        // load-more on.
        return this.items == null?0:(this.loadMoreEnabled?this.items.size() + 1:this.items.size());
    }

    /**
     * On a null list the given list becomes the backing list itself; otherwise its items are
     * appended.
     */
    public void addItems(List<E> newItems) {
        if(this.items == null) {
            this.items = newItems;
        } else {
            this.items.addAll(newItems);
        }

        if(this.pendingInserts.size() > 0) {
            List<BaseAdapter.PendingInsert<E>> deferred = new ArrayList<>();
            for(BaseAdapter.PendingInsert<E> pendingInsert : this.pendingInserts) {
                // Each insert is tried once per call, in queue order, so an earlier insert shifts
                // the indexes at which later ones land.
                int position = pendingInsert.position;
                E item = pendingInsert.item;
                // Requires size >= position, matching what List.add accepts.
                if(this.items != null && this.items.size() >= position) {
                    this.items.add(position, item);
                    this.notifyDataSetChanged();
                    continue;
                }

                // Inserts that cannot be placed yet are collected and kept for a later pass.
                deferred.add(new BaseAdapter.PendingInsert<>(position, item));
            }

            // Placed inserts are dropped after one pass; unplaced ones stay pending.
            this.pendingInserts.clear();
            this.pendingInserts.addAll(deferred);
        }

        // Runs even when nothing was queued, so every call refreshes all rows.
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list without touching queued inserts or load-more state.
     */
    public final void setItems(List<E> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<E> getItems() {
        return this.items;
    }

    // view type 2730 marks the load-more footer row
    @Override
    public final T onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is cast to T; every other view type goes to createItemViewHolder.
        return (T)(this.loadMoreEnabled && viewType == 2730?new ViewHolderUtils.SpacerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false)):this.createItemViewHolder(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(T holder, int position) {
        if(this.clickListener != null) {
            // A click handler is attached only if a listener is set at bind time; onItemClick
            // ignores positions at or beyond the item count, so the footer row fires nothing.
            holder.itemView.setOnClickListener((v) -> this.onItemClick(position, v));
        }

        // The footer holder binds with null because it shows no item data.
        if(holder.getItemViewType() == 2730) {
            ((ViewHolderUtils.BaseViewHolder)holder).bind((Object)null);
        } else {
            this.bindItemViewHolder(holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets the footer type, and only with load-more on; with 3 items,
        // position 3 gets it and the other rows get the default type 0.
        return position == this.getItemCount() - 1 && this.loadMoreEnabled?2730:super.getItemViewType(position);
    }

    /**
     * Does not notify, so the row count changes only on the next refresh, such as setItems or
     * addItems.
     */
    public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Dispatches by listener type, checking ItemClickListener first, then ItemPositionListener,
     * then ItemViewClickListener.
     */
    private void onItemClick(int position, View view) {

        if(position < this.items.size()) {
            if(this.clickListener instanceof BaseAdapter.ItemClickListener) {
                ((BaseAdapter.ItemClickListener)this.clickListener)
                        .onItemClick(this.items.get(position), view, position);
            } else if(this.clickListener instanceof BaseAdapter.ItemPositionListener) {
                if(position >= 0 && position < this.items.size()) {
                    ((BaseAdapter.ItemPositionListener)this.clickListener)
                            .onItemPositionClick(position, this.items.get(position));
                } else {
                    ((BaseAdapter.ItemPositionListener)this.clickListener).onItemPositionClick(position, null);
                }
            } else if(this.clickListener instanceof BaseAdapter.ItemViewClickListener) {
                ((BaseAdapter.ItemViewClickListener)this.clickListener).onItemViewClick(view, position);
            }
        }
    }

    /**
     * A queued item and the index to insert it at once the list holds at least that many items.
     */
    static final class PendingInsert<E> {
        final int position;
        final E item;

        public PendingInsert(int position, E item) {
            this.position = position;
            this.item = item;
        }
    }

    public interface ItemViewClickListener<T> extends BaseAdapter.ItemListener {
        void onItemViewClick(View view, T data);
    }

    public interface ItemPositionListener<T> extends BaseAdapter.ItemListener {
        void onItemPositionClick(int position, T item);
    }

    public interface ItemClickListener<T> extends BaseAdapter.ItemListener {
        void onItemClick(T item, View view, int position);
    }

    public interface ItemListener {
    }
}
