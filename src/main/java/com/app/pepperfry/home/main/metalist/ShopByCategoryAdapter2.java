/*
 * Fills a grid of category cells, each showing a sub-item's name and, when one is present, its
 * image. Lists arrive through submitList and are diffed with ShopByCategoryDiffCallback, which
 * identifies a cell by its image. A click on a cell first forwards the sub-item's target URL to
 * HomeInteraction. It then sends a "Browse" click event labelled with the sub-item's name.
 */
package com.app.pepperfry.home.main.metalist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

public final class ShopByCategoryAdapter2 extends ListAdapter {
    /**
     * Receives every cell click; the constructor rejects null.
     */
    final HomeInteraction interaction;

    public ShopByCategoryAdapter2(HomeInteraction homeInteraction) {
        super(new ShopByCategoryDiffCallback());
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }

    public final class ShopByCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ShopByCategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 means the holder currently has no adapter position, and getItem(-1) would throw,
            // so the click is dropped.
            if (getAdapterPosition() != -1) {
                ClpSubItem clpSubItem = (ClpSubItem) ShopByCategoryAdapter2.this.getItem(getAdapterPosition());
                // The target URL goes out with a new, empty ClpItem, and the tracking event is
                // sent only after this call returns.
                ShopByCategoryAdapter2.this.interaction.onItemClick(clpSubItem.targetUrl, new ClpItem());
                Intrinsics.checkExpressionValueIsNotNull((Object) clpSubItem, "clicked");
                AnalyticsTracker.sendTrackingEvent(clpSubItem.name, "Browse", "click", "Event Browse");
            }
        }
    }

    // Items are the same when they show the same image; contents when they are equal.
    static final class ShopByCategoryDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            ClpSubItem clpSubItem = (ClpSubItem) obj;
            ClpSubItem clpSubItem2 = (ClpSubItem) obj2;
            Intrinsics.checkParameterIsNotNull(clpSubItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(clpSubItem2, "newItem");
            // Sub-items with equal images count as the same entry, so a change of name alone is
            // treated as an update in place; two null images also count as equal.
            return Intrinsics.areEqual((Object) clpSubItem.image, (Object) clpSubItem2.image);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            ClpSubItem clpSubItem = (ClpSubItem) obj;
            ClpSubItem clpSubItem2 = (ClpSubItem) obj2;
            Intrinsics.checkParameterIsNotNull(clpSubItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(clpSubItem2, "newItem");
            // Whether a cell is redrawn depends entirely on ClpSubItem's equals for the old and
            // new sub-item.
            return Intrinsics.areEqual(clpSubItem, clpSubItem2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new ShopByCategoryViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_shop_by_category));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder xVar, int position) {
        ShopByCategoryViewHolder shopByCategoryViewHolder = (ShopByCategoryViewHolder) xVar;
        Intrinsics.checkParameterIsNotNull(shopByCategoryViewHolder, "holder");
        Object a2 = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(a2, "getItem(position)");
        ClpSubItem clpSubItem = (ClpSubItem) a2;
        Intrinsics.checkParameterIsNotNull(clpSubItem, "item");
        View view = shopByCategoryViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvTitle");
        pfTextView.setText(clpSubItem.name);
        // A null or empty image skips loading, leaving the ImageView with its previous drawable.
        if (PrimitiveExtensions.isNotNullOrEmpty(clpSubItem.image)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIcon), clpSubItem.image, false);
        }
    }
}
