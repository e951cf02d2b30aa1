/*
 * Shows inspiration items as rows built from gr_inspired_item, each with a title and a thumbnail,
 * and reports row taps to an optional listener. The adapter owns a public items list that callers
 * fill. getItemCount, binding and click handling all read from that list by position. Each view
 * holder keeps the listener it was given at creation and looks up the tapped item in the adapter's
 * current list when clicked, so the list must still match what is on screen. Changes to items
 * appear only after the caller notifies the adapter.
 */
package com.app.pepperfry.gifting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.giftregistry.landing.models.GRInspirationModel;

import java.util.ArrayList;
import java.util.List;

public final class InspiredAdapter extends RecyclerView.Adapter {

    public interface OnInspiredClickListener {
        void onItemClick(GRInspirationModel.InspirationItemModel item);
    }

    /**
     * The holder is an inner class so that onClick can read the enclosing adapter's items list.
     */
    public final class InspiredViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnInspiredClickListener listener;

        public InspiredViewHolder(View itemView, OnInspiredClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Makes the holder the click handler for the whole row; onBindViewHolder registers it
            // again on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // When no listener was given, a tap does nothing.
            OnInspiredClickListener listener = this.listener;
            if (listener != null) {
                // Uses the holder's position at click time, so the reported item is whatever sits
                // at that index of items when the tap happens.
                listener.onItemClick(InspiredAdapter.this.items.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Public and replaceable. It starts empty, so the count is zero until a caller supplies data.
     */
    public List<GRInspirationModel.InspirationItemModel> items;
    private final OnInspiredClickListener listener;

    /**
     * Delegates with a null listener, which gives an adapter whose rows ignore taps.
     */
    private InspiredAdapter() {
        this(null);
    }

    public InspiredAdapter(OnInspiredClickListener onInspiredClickListener) {
        this.listener = onInspiredClickListener;
        this.items = (List) new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns InspiredViewHolder. The Kotlin
        // checks throw if the holder, the item or the title view is null.
        InspiredViewHolder inspiredViewHolder = (InspiredViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(inspiredViewHolder, "holder");
        GRInspirationModel.InspirationItemModel inspirationItemModel = InspiredAdapter.this.items.get(position);
        Intrinsics.checkParameterIsNotNull(inspirationItemModel, "item");
        View view = inspiredViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvInspiredTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvInspiredTitle");
        pfTextView.setText(inspirationItemModel.text);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.apiInspiredThumb);
        String str = inspirationItemModel.image;
        // Passes false as the third argument to the image helper, where RegistryAdapter passes
        // true for its icon.
        ViewExtensionsKt.loadImage(appCompatImageView, str, false);
        view.setOnClickListener(inspiredViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gr_inspired_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…ired_item, parent, false)");
        return new InspiredViewHolder(inflate, this.listener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
