/*
 * Shows feed items whose layout name is "metaList" as a five-column grid of sub-items. Each
 * holder, when created, gives its nested list a GridLayoutManager and a ShopByCategoryAdapter2
 * that it keeps for its lifetime. Binding then only submits the item's sub-items to that adapter.
 * Clicks on grid cells are handled inside ShopByCategoryAdapter2 and passed to the HomeInteraction
 * given here.
 */
package com.app.pepperfry.home.main.metalist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.Collection;
import java.util.List;

public final class MetaListDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final HomeInteraction interaction;

    public MetaListDelegate(HomeInteraction homeInteraction) {
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new MetaListViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_metalist));
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // Case-insensitive, so "METALIST" also matches; a null layout name gives false.
        return StringsKt.equals(clpItem.layoutName, "metaList", true);
    }

    public final class MetaListViewHolder extends RecyclerView.ViewHolder {
        /**
         * One adapter per holder, reused across binds, so each submit is diffed against whatever
         * the previously bound item showed.
         */
        final ShopByCategoryAdapter2 adapter = new ShopByCategoryAdapter2(MetaListDelegate.this.interaction);

        public MetaListViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvMetalist);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "itemView.rvMetalist");
            // Five cells per row; seven sub-items, for example, fill one row of five and a second
            // row of two.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rvMetalist);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "itemView.rvMetalist");
            recyclerView2.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        ClpItem clpItem = (ClpItem) obj;
        MetaListViewHolder metaListViewHolder = (MetaListViewHolder) xVar;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(metaListViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        List<ClpSubItem> list2 = clpItem.subItems;
        // A null list submits nothing, so the grid keeps its current cells; an empty list is
        // submitted and empties the grid.
        if (list2 != null) {
            ShopByCategoryAdapter2 shopByCategoryAdapter2 = metaListViewHolder.adapter;
            Intrinsics.checkParameterIsNotNull(list2, "data");
            // The copy is a new list instance, which ListAdapter needs in order to run a diff
            // instead of ignoring the submit.
            shopByCategoryAdapter2.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list2));
        }
    }
}
