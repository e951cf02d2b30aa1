/*
 * Lists sub-items in a horizontal strip, showing each one's presence text and image, and reports
 * views and clicks. As a ListAdapter it takes whole lists through submitList and uses
 * FeedTypes.SubItemDiffCallback to work out which rows changed. Each bind may log a "view" event.
 * Each click posts the analytics source to the background and forwards the sub-item's target URL
 * to HomeInteraction. The session id and analytics source are created once in the constructor and
 * shared by all binds and clicks of one adapter instance.
 */
package com.app.pepperfry.home.main.horizontallist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.HpRecentlyViewedAnalyticsSource;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;

public final class RecentlyViewedAdapter extends ListAdapter {
    final HpRecentlyViewedAnalyticsSource analyticsTracker;
    final HomeInteraction interaction;
    /**
     * System.currentTimeMillis() as decimal text, fixed for the adapter's lifetime, so every view
     * event from one adapter carries the same id while adapters built in different milliseconds
     * get different ids.
     */
    final String sessionId;

    public RecentlyViewedAdapter(HomeInteraction homeInteraction) {
        super(new FeedTypes.SubItemDiffCallback());
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
        this.sessionId = String.valueOf(System.currentTimeMillis());
        this.analyticsTracker = new HpRecentlyViewedAnalyticsSource();
    }

    public final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecentlyViewedViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, seen when the row was removed or the data changed
            // before the click was handled; getItem(-1) would throw, so such clicks are dropped.
            if (getAdapterPosition() != -1) {
                ClpSubItem clpSubItem = (ClpSubItem) RecentlyViewedAdapter.this.getItem(getAdapterPosition());
                LmsLogger.postToBackground(RecentlyViewedAdapter.this.analyticsTracker);
                // Only the target URL comes from the sub-item; a new, empty ClpItem fills the
                // second argument.
                RecentlyViewedAdapter.this.interaction.onItemClick(clpSubItem.targetUrl, new ClpItem());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new RecentlyViewedViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_recently_viewed_home));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder xVar, int position) {
        RecentlyViewedViewHolder recentlyViewedViewHolder = (RecentlyViewedViewHolder) xVar;
        Intrinsics.checkParameterIsNotNull(recentlyViewedViewHolder, "holder");
        Object a2 = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(a2, "getItem(position)");
        ClpSubItem clpSubItem = (ClpSubItem) a2;
        Intrinsics.checkParameterIsNotNull(clpSubItem, "item");
        View view = recentlyViewedViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvRecentlyViewed);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvRecentlyViewed");
        pfTextView.setText(clpSubItem.presence);
        // With a null or empty image no load starts, so the ImageView keeps whatever it showed
        // before.
        if (PrimitiveExtensions.isNotNullOrEmpty(clpSubItem.image)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivRecentlyViewed), clpSubItem.image, false);
        }
        // The logged position comes from the holder, not the position argument, and the list size
        // is the current item count; for the third of five rows this logs position 2 with count 5.
        int adapterPosition = recentlyViewedViewHolder.getAdapterPosition();
        int itemCount = getItemCount();
        AppSession session = AppSession.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) session, "AppSession.getInstance()");
        // View events are sent only while LMS is enabled in AppSession; otherwise bind does no
        // logging.
        if (session.isLmsEnabled()) {
            // 128 is the default-argument mask for the omitted eighth argument
            LmsLogger.logEvent(this.sessionId, "hp_recently_viewed", "", "view", TrackingMapper.fromListItem(clpSubItem, adapterPosition, Integer.valueOf(1)), Integer.valueOf(itemCount), this.analyticsTracker);
        }
    }
}
