/*
 * Shows a list of ImageLinkModel tiles, each a heading over an optional thumbnail, and reports
 * taps through the landing listener. Callers hand data to setItems, which submits a copy to
 * ListAdapter. The diff callback decides which rows rebind, and onBindViewHolder fills each row
 * from getItem. One LayoutParams object is built in the constructor and shared by every row and
 * holder, so its width and margins apply to all tiles at once. A tap looks up the holder's current
 * position and passes that item's url to onLinkClick.
 */
package com.app.pepperfry.ocmetalist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.defaults.PlaceholderDefaults;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.ImageLinkModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MetaItemAdapter extends ListAdapter {
    final LandingAdapter.LandingAdapterListener interaction;
    /**
     * Shared by all rows. Its width is cardWidth / 3 with integer division, so a cardWidth of 1000
     * gives 333 per tile, and the holder constructor sets its margins.
     */
    final android.widget.LinearLayout.LayoutParams itemLayoutParams;


    public MetaItemAdapter(LandingAdapter.LandingAdapterListener interaction) {
        super(new MetaItemDiffCallback());

        this.interaction = interaction;
        // each item takes a third of the width, height wraps its content
        this.itemLayoutParams = new LinearLayout.LayoutParams(PlaceholderDefaults.cardWidth / 3, -2);
    }

    public final void setItems(List<ImageLinkModel> data) {
        // The list is passed through CollectionsKt.toMutableList before submission, so DiffUtil compares against that
        // result rather than the caller's list.
        submitList(kotlin.collections.CollectionsKt.toMutableList(data));
    }

    @Override
    public final MetaItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MetaItemHolder(ViewExtensionsKt.inflate2(parent, R.layout.layout_oc_metalist_item));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MetaItemHolder metaItemHolder = (MetaItemHolder) holder;
        Object item = getItem(position);
        ImageLinkModel imageLinkModel = (ImageLinkModel) item;
        View view = metaItemHolder.itemView;

        LinearLayout linearLayout = view.findViewById(R.id.llOCMetaList);
        // Every row receives this same instance, so a change to it affects all tiles.
        linearLayout.setLayoutParams(itemLayoutParams);
        PfTextView pfTextView = view.findViewById(R.id.tvHeading);
        pfTextView.setText(imageLinkModel.label);
        // PrimitiveExtensions.isNotNullOrEmpty is true for a string with text, so the image loads
        // only when the tile has an image address.
        if (PrimitiveExtensions.isNotNullOrEmpty(imageLinkModel.image))
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivThumbnail), imageLinkModel.image, false);
    }

    static final class MetaItemDiffCallback extends DiffUtil.ItemCallback {
        public MetaItemDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ImageLinkModel oldItem = (ImageLinkModel) oldObject;
            ImageLinkModel newItem = (ImageLinkModel) newObject;
            // Items with equal image addresses, including two null ones, count as the same tile,
            // so the image acts as the identity.
            return Intrinsics.areEqual(oldItem.image, newItem.image);
        }

        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ImageLinkModel oldItem = (ImageLinkModel) oldObject;
            ImageLinkModel newItem = (ImageLinkModel) newObject;
            // Only the label is compared for contents. When it differs for the same image,
            // DiffUtil rebinds that row.
            return Intrinsics.areEqual(oldItem.label, newItem.label);
        }
    }

    public final class MetaItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public MetaItemHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            // Margins are set on the shared params, not on a per-view copy, so each new holder
            // rewrites the same values for every row: left 4, top 8, right 4, bottom 0.
            itemLayoutParams.setMargins(4, 8, 4, 0);
        }

        @Override
        public final void onClick(View v) {
            // -1: the holder has no adapter position
            if (getAdapterPosition() == -1) {
                return;
            }

            // The position is read again after the check, and the item's url is what onLinkClick
            // receives.
            ImageLinkModel clicked = (ImageLinkModel) getItem(getAdapterPosition());
            interaction.onLinkClick(clicked.url);

        }
    }
}
