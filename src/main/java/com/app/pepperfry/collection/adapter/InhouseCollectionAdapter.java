/*
 * Binds collection items into list or grid rows and can cut the list short with a final "view all"
 * tile. The constructor derives restrictPosition from the model's maxDisplayCount, and
 * getItemCount uses it to cap the rows. onBindViewHolder turns the last capped row into the tile.
 * Each ItemViewHolder records whether it is that tile, so onClick either hands the item to the
 * ItemClickListener or tracks the click and navigates to the collection itself.
 */
package com.app.pepperfry.collection.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.brandclip.BrandCollectionDataModel;
import com.app.pepperfry.brandclip.CollectionDataItemModel;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.ArrayList;
import java.util.List;

public final class InhouseCollectionAdapter extends RecyclerView.Adapter<InhouseCollectionAdapter.ItemViewHolder> {
    /**
     * Refers to the model's own list when it is non-empty, otherwise to a new empty list.
     */
    List<CollectionDataItemModel> items;
    private String layoutType;
    private final ItemClickListener clickListener;
    private final String screenName;
    String headerText, descriptionText;
    /**
     * Number of rows shown when the list is truncated, or -1 when the whole list is shown.
     */
    int restrictPosition;

    public InhouseCollectionAdapter(BrandCollectionDataModel collectionDataModel, String screenName, ItemClickListener clickListener) {
        this.screenName = screenName;
        this.clickListener = clickListener;
        items = new ArrayList<>();
        if (PrimitiveExtensions.isNotEmptyList(collectionDataModel.collectionDataItems)) {
            items = collectionDataModel.collectionDataItems;
        }
        // Set only when there are items and maxDisplayCount is below their count. For example, 10
        // items with maxDisplayCount 4 gives 4, while a maxDisplayCount of 10 or more gives -1.
        restrictPosition = !items.isEmpty() && collectionDataModel.maxDisplayCount < items.size() ? collectionDataModel.maxDisplayCount : -1;
        headerText = collectionDataModel.viewAllLabel;
        descriptionText = collectionDataModel.collectionLabel;
        layoutType = collectionDataModel.layout;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout "2x1", in any case, inflates the list row; any other value, null included,
        // inflates the grid cell.
        int layoutResource = StringsKt.equals("2x1",layoutType,true)  ? R.layout.item_inhouse_collection_list :R.layout.item_inhouse_collection_grid;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return new ItemViewHolder(itemView, screenName, clickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        CollectionDataItemModel collectionDataItemModel = items.get(position);
        // Binding as a normal row first resets the flag a recycled holder may carry from an
        // earlier tile.
        itemViewHolder.bind(collectionDataItemModel, false);
        View view = itemViewHolder.itemView;
        boolean isRestrictionApply = restrictPosition != -1;
        // Only the last visible row of a truncated list becomes the tile, such as position 3 when
        // restrictPosition is 4. A restrictPosition of 0 never produces a tile.
        if (isRestrictionApply && restrictPosition != 0 && position == restrictPosition - 1) {
            itemViewHolder.bind(collectionDataItemModel, true);
            PfTextView tv_icon_header = (PfTextView) view.findViewById(R.id.tv_icon_header);
            tv_icon_header.setTextColor(ContextCompat.getColor(tv_icon_header.getContext(), R.color.colorPrimary_end));

            if (view.findViewById(R.id.tvRestrict) != null) {
                ViewExtensionsKt.clearText(view.findViewById(R.id.tvRestrict));
                PfTextView tvRestrict = (PfTextView) view.findViewById(R.id.tvRestrict);
                PfTextView tvRestrict2 = (PfTextView) view.findViewById(R.id.tvRestrict);
                // Shows how many items are hidden: with 10 items and restrictPosition 4 the string
                // receives 6.
                tvRestrict.setText((CharSequence) tvRestrict2.getContext().getString(R.string.restrict_text, items.size() - restrictPosition));
                tvRestrict.setVisibility(View.VISIBLE);
            }
            PfTextView tv_icon_header2 = (PfTextView) view.findViewById(R.id.tv_icon_header);
            tv_icon_header2.setText(headerText);
            PfTextView tv_icon_desc = (PfTextView) view.findViewById(R.id.tv_icon_desc);
            tv_icon_desc.setText(descriptionText);
        } else {

            // Rows are recycled, so a holder that last showed the tile must have its header
            // colour, restrict text, header and description reset here.
            PfTextView tv_icon_header = (PfTextView) view.findViewById(R.id.tv_icon_header);
            tv_icon_header.setTextColor((ContextCompat.getColor(tv_icon_header.getContext(), R.color.text_color_primary)));
            if (view.findViewById(R.id.tvRestrict) != null) {
                PfTextView tvRestrict = (PfTextView) view.findViewById(R.id.tvRestrict);
                tvRestrict.setText("");
                ViewExtensionsKt.hide(view.findViewById(R.id.tvRestrict));
            }
            PfTextView tv_icon_header2 = (PfTextView) view.findViewById(R.id.tv_icon_header);
            tv_icon_header2.setText(collectionDataItemModel.name);
            PfTextView tv_icon_desc = (PfTextView) view.findViewById(R.id.tv_icon_desc);
            tv_icon_desc.setText(collectionDataItemModel.description);
        }
        // Both the tile and the normal rows show the bound item's image.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.iv_icon), collectionDataItemModel.image, false);

    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()) return 0;
        // Both 0 and -1 mean no cap; otherwise the list ends at the tile row.
        if (restrictPosition == 0 || restrictPosition == -1) return items.size();
        return restrictPosition;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CollectionDataItemModel boundModel;
        private final String trackingName;
        private final ItemClickListener listener;
        private boolean restricted;

        public ItemViewHolder(View itemView, String trackingName, ItemClickListener listener) {
            super(itemView);
            this.trackingName = trackingName;
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(CollectionDataItemModel model, boolean restricted) {
            this.boundModel = model;
            this.restricted = restricted;
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks that arrive while the holder has no adapter position, for example
            // while it is being removed.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CollectionDataItemModel collectionDataItemModel = items.get(position);
            // The tile passes the item at its position to the listener and does nothing when there
            // is no listener; it skips analytics and navigation.
            if (restricted) {
                if (listener != null)
                    listener.onItemClick(collectionDataItemModel);
                return;
            }
            // A normal row logs a collection view, opens the item's url when it has one and logs a
            // "Collection Click" event, with both logs tagged with the screen name given to the
            // adapter.
            AnalyticsTracker.trackCollectionView(trackingName, boundModel != null ? boundModel.name : null);
            if (boundModel != null && boundModel.url != null) {
                Navigator.getInstance().navigate(boundModel.url, (Bundle) null);
            }
            AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "Collection Click", trackingName, boundModel != null ? boundModel.name : null, "House brand CLIP");
        }
    }

    public interface ItemClickListener {
        public void onItemClick(CollectionDataItemModel collectionItem);
    }
}
