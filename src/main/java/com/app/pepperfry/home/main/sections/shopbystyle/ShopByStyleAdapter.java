/*
 * Shows the images of a shop-by-style section and reports taps on them. Items come in through
 * updateItems, which copies the list before handing it to ListAdapter for diffing with the home
 * diff callback. Binding loads an image into each cell, and a tap forwards the tapped entry's URL
 * to the interaction.
 */
package com.app.pepperfry.home.main.sections.shopbystyle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.home.main.feed.FeedTypes;

import java.util.Collection;
import java.util.List;

public final class ShopByStyleAdapter extends ListAdapter {
    final FeedTypes.HomeInteraction interaction;

    public final class ShopByStyleItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ShopByStyleItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Taps on a holder with no adapter position (-1), as while it is being removed, are
            // ignored.
            if (getAdapterPosition() != -1) {
                // Only the URL is sent, along with an empty ClpItem; the entry's name is not
                // passed.
                ShopByStyleAdapter.this.interaction.onItemClick(((HorizontalScrollItem) ShopByStyleAdapter.this.getItem(getAdapterPosition())).newUrl, new ClpItem());
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShopByStyleItemHolder shopByStyleItemHolder = (ShopByStyleItemHolder) viewHolder;
        HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) getItem(position);
        View view = shopByStyleItemHolder.itemView;
        // The image field is used when set and the image path otherwise; with neither, nothing is
        // loaded.
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.image)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivImage), horizontalScrollItem.image, false);
            return;
        }
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.imagePath)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivImage), horizontalScrollItem.imagePath, false);
        }
    }

    public ShopByStyleAdapter(FeedTypes.HomeInteraction homeInteraction) {
        super(new FeedTypes.HomeDiffCallback());
        this.interaction = homeInteraction;
    }

    public final void updateItems(List<HorizontalScrollItem> list) {
        // The copy gives ListAdapter a new list each time, which it needs to start a diff. It also
        // detaches the shown list from the caller's sublist view.
        submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShopByStyleItemHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_shopbystyle_image));
    }
}
