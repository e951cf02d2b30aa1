/*
 * Binds feed items whose layout name is in the shop-by-style set to a titled horizontal list. Each
 * holder owns one ShopByStyleAdapter. Binding sets the heading from the item's name and passes
 * every slide entry after the first to that adapter.
 */
package com.app.pepperfry.home.main.sections.shopbystyle;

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
import java.util.List;

public final class ShopByStyleDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final FeedTypes.HomeInteraction interaction;

    public final class ShopByStyleHolder extends RecyclerView.ViewHolder {
        /**
         * Created with the holder and reused on every rebind, so a recycled holder keeps its
         * adapter.
         */
        final ShopByStyleAdapter adapter = new ShopByStyleAdapter(ShopByStyleDelegate.this.interaction);

        public ShopByStyleHolder(View view) {
            super(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
            recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        ShopByStyleHolder shopByStyleHolder = (ShopByStyleHolder) viewHolder;
        PfTextView pfTextView = (PfTextView) shopByStyleHolder.itemView.findViewById(R.id.tvheading);
        pfTextView.setText(clpItem.name);
        // The empty check also keeps subList(1, size) valid: one entry yields an empty list, while
        // none would throw. When the check fails, the adapter keeps its current items.
        if (clpItem.slideContent != null && !clpItem.slideContent.isEmpty()) {
            ArrayList<HorizontalScrollItem> content = clpItem.slideContent;
            ShopByStyleAdapter shopByStyleAdapter = shopByStyleHolder.adapter;
            // The first entry is left out of the horizontal list
            List<HorizontalScrollItem> subList = content.subList(1, content.size());
            shopByStyleAdapter.updateItems(subList);
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // Only items whose layout name is among the shop-by-style types are claimed.
        return kotlin.collections.CollectionsKt.contains((Iterable) FeedTypes.shopByStyleTypes(), clpItem.layoutName);
    }

    public ShopByStyleDelegate(FeedTypes.HomeInteraction homeInteraction) {
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ShopByStyleHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_shop_by_style));
    }
}
