/*
 * Backs the registry list in AddToGRDialog with one text row per WishlistRegistryEntry, showing
 * its name. The dialog sets items, listener and isRegistered directly. Each tap resolves the row's
 * current position to an entry and forwards it, with isRegistered, to the listener.
 */
package com.app.pepperfry.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.wishlist.model.WishlistRegistryEntry;

import java.util.ArrayList;
import java.util.List;

public final class WishListAddToGRAdapter extends RecyclerView.Adapter {
    public final class GRViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public GRViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION is returned while the row is being removed or before a data change is
            // laid out; ignoring the tap then avoids indexing a stale position.
            int position = super.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WishlistRegistryEntry wishlistRegistryEntry = items.get(position);
            // The adapter's fields are read at tap time, so a listener set after binding still
            // receives the tap, and a null listener makes the tap do nothing.
            AddToGRDialog.OnGRSelectedListener onGRSelectedListener = listener;
            if (onGRSelectedListener != null) {
                onGRSelectedListener.onGRSelected(wishlistRegistryEntry, isRegistered);
            }
        }
    }

    /**
     * Starts empty, so getItemCount is zero until the dialog supplies a list.
     */
    List<WishlistRegistryEntry> items = new ArrayList<>();
    AddToGRDialog.OnGRSelectedListener listener;
    boolean isRegistered;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only GRViewHolder instances.
        GRViewHolder gRViewHolder = (GRViewHolder) holder;
        WishlistRegistryEntry wishlistRegistryEntry = items.get(position);
        PfTextView pfTextView = (PfTextView) gRViewHolder.itemView.findViewById(R.id.tvGRName);
        pfTextView.setText((CharSequence) wishlistRegistryEntry.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wishlist_addtogr, viewGroup, false);
        return new GRViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
