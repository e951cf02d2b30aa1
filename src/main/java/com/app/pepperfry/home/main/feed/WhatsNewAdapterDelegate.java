/*
 * Binds a feed section whose layout name is "11E", matched without regard to case, into a heading
 * and up to three fixed tiles. Each holder inflates item_whats_new_static once. Each bind fills
 * tiles one, two and three in order from the first entries of the item's slideContent list, and
 * wires each tile's click to the shared HomeInteraction with that entry's newUrl and the whole
 * section item. Tiles with no matching entry are emptied through clearTile, while a null or empty
 * list hides the tile container instead. Entries after the third are never shown.
 */
package com.app.pepperfry.home.main.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.ArrayList;
import java.util.List;

public final class WhatsNewAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    /**
     * Click handler shared by every tile of every holder this delegate binds; it is set once in
     * the constructor and never replaced.
     */
    final FeedTypes.HomeInteraction interaction;

    /**
     * The holder keeps no fields of its own, so every bind looks up its child views through
     * itemView again.
     */
    public final class WhatsNewHolder extends RecyclerView.ViewHolder {
        public WhatsNewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new WhatsNewHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_whats_new_static));
    }

    public WhatsNewAdapterDelegate(FeedTypes.HomeInteraction homeInteraction) {
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem2 = (ClpItem) obj;
        WhatsNewHolder whatsNewHolder2 = (WhatsNewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(clpItem2, "item");
        Intrinsics.checkParameterIsNotNull(whatsNewHolder2, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        final ClpItem item = clpItem2;
        Intrinsics.checkParameterIsNotNull(item, "item");
        View view = whatsNewHolder2.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvHeading);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "itemView.tvHeading");
        // The heading is set before the empty check, so it still shows when the tile container is
        // hidden.
        pfTextView.setText(item.name);
        ArrayList<HorizontalScrollItem> slideContent = item.slideContent;
        // On this path the tiles keep whatever an earlier bind left in them; that is harmless only
        // because they sit inside llWNS and are hidden along with it.
        if (slideContent == null || slideContent.isEmpty()) {
            View view3 = whatsNewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view3, "itemView");
            ViewExtensionsKt.hide((LinearLayout) view3.findViewById(R.id.llWNS));
            return;
        }
        final ArrayList<HorizontalScrollItem> arrayList = item.slideContent;
        int size = arrayList.size();
        View view4 = whatsNewHolder2.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view4, "itemView");
        // The container is shown again on every non-empty bind because a recycled holder may have
        // been hidden by an earlier bind whose list was empty.
        ViewExtensionsKt.show((LinearLayout) view4.findViewById(R.id.llWNS));
        if (size > 0) {
            View view5 = whatsNewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view5, "itemView");
            PfTextView pfTextView3 = (PfTextView) view5.findViewById(R.id.tvOne);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView3, "itemView.tvOne");
            pfTextView3.setText(arrayList.get(0).heading);
            View view6 = whatsNewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view6, "itemView");
            ViewExtensionsKt.loadImage((ImageView) view6.findViewById(R.id.ivOne), arrayList.get(0).image, false);
            View view7 = whatsNewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view7, "itemView");
            ((LinearLayout) view7.findViewById(R.id.llOne)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WhatsNewAdapterDelegate.this.interaction.onItemClick(arrayList.get(0).newUrl, item);
                }
            });
            // Each further tile is filled only if the list is long enough. For example, a list of
            // two entries fills tiles one and two and clears tile three.
            if (size > 1) {
                View view8 = whatsNewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view8, "itemView");
                PfTextView pfTextView4 = (PfTextView) view8.findViewById(R.id.tvTwo);
                Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView4, "itemView.tvTwo");
                pfTextView4.setText(arrayList.get(1).heading);
                View view9 = whatsNewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view9, "itemView");
                ViewExtensionsKt.loadImage((ImageView) view9.findViewById(R.id.ivTwo), arrayList.get(1).image, false);
                View view10 = whatsNewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view10, "itemView");
                ((LinearLayout) view10.findViewById(R.id.llTwo)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        WhatsNewAdapterDelegate.this.interaction.onItemClick(arrayList.get(1).newUrl, item);
                    }
                });
                if (size > 2) {
                    View view11 = whatsNewHolder2.itemView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) view11, "itemView");
                    PfTextView pfTextView5 = (PfTextView) view11.findViewById(R.id.tvThree);
                    Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView5, "itemView.tvThree");
                    pfTextView5.setText(arrayList.get(2).heading);
                    View view12 = whatsNewHolder2.itemView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) view12, "itemView");
                    ViewExtensionsKt.loadImage((ImageView) view12.findViewById(R.id.ivThree), arrayList.get(2).image, false);
                    View view13 = whatsNewHolder2.itemView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) view13, "itemView");
                    ((LinearLayout) view13.findViewById(R.id.llThree)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            WhatsNewAdapterDelegate.this.interaction.onItemClick(arrayList.get(2).newUrl, item);
                        }
                    });
                } else {
                    // Clearing is needed because the holder may be recycled from a section with
                    // three entries; without it, tile three would keep that section's heading,
                    // image and click target.
                    clearTile(whatsNewHolder2.itemView, R.id.tvThree, R.id.ivThree, R.id.llThree);
                }
            } else {
                // With a single entry, both later tiles are cleared, in the same order they would
                // otherwise be filled.
                clearTile(whatsNewHolder2.itemView, R.id.tvTwo, R.id.ivTwo, R.id.llTwo);
                clearTile(whatsNewHolder2.itemView, R.id.tvThree, R.id.ivThree, R.id.llThree);
            }
        }
    }

    /**
     * Empties one tile in place: blank text, no drawable and no click listener, so tapping it does
     * nothing. Its visibility is left as it was. All three ids must resolve inside itemView,
     * because a missing view would make the cast call fail.
     */
    private static void clearTile(View itemView, int textId, int imageId, int tileId) {
        ((PfTextView) itemView.findViewById(textId)).setText("");
        ((ImageView) itemView.findViewById(imageId)).setImageDrawable(null);
        ((LinearLayout) itemView.findViewById(tileId)).setOnClickListener(null);
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem2 = (ClpItem) obj;
        Intrinsics.checkParameterIsNotNull(clpItem2, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // The comparison ignores case, so "11e" also matches, and a null layoutName returns false
        // rather than throwing.
        return StringsKt.equals(clpItem2.layoutName, "11E", true);
    }
}
