/*
 * Catch-all adapter delegate that renders an empty spacer row from item_space for any item.
 * FilterAdapter installs it as the fallback, so it is used only when none of the registered
 * delegates claims an item.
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

public final class SpaceAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    @Override
    public final boolean isForViewType(Object o, List list, int position) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // Accepts every item unconditionally, so whether it hides other delegates depends only on
        // how it is registered.
        return true;
    }

    @Override
    public final void onBindViewHolder(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        SpaceViewHolder spaceViewHolder = (SpaceViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        Intrinsics.checkParameterIsNotNull(spaceViewHolder, "holder");
        // There is no binding, because the spacer's look comes entirely from its layout.
        Intrinsics.checkParameterIsNotNull(list, "payloads");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new SpaceViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_space));
    }

    public final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
            // The name itemView in this check affects only the exception text.
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
