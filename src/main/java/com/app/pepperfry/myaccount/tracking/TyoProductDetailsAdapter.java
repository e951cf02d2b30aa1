/*
 * Lists the products of a tracked order, one row per GuestTyoItemProductDetails. Each row shows an
 * image loaded from its URL, the product name and the delivery status text. Lists passed to
 * setItems are diffed by ProductDiffCallback: rows match by itemId and are redrawn when their hash
 * codes differ. Tapping a row's detailed-status view reports that row's current adapter position
 * to the listener given at construction.
 */
package com.app.pepperfry.myaccount.tracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.tyo.model.GuestTyoItemProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class TyoProductDetailsAdapter extends ListAdapter {
    final OnItemClickListener interaction;

    public TyoProductDetailsAdapter(OnItemClickListener interaction) {
        super((DiffUtil.ItemCallback)(new TyoProductDetailsAdapter.ProductDiffCallback()));
        this.interaction = interaction;
    }

    public void setItems(java.util.List<GuestTyoItemProductDetails> items) {
        // The list is handed over as it is; ListAdapter ignores a call with the instance it
        // already holds, so a change needs a new list.
        submitList(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)(new TyoProductDetailsAdapter.ProductViewHolder(ViewExtensionsKt.inflate(parent, R.layout.tyo_product_details_item)));
    }

    public interface OnItemClickListener {
        void onItemBound(int position);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    static final class ProductDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            GuestTyoItemProductDetails old = (GuestTyoItemProductDetails)oldItem;
            GuestTyoItemProductDetails latest = (GuestTyoItemProductDetails)newItem;
            // Identity is itemId alone, so an item whose status or name changes keeps its row and
            // is only rebound.
            return Intrinsics.areEqual(old.itemId, latest.itemId);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            GuestTyoItemProductDetails old = (GuestTyoItemProductDetails)oldItem;
            GuestTyoItemProductDetails latest = (GuestTyoItemProductDetails)newItem;
            // Content equality uses hashCode, which combines all four fields of
            // GuestTyoItemProductDetails.
            return old.hashCode() == latest.hashCode();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TyoProductDetailsAdapter.ProductViewHolder productHolder = (TyoProductDetailsAdapter.ProductViewHolder)holder;
        Object rawItem = this.getItem(position);
        GuestTyoItemProductDetails item = (GuestTyoItemProductDetails)rawItem;
        View itemView = productHolder.itemView;
        ViewExtensionsKt.loadImage((ImageView)itemView.findViewById(R.id.ivProduct), item.imageUrl, false);
        PfTextView textView = (PfTextView)itemView.findViewById(R.id.tvItemName);
        textView.setText((CharSequence)item.name);
        textView = (PfTextView)itemView.findViewById(R.id.tvStatusMsg);
        textView.setText(item.deliveryStatus);
        ((PfTextView)itemView.findViewById(R.id.tvTyoShowDetailedStatus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows moves of the row. It can be -1 (NO_POSITION) if the row has left the
                // adapter.
                interaction.onItemBound(productHolder.getAdapterPosition());
            }
        });
    }
}
