/*
 * Lists gift occasions as rows inflated from row_gift_occasion, each filled with a title and a
 * thumbnail, and forwards taps to an optional listener. Callers fill the adapter's public items
 * list. getItemCount, binding and click lookup all index into that same list. Each holder stores
 * the listener passed in at creation and, on a tap, reads the item at its current position from
 * the enclosing adapter. The list must not change without a notify call, otherwise clicks may
 * report an item that is not the one shown.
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
import com.app.pepperfry.giftregistry.landing.models.OccasionsModel;
import com.app.pepperfry.base.util.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class OccasionAdapter extends RecyclerView.Adapter {

    public interface OnOccasionClickListener {
        void onItemClick(OccasionsModel.OccasionsItemModel item);
    }

    /**
     * An inner class, so onClick can reach OccasionAdapter.this.items.
     */
    public final class OccasionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnOccasionClickListener listener;

        public OccasionViewHolder(View itemView, OnOccasionClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The holder handles clicks on the entire row, and this registration is repeated on
            // each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // A null listener turns taps into no-ops.
            OnOccasionClickListener listener = this.listener;
            if (listener != null) {
                // The item comes from the position at the moment of the tap, not from the position
                // seen at bind time.
                listener.onItemClick(OccasionAdapter.this.items.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Starts as an empty list, giving a count of zero. Callers may replace the list or fill it,
     * then notify the adapter.
     */
    public List<OccasionsModel.OccasionsItemModel> items;
    private final OnOccasionClickListener listener;

    /**
     * Delegates with a null listener, so rows bound by this adapter report no clicks.
     */
    private OccasionAdapter() {
        this(null);
    }

    public OccasionAdapter(OnOccasionClickListener onOccasionClickListener) {
        this.listener = onOccasionClickListener;
        this.items = (List) new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast depends on onCreateViewHolder always returning OccasionViewHolder. The Kotlin
        // checks throw on a null holder, item or title view.
        OccasionViewHolder occasionViewHolder = (OccasionViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(occasionViewHolder, "holder");
        OccasionsModel.OccasionsItemModel occasionsItemModel = OccasionAdapter.this.items.get(position);
        Intrinsics.checkParameterIsNotNull(occasionsItemModel, "item");
        View view = occasionViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvOccasionTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvOccasionTitle");
        pfTextView.setText(occasionsItemModel.text);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.apiOccasionThumbnail);
        String str = occasionsItemModel.image;
        // The image URL may be null here, because no null check comes before this call.
        ViewExtensionsKt.loadImage(appCompatImageView, str, false);
        view.setOnClickListener(occasionViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false so that RecyclerView can attach the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_gift_occasion, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…_occasion, parent, false)");
        return new OccasionViewHolder(inflate, this.listener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
