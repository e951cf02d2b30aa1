/*
 * Binds nested list sections, those whose layoutName is in FeedTypes.getNestedListLayouts(), into
 * a title, a vertical list fed by the item's top entries and a horizontal row fed by its bottom
 * entries. For top, layout "10B" gets a two-column grid of SmallCategoryAdapter cards, and any
 * other nested layout gets a single-column LargeCategoryAdapter list; bottom always uses
 * SmallCategoryAdapter. Every bind builds fresh inner adapters that share this delegate's
 * HomeInteraction, so inner taps reach the same handler as the outer feed. A null list removes
 * that RecyclerView's adapter.
 */
package com.app.pepperfry.home.main.sections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.RecyclerViewHomeItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;

import java.util.Collection;
import java.util.List;

public final class NestedListAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final FeedTypes.HomeInteraction interaction;

    /**
     * The holder keeps no fields, so every bind finds rvVertical, rvHorizontal and the title
     * through itemView again.
     */
    public final class NestedListHolder extends RecyclerView.ViewHolder {
        public NestedListHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new NestedListHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_custom_layout_type1));
    }

    public NestedListAdapterDelegate(FeedTypes.HomeInteraction homeInteraction) {
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem2 = (ClpItem) obj;
        NestedListHolder nestedListHolder2 = (NestedListHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(clpItem2, "item");
        Intrinsics.checkParameterIsNotNull(nestedListHolder2, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        ClpItem clpItem3 = clpItem2;
        Intrinsics.checkParameterIsNotNull(clpItem3, "item");
        // The title is set only when the name has text; otherwise the title
        // keeps what the layout or an earlier bind left in it.
        if (PrimitiveExtensions.isNotNullOrEmpty(clpItem2.name)) {
            View view = nestedListHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "itemView.title");
            pfTextView.setText(clpItem2.name);
        }
        // A non-null but empty top still installs an adapter; it simply shows no rows.
        if (clpItem2.top != null) {
            // This match is case-sensitive, unlike the "11E" check in WhatsNewAdapterDelegate, so
            // "10b" takes the single-column branch.
            if (StringsKt.equals(clpItem2.layoutName, "10B", false)) {
                View view2 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view2, "itemView");
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rvVertical);
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "itemView.rvVertical");
                View view3 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view3, "itemView");
                // With two spans, four top entries lay out as two rows of two, and a fifth starts
                // a third row on its own.
                recyclerView.setLayoutManager(new GridLayoutManager(view3.getContext(), 2));
                FeedTypes.HomeInteraction homeInteraction = this.interaction;
                // Because the adapter is new on each bind, its first submitList starts from an
                // empty list and is never diffed against the previous bind's entries.
                SmallCategoryAdapter smallCategoryAdapter = new SmallCategoryAdapter(homeInteraction);
                View view4 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view4, "itemView");
                RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(R.id.rvVertical);
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "itemView.rvVertical");
                recyclerView2.setAdapter(smallCategoryAdapter);
                smallCategoryAdapter.submitList(clpItem2.top);
            } else {
                View view5 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view5, "itemView");
                RecyclerView recyclerView3 = (RecyclerView) view5.findViewById(R.id.rvVertical);
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView3, "itemView.rvVertical");
                View view6 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view6, "itemView");
                Context context2 = view6.getContext();
                // A LinearLayoutManager built from only a context lays rows out vertically, one
                // card per row.
                recyclerView3.setLayoutManager(new LinearLayoutManager(context2));
                FeedTypes.HomeInteraction homeInteraction2 = this.interaction;
                LargeCategoryAdapter largeCategoryAdapter = new LargeCategoryAdapter(homeInteraction2);
                View view7 = nestedListHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view7, "itemView");
                RecyclerView recyclerView4 = (RecyclerView) view7.findViewById(R.id.rvVertical);
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView4, "itemView.rvVertical");
                recyclerView4.setAdapter(largeCategoryAdapter);
                largeCategoryAdapter.submitList(clpItem2.top);
            }
        } else {
            // Removing the adapter keeps a recycled holder from still showing the top entries of
            // the section it was last bound to.
            View view8 = nestedListHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view8, "itemView");
            RecyclerView recyclerView5 = (RecyclerView) view8.findViewById(R.id.rvVertical);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView5, "itemView.rvVertical");
            recyclerView5.setAdapter(null);
        }
        if (clpItem2.bottom != null) {
            FeedTypes.HomeInteraction homeInteraction3 = this.interaction;
            // Unlike the rvVertical branches, this branch sets no layout manager on rvHorizontal.
            SmallCategoryAdapter smallCategoryAdapter2 = new SmallCategoryAdapter(homeInteraction3);
            View view9 = nestedListHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view9, "itemView");
            RecyclerView recyclerView6 = (RecyclerView) view9.findViewById(R.id.rvHorizontal);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView6, "itemView.rvHorizontal");
            recyclerView6.setAdapter(smallCategoryAdapter2);
            List<RecyclerViewHomeItem> bottomItems = clpItem2.bottom;
            Intrinsics.checkParameterIsNotNull(bottomItems, "data");
            // The adapter receives a copy, so it holds a list instance separate from item.bottom.
            // Later edits to item.bottom do not reach it, which ListAdapter requires of a
            // submitted list.
            smallCategoryAdapter2.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) bottomItems));
        } else {
            // Cleared for the same reason as rvVertical above: a recycled holder must not keep
            // another section's bottom row.
            View view10 = nestedListHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view10, "itemView");
            RecyclerView recyclerView7 = (RecyclerView) view10.findViewById(R.id.rvHorizontal);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView7, "itemView.rvHorizontal");
            recyclerView7.setAdapter(null);
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem2 = (ClpItem) obj;
        Intrinsics.checkParameterIsNotNull(clpItem2, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // The layout name must equal an entry in FeedTypes.getNestedListLayouts() exactly, with
        // case counted, for this delegate to claim the item.
        return kotlin.collections.CollectionsKt.contains((Iterable) FeedTypes.getNestedListLayouts(), clpItem2.layoutName);
    }
}
