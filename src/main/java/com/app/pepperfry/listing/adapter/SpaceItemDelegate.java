/*
 * Draws an empty spacer row from the item_space layout for any item it is handed. It carries no
 * data, and its bind step only checks its arguments. ListingAdapter installs it as the fallback
 * delegate.
 */
package com.app.pepperfry.listing.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SpaceViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_space));
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(xVar, "holder");
        SpaceViewHolder spaceViewHolder = (SpaceViewHolder) xVar;
        Intrinsics.checkNotNullParameter(list, "payloads");
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(list, "items");
        // Claims every item regardless of type, so if registered as an ordinary delegate it would
        // capture items meant for delegates added after it.
        return true;
    }

    public final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
