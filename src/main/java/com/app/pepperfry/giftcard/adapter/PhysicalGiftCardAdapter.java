/*
 * Shows gift card images in a RecyclerView; each list item is an image url string loaded into the
 * row's ImageView. Items are diffed by string value through ListAdapter, so a changed url counts
 * as a removal plus an insert. A tap on the image passes the url at the holder's current position
 * to the optional ItemClickListener; the adapter itself never changes the list.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;

public final class PhysicalGiftCardAdapter extends ListAdapter {
    /**
     * May be null; with a null listener image taps do nothing.
     */
    final ItemClickListener listener;

    static final class PhysicalGiftCardDiffCallback extends DiffUtil.ItemCallback<String> {
        public PhysicalGiftCardDiffCallback() {}

        @Override
        public final boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }

        @Override
        public final boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the url string of the tapped row.
         */
        void onItemClick(String item);
    }

    public final class PhysicalGiftCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PhysicalGiftCardViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ((ImageView) view.findViewById(R.id.ivGiftCard)).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int id;
            // A null view maps to id 0, which matches no resource id, so the method returns early.
            if (view == null) {
                id = 0;
            } else {
                id = view.getId();
            }
            if (id != R.id.ivGiftCard) {
                return;
            }
            // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
            // updates are pending. Reading the list at -1 would throw, so such taps are dropped.
            if (PhysicalGiftCardAdapter.this.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the url at the current position.
                PhysicalGiftCardAdapter.this.listener.onItemClick((String) PhysicalGiftCardAdapter.this.getItem(getAdapterPosition()));
            }
        }
    }

    private PhysicalGiftCardAdapter() {
        this(null);
    }

    public PhysicalGiftCardAdapter(ItemClickListener itemClickListener) {
        super(new PhysicalGiftCardDiffCallback());
        this.listener = itemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.physical_gift_card_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…card_item, parent, false)");
        return new PhysicalGiftCardViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhysicalGiftCardViewHolder physicalGiftCardViewHolder = (PhysicalGiftCardViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(physicalGiftCardViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        String imageUrl = (String) item;
        Intrinsics.checkParameterIsNotNull(imageUrl, "item");
        // The image is loaded on every bind, so a recycled row always gets the url of its new
        // position.
        ViewExtensionsKt.loadImage((ImageView) physicalGiftCardViewHolder.itemView.findViewById(R.id.ivGiftCard), imageUrl, false);
    }
}
