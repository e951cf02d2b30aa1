package com.app.pepperfry.common.view.expandablelist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each click toggles a selected flag. The holder is not set as its own click listener here, so
 * callers must attach it.
 */
public class BaseParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public SelectionListener listener;
    private boolean selected = false;

    public interface SelectionListener {

        void onItemSelected(int position);

        void onItemDeselected(int position);
    }


    public BaseParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectedState(boolean selected) {
        this.selected = selected;
    }

    /**
     * The flag is flipped before the listener is told, and a null listener is skipped.
     */
    @Override
    public void onClick(View view) {
        if (selected) {
            setSelectedState(false);
            onSelectionChanged(true);
            if (listener != null) {
                listener.onItemDeselected(getAdapterPosition());
            }
        } else {
            setSelectedState(true);
            onSelectionChanged(false);
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }

    public void onSelectionChanged(boolean selected) {
    }
}
