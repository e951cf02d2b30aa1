/*
 * Feed delegate for the item whose layoutName equals wtf_deals, ignoring case. It fills a header
 * block (heading, subheading, expiry text and background image) and feeds the item's slideContent
 * into a nested WtfItemAdapter. Each section holder creates its own inner adapter, so the
 * analytics session id and tracker live per holder. A rebind only submits a new list to that
 * adapter.
 */
package com.app.pepperfry.home.main.sections.wtf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.ArrayList;
import java.util.List;

public final class WtfSectionAdapter extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    final HomeInteraction interaction;

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        WtfSectionHolder wtfSectionHolder = (WtfSectionHolder) viewHolder;
        View view = wtfSectionHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvWtfHeading);
        pfTextView.setText(clpItem.name);
        View view2 = wtfSectionHolder.itemView;
        PfTextView pfTextView2 = (PfTextView) view2.findViewById(R.id.tvWtfSubHeading);
        pfTextView2.setText(clpItem.subHeading);
        View view3 = wtfSectionHolder.itemView;
        PfTextView pfTextView3 = (PfTextView) view3.findViewById(R.id.tvExpireTime);
        // The expiry text is shown exactly as received; no date parsing or countdown happens here.
        pfTextView3.setText(clpItem.expiry);
        View view4 = wtfSectionHolder.itemView;
        ViewExtensionsKt.loadImage((ImageView) view4.findViewById(R.id.bgWtfDeals), clpItem.bgImage, false);
        ArrayList arrayList = clpItem.slideContent;
        // Only null is skipped. An empty slideContent is still submitted and clears the inner
        // list, whereas the horizontal section ignores empty lists.
        if (arrayList != null) {
            // A fresh mutable copy is needed because ListAdapter ignores a resubmission of the
            // same list object.
            wtfSectionHolder.itemAdapter.submitList(CollectionsKt.toMutableList(arrayList));
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // The third argument true makes the match case-insensitive, so WTF_DEALS also matches. A
        // null layoutName returns false.
        return StringsKt.equals(clpItem.layoutName, "wtf_deals", true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new WtfSectionHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.layout_wtf));
    }

    public WtfSectionAdapter(HomeInteraction homeInteraction) {
        super();
        this.interaction = homeInteraction;
    }

    public final class WtfSectionHolder extends RecyclerView.ViewHolder {
        /**
         * Created per holder before the constructor body runs. A recycled holder keeps this
         * adapter, together with its tracker and session id.
         */
        final WtfItemAdapter itemAdapter = new WtfItemAdapter(WtfSectionAdapter.this.interaction);

        public WtfSectionHolder(View view) {
            super(view);
            // Unlike the horizontal section, no item decoration is added to this inner list.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvWtf);
            recyclerView.setAdapter(this.itemAdapter);
        }
    }
}
