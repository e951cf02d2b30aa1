/*
 * Feed delegate that draws each ClpItem whose layoutName is one of FeedTypes' horizontal-scroll
 * types as a heading above a nested horizontal RecyclerView. Every section holder owns its own
 * HorizontalItemAdapter, built with the same HomeInteraction. Binding sets the heading and pushes
 * the item's slideContent into that inner adapter. A recycled holder keeps its inner adapter and
 * only receives a new list.
 */
package com.app.pepperfry.home.main.sections.horizontal;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;
import com.app.pepperfry.home.main.spacing.RightSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public final class HorizontalSectionAdapter extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    final HomeInteraction interaction;

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        HorizontalSectionHolder horizontalSectionHolder = (HorizontalSectionHolder) viewHolder;
        View view = horizontalSectionHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvheading);
        pfTextView.setText(clpItem.name);
        ArrayList arrayList = clpItem.slideContent;
        // Null or empty slideContent skips submission, so the inner list keeps whatever it showed
        // before.
        if (arrayList != null && !arrayList.isEmpty()) {
            // toMutableList hands ListAdapter a new list instance. ListAdapter ignores a
            // submission of the same list object, even if its contents changed.
            horizontalSectionHolder.itemAdapter.submitList(CollectionsKt.toMutableList(clpItem.slideContent));
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // Exact match of layoutName against the horizontal-scroll type collection. Any layout not
        // in it is left for another delegate.
        return CollectionsKt.contains(FeedTypes.getHorizontalScrollTypes(), clpItem.layoutName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new HorizontalSectionHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.horizontal_recycler_with_header));
    }

    public HorizontalSectionAdapter(HomeInteraction homeInteraction) {
        super();
        this.interaction = homeInteraction;
    }

    public final class HorizontalSectionHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializer, which runs before the constructor body, so the adapter already exists
         * when setAdapter is called below.
         */
        final HorizontalItemAdapter itemAdapter = new HorizontalItemAdapter(HorizontalSectionAdapter.this.interaction);

        public HorizontalSectionHolder(View view) {
            super(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
            // The decoration is added once per holder in the constructor. Adding it during binding
            // would stack another decoration on each rebind.
            recyclerView.addItemDecoration(new RightSpacingDecoration((byte) 0));
            recyclerView.setAdapter(this.itemAdapter);
        }
    }
}
