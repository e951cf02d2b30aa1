/*
 * Binds feed items whose layout name is in the header set to a titled horizontal list. The
 * delegate claims items through isForViewType and inflates a holder that owns one
 * HorizontalItemAdapter for its whole life. On each bind it sets the title from the item's name
 * and submits the item's slide content to that adapter. Taps on list entries reach the shared
 * interaction through the inner adapter, not through this delegate.
 */
package com.app.pepperfry.home.main.sections.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeaderSectionDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    /**
     * Handed to every inner adapter; it is set in the constructor, before any holder can be
     * created.
     */
    final FeedTypes.HomeInteraction interaction;

    public final class HeaderSectionHolder extends RecyclerView.ViewHolder {
        /**
         * There is one adapter per holder, kept across rebinds, so only its list changes when the
         * holder is reused.
         */
        final HorizontalItemAdapter adapter = new HorizontalItemAdapter(HeaderSectionDelegate.this.interaction);

        public HeaderSectionHolder(View view) {
            super(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
            recyclerView.setAdapter(this.adapter);
            // Visibility and caps are set once here because they do not depend on the bound item.
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvheading);
            ViewExtensionsKt.show(pfTextView);
            pfTextView.setAllCaps(true);
        }
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        HeaderSectionHolder headerSectionHolder = (HeaderSectionHolder) viewHolder;
        PfTextView pfTextView = (PfTextView) headerSectionHolder.itemView.findViewById(R.id.tvheading);
        pfTextView.setText(clpItem.name);
        ArrayList<HorizontalScrollItem> slideContent = clpItem.slideContent;
        // With no slide content the adapter is given an empty list, so a recycled holder shows no stale items.
        if (slideContent != null) {
            // The copy gives ListAdapter a new list instance each time, so it diffs against the
            // old list, and later changes to the item's own list do not reach the shown snapshot.
            headerSectionHolder.adapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) slideContent));
        } else {
            headerSectionHolder.adapter.submitList(new ArrayList<HorizontalScrollItem>());
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // The item is claimed only when its layout name is one of the header types; other
        // delegates test other sets.
        return kotlin.collections.CollectionsKt.contains((Iterable) FeedTypes.headerTypes(), clpItem.layoutName);
    }

    public HeaderSectionDelegate(FeedTypes.HomeInteraction homeInteraction) {
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new HeaderSectionHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.horizontal_recycler_with_header));
    }
}
