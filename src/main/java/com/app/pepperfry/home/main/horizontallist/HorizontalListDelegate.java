package com.app.pepperfry.home.main.horizontallist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.e.b.i;
import b.j.l;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.Collection;
import java.util.List;

/**
 * Delegate for feed items whose layoutName matches "rv": a heading over a horizontal list of
 * sub-items.
 */
public final class HorizontalListDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final HomeInteraction interaction;
    public HorizontalListDelegate(HomeInteraction homeInteraction) {
        i.b(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        i.b(clpItem, "item");
        i.b(list, "items");
        // Only layoutName is tested; the item's sub-items do not affect whether it is claimed.
        return l.a(clpItem.layoutName, "rv", true);
    }
    /**
     * Binds heading and list only when the item has at least one sub-item.
     */
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        ClpItem clpItem = (ClpItem) obj;
        HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) xVar;
        i.b(clpItem, "item");
        i.b(horizontalListViewHolder, "holder");
        i.b(list, "payloads");
        ClpItem clpItem2 = clpItem;
        i.b(clpItem2, "item");
        List<ClpSubItem> list2 = clpItem2.subItems;
        Collection<ClpSubItem> collection = list2;
        boolean hasItems = true;
        // Null and empty lists are treated alike, leaving the holder's heading and list as they
        // were.
        if (collection == null || collection.isEmpty()) {
            hasItems = false;
        }
        if (hasItems) {
            View view = horizontalListViewHolder.itemView;
            i.a((Object) view, "itemView");
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvheading);
            i.a((Object) pfTextView, "itemView.tvheading");
            pfTextView.setText(clpItem.name);
            List<ClpSubItem> list3 = clpItem.subItems;
            RecentlyViewedAdapter recentlyViewedAdapter = horizontalListViewHolder.adapter;
            i.b(list3, "data");
            // A copy of the list is submitted so later changes to the item's list do not reach the
            // adapter directly.
            recentlyViewedAdapter.submitList(b.a.i.a((Collection) list3));
        }
    }
    /**
     * Holds one RecentlyViewedAdapter for its whole life; binding replaces only the data.
     */
    public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        final RecentlyViewedAdapter adapter = new RecentlyViewedAdapter(HorizontalListDelegate.this.interaction);
        public HorizontalListViewHolder(View view) {
            super(view);
            i.b(view, "itemView");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
            i.a((Object) recyclerView, "itemView.rvHorizontal");
            // The adapter is attached once at creation, not on every bind.
            recyclerView.setAdapter(this.adapter);
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        i.b(viewGroup, "parent");
        return new HorizontalListViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.horizontal_recycler_with_header));
    }
}
