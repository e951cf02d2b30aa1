/*
 * Binds feed items whose layout name is in the image set to a titled horizontal list of images.
 * Each bind builds a new ImageAdapter keyed by the item's layout name. Image sizes and tap
 * handling therefore follow the bound item, even when the holder was created for another one. The
 * list shown is the slide content, or the more-details list when slide content is null or empty.
 */
package com.app.pepperfry.home.main.sections.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;
import com.app.pepperfry.home.main.spacing.RightSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public final class ImageSectionDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final FeedTypes.HomeInteraction interaction;

    public final class ImageSectionHolder extends RecyclerView.ViewHolder {
        public ImageSectionHolder(View view) {
            super(view);
            ((RecyclerView) view.findViewById(R.id.rvHorizontal)).addItemDecoration(new RightSpacingDecoration((byte) 0));
        }
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        ClpItem clpItem = (ClpItem) obj;
        ImageSectionHolder imageSectionHolder = (ImageSectionHolder) viewHolder;
        PfTextView pfTextView = (PfTextView) imageSectionHolder.itemView.findViewById(R.id.tvheading);
        pfTextView.setText(clpItem.name);
        // A new adapter is needed because the size code is fixed at construction, and a reused
        // holder may now show a section with a different layout name.
        ImageAdapter imageAdapter = new ImageAdapter(this.interaction, clpItem.layoutName);
        View view = imageSectionHolder.itemView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHorizontal);
        recyclerView.setAdapter(imageAdapter);
        // Slide content is shown when present, otherwise the more-details list
        ArrayList<HorizontalScrollItem> slideContent = clpItem.slideContent;
        if (slideContent != null && !slideContent.isEmpty()) {
            imageAdapter.updateItems(clpItem.slideContent);
            return;
        }
        ArrayList<HorizontalScrollItem> moreDetails = clpItem.moreDetails;
        // With both lists null or empty the new adapter is left with no items, so the section
        // shows only its heading.
        if (moreDetails != null && !moreDetails.isEmpty()) {
            imageAdapter.updateItems(clpItem.moreDetails);
        }
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        // The item is claimed only when its layout name is among the image types.
        return kotlin.collections.CollectionsKt.contains((Iterable) FeedTypes.imageTypes(), clpItem.layoutName);
    }

    public ImageSectionDelegate(FeedTypes.HomeInteraction homeInteraction) {
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ImageSectionHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.horizontal_recycler_with_header));
    }
}
