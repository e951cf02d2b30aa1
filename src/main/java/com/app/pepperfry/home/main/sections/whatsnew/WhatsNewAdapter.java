/*
 * Feed delegate that shows one ClpItem whose layoutName is among FeedTypes' what's-new types as a
 * single image card with a heading. A tap sends the item's targetUrl, together with the item
 * itself, to HomeInteraction. There is no inner list: the holder is a bare wrapper, and all work
 * happens during binding.
 */
package com.app.pepperfry.home.main.sections.whatsnew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.List;

public final class WhatsNewAdapter extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    final HomeInteraction interaction;

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        WhatsNewHolder whatsNewHolder = (WhatsNewHolder) viewHolder;
        View view = whatsNewHolder.itemView;
        // The image URL from images goes straight to loadImage with no emptiness check.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivImage), clpItem.images, false);
        View view2 = whatsNewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view2.findViewById(R.id.tvHeading);
        pfTextView.setText(clpItem.name);
        // The listener is replaced on every bind, so it captures the ClpItem of the current
        // binding. A recycled holder does not report the item it showed earlier.
        whatsNewHolder.itemView.setOnClickListener(clickedView -> interaction.onItemClick(clpItem.targetUrl, clpItem));
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // Exact match against the what's-new type collection decides whether this delegate handles
        // the item.
        return CollectionsKt.contains(FeedTypes.getWhatsNewTypes(), clpItem.layoutName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new WhatsNewHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_whats_new));
    }

    public WhatsNewAdapter(HomeInteraction homeInteraction) {
        super();
        this.interaction = homeInteraction;
    }

    public final class WhatsNewHolder extends RecyclerView.ViewHolder {
        public WhatsNewHolder(View view) {
            super(view);
        }
    }
}
