/*
 * Lists a brand's selling points in a RecyclerView, each one an image with a line of text. Rows
 * are display-only and have no click handling; new lists arrive through ListAdapter's submitList
 * and are diffed by BrandUspDiffCallback, so only changed rows are rebound.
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
import com.app.pepperfry.brandclip.BrandUsp;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class BrandUspAdapter extends ListAdapter<BrandUsp, RecyclerView.ViewHolder> {

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup paramViewGroup, int paramInt) {
        Intrinsics.checkParameterIsNotNull(paramViewGroup, "parent");
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_brand_usp, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…brand_usp, parent, false)");
        return new BrandUspViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates BrandUspViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        ((BrandUspViewHolder) paramViewHolder).bind(this.getItem(paramInt));
    }

    public BrandUspAdapter() {
        super((DiffUtil.ItemCallback<BrandUsp>) new BrandUspDiffCallback());
    }

    public final class BrandUspViewHolder extends RecyclerView.ViewHolder {
        public BrandUspViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills a possibly recycled row by loading uspImage into imvBrandUsp and writing uspText
         * to tvBrandUsp, replacing whatever the previous item had put there.
         */
        public final void bind(@NotNull BrandUsp item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ViewExtensionsKt.loadImage((ImageView)itemView.findViewById(R.id.imvBrandUsp), item.uspImage,false);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            PfTextView tvBrandUsp = (PfTextView)itemView.findViewById(R.id.tvBrandUsp);
            Intrinsics.checkExpressionValueIsNotNull(tvBrandUsp, "itemView.tvBrandUsp");
            tvBrandUsp.setText(item.uspText);
        }
    }

    /**
     * Row identity is the uspText value, so two entries with the same text count as one row when
     * diffing. A changed text is seen as one row removed and another inserted, while a change only
     * to uspImage keeps the row and rebinds it.
     */
    static final class BrandUspDiffCallback extends DiffUtil.ItemCallback<BrandUsp> {

        @Override
        public boolean areItemsTheSame(BrandUsp paramObject1, BrandUsp paramObject2) {
            BrandUsp oldItem = (BrandUsp) paramObject1;
            BrandUsp newItem = (BrandUsp) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.uspText, newItem.uspText);
        }

        @Override
        public boolean areContentsTheSame(BrandUsp paramObject1, BrandUsp paramObject2) {
            BrandUsp oldItem = (BrandUsp) paramObject1;
            BrandUsp newItem = (BrandUsp) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
