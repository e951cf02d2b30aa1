/*
 * Holder for expandable parent rows that keeps its own expanded flag and flips it on each click.
 * The flag is updated before onExpansionToggled runs, and then an optional SelectionListener is
 * told the adapter position.
 */
package com.app.pepperfry.common.view.expandablelist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each click toggles the expanded flag. The holder is not set as its own click listener here, so
 * callers must attach it.
 */
public class BaseParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Optional. When null, clicks only change the flag and call the hook.
     */
    public SelectionListener listener;
    private boolean expanded = false;

    public interface SelectionListener {

        void onItemSelected(int position);

        void onItemDeselected(int position);
    }


    public BaseParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onClick(View view) {
        if (expanded) {
            setExpanded(false);
            // The argument is the state before the click, which is true here because the row was
            // expanded.
            onExpansionToggled(true);
            if (listener != null) {
                listener.onItemDeselected(getAdapterPosition());
            }
        } else {
            setExpanded(true);
            onExpansionToggled(false);
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }

    /**
     * Does nothing by default. Subclasses receive the state from before the click.
     */
    public void onExpansionToggled(boolean wasExpanded) {
    }
}
