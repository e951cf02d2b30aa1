/*
 * Shows brand clip collection items as cards in a RecyclerView, each with an image, a name and a
 * description. Callers hand a whole list to setData, and ListAdapter diffs it against the current
 * list with BrandClipDiffCallback, so only rows that changed are rebound. The listener given to
 * the constructor is passed to every view holder this adapter creates, and a tap on a card reports
 * that card's item and position through OnBrandClickListener.
 */
package com.app.pepperfry.collection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.brandclip.CollectionDataItemModel;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.Collection;
import java.util.List;

/**
 * Displays the items of a brand clip collection
 */
public final class BrandClipAdapter extends ListAdapter<CollectionDataItemModel, RecyclerView.ViewHolder> {


    /**
     * Shared by all holders this adapter creates; it may be null, in which case taps on cards are
     * ignored.
     */
    private final BrandClipAdapter.OnBrandClickListener listener;

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup paramViewGroup, int paramInt) {
        Intrinsics.checkParameterIsNotNull(paramViewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.card_brandclip_collection, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ollection, parent, false)");
        return new BrandClipViewHolder(view, this.listener);
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds BrandClipViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        ((BrandClipViewHolder) paramViewHolder).bind(this.getItem(paramInt));
    }

    /**
     * Builds an adapter with no listener, so taps on its cards report nothing.
     */
    private BrandClipAdapter() {
        this(null);
    }

    public BrandClipAdapter(BrandClipAdapter.OnBrandClickListener listener) {
        super((DiffUtil.ItemCallback<CollectionDataItemModel>) new BrandClipDiffCallback());
        this.listener = listener;
    }

    /**
     * Replaces the whole list; the list is passed through CollectionsKt.toMutableList before submitting, and an empty
     * list clears the adapter.
     */
    public final void setData(@NotNull List<CollectionDataItemModel> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        submitList(kotlin.collections.CollectionsKt.toMutableList((Collection<? extends CollectionDataItemModel>) data));
    }

    /**
     * Two items count as the same row when their url fields are equal, and as unchanged only when
     * the whole models are equal. For example, an old and a new item that both have url "x" but
     * different names keep their row and are rebound in place instead of being removed and
     * inserted.
     */
    static final class BrandClipDiffCallback extends DiffUtil.ItemCallback<CollectionDataItemModel> {

        @Override
        public boolean areItemsTheSame(CollectionDataItemModel paramObject1, CollectionDataItemModel paramObject2) {
            CollectionDataItemModel oldItem = (CollectionDataItemModel) paramObject1;
            CollectionDataItemModel newItem = (CollectionDataItemModel) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(CollectionDataItemModel paramObject1, CollectionDataItemModel paramObject2) {
            CollectionDataItemModel oldItem = (CollectionDataItemModel) paramObject1;
            CollectionDataItemModel newItem = (CollectionDataItemModel) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Receives the tapped model and its adapter position as read at the moment of the tap.
     */
    public interface OnBrandClickListener {
        void onItemClick(@NotNull CollectionDataItemModel paramRoomItemModel, int paramInt);
    }

    /**
     * Non-static so that onClick can look up the current item through the enclosing adapter's
     * getItem.
     */
    public final class BrandClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final BrandClipAdapter.OnBrandClickListener listener;

        public BrandClipViewHolder(View itemView, BrandClipAdapter.OnBrandClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The whole card is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being
            // removed or before a pending layout has placed it, and getItem(-1) would index
            // outside the list.
            if (this.getAdapterPosition() == -1) {
                return;
            }

            CollectionDataItemModel clicked = BrandClipAdapter.this.getItem(this.getAdapterPosition());
            BrandClipAdapter.OnBrandClickListener listener = this.listener;
            if (listener != null) {
                Intrinsics.checkExpressionValueIsNotNull(clicked, "clicked");
                listener.onItemClick(clicked, this.getAdapterPosition());
            }
        }

        public final void bind(@NotNull CollectionDataItemModel item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            View itemView = this.itemView;
            // Every field is written on each bind, so a recycled card never shows text or an image
            // left over from its previous item.
            ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(R.id.iv_icon), item.image, false);
            PfTextView tvIconHeader = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            Intrinsics.checkExpressionValueIsNotNull(tvIconHeader, "tv_icon_header");
            tvIconHeader.setText(item.name);
            PfTextView tvIconDesc = (PfTextView) itemView.findViewById(R.id.tv_icon_desc);
            Intrinsics.checkExpressionValueIsNotNull(tvIconDesc, "tv_icon_desc");
            tvIconDesc.setText(item.description);
        }
    }
}
