/*
 * Shows feed items whose layout name is "rv" as a heading above a horizontal list of sub-items.
 * Each view holder creates one RecentlyViewedAdapter when it is built and attaches it to its
 * nested list. That adapter lives as long as the holder and is reused across binds. On bind, the
 * item's name goes into the heading and a copy of its sub-items is submitted to that adapter,
 * which diffs it against the rows it already shows. Clicks inside the list reach the
 * HomeInteraction given to this delegate by way of the adapter.
 */
package com.app.pepperfry.home.main.horizontallist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HorizontalListDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    /**
     * Handed to each holder's RecentlyViewedAdapter, which the holder builds through
     * HorizontalListDelegate.this.
     */
    final HomeInteraction interaction;
    public HorizontalListDelegate(HomeInteraction homeInteraction) {
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // Case is ignored, so "RV" matches too; a null layout name gives false.
        return StringsKt.equals(clpItem.layoutName, "rv", true);
    }
    /**
     * Binds heading and list when the item has at least one sub-item, and clears them otherwise.
     */
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        ClpItem clpItem = (ClpItem) obj;
        HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) xVar;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(horizontalListViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        ClpItem clpItem2 = clpItem;
        Intrinsics.checkParameterIsNotNull(clpItem2, "item");
        List<ClpSubItem> list2 = clpItem2.subItems;
        Collection<ClpSubItem> collection = list2;
        boolean hasItems = true;
        // Null and empty lists are treated alike, clearing the holder's heading and list.
        if (collection == null || collection.isEmpty()) {
            hasItems = false;
        }
        if (hasItems) {
            View view = horizontalListViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvheading);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "itemView.tvheading");
            pfTextView.setText(clpItem.name);
            List<ClpSubItem> list3 = clpItem.subItems;
            RecentlyViewedAdapter recentlyViewedAdapter = horizontalListViewHolder.adapter;
            Intrinsics.checkParameterIsNotNull(list3, "data");
            // toMutableList gives the adapter a new list instance, and ListAdapter ignores a
            // submitList call that passes the same instance it already holds.
            recentlyViewedAdapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list3));
        } else {
            PfTextView pfTextView = (PfTextView) horizontalListViewHolder.itemView.findViewById(R.id.tvheading);
            pfTextView.setText("");
            // This holder's adapter is reused across items, so submitting an empty list is what
            // removes the previous item's rows.
            horizontalListViewHolder.adapter.submitList(new ArrayList<ClpSubItem>());
        }
    }
    public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder at construction; each instance therefore also gets its own
         * session id and analytics source.
         */
        final RecentlyViewedAdapter adapter = new RecentlyViewedAdapter(HorizontalListDelegate.this.interaction);
        public HorizontalListViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "itemView.rvHorizontal");
            recyclerView.setAdapter(this.adapter);
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new HorizontalListViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.horizontal_recycler_with_header));
    }
}
