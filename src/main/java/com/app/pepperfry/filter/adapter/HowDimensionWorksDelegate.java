/*
 * Adapter delegate for a fixed informational row. It claims only items whose filterType is exactly
 * how_dimen_work and inflates the same layout for each of them. Binding sets no data, so every
 * such row looks the same whatever the item holds.
 */
package com.app.pepperfry.filter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFilterItemModel;

import java.util.List;

public final class HowDimensionWorksDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    private final FilterAdapter.Interaction interaction;

    @Override
    public final boolean isForViewType(Object o, List list, int position) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // The match is exact and case-sensitive, and areEqual tolerates null, so an item with a
        // null filterType is rejected here rather than causing an error.
        return Intrinsics.areEqual((Object) "how_dimen_work", (Object) clipFilterItemModel.filterType);
    }

    @Override
    public final void onBindViewHolder(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        HowDimensionViewHolder howDimensionViewHolder = (HowDimensionViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        Intrinsics.checkParameterIsNotNull(howDimensionViewHolder, "holder");
        // There is nothing to bind: the inflated layout alone makes up the row, so recycled
        // holders need no reset.
        Intrinsics.checkParameterIsNotNull(list, "payloads");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Each holder comes from item_how_dimension_works and keeps no view references.
        return new HowDimensionViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_how_dimension_works));
    }

    public HowDimensionWorksDelegate(FilterAdapter.Interaction interaction) {
        Intrinsics.checkParameterIsNotNull(interaction, "interaction");
        this.interaction = interaction;
    }

    public final class HowDimensionViewHolder extends RecyclerView.ViewHolder {
        public HowDimensionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }
}
