/*
 * Shows the items of one brand collection in a RecyclerView, as a grid or, when the layout is
 * "2x1", as a list. When the model's display cap is below the item count, only that many rows
 * appear, and the last row becomes a locked summary card. That card shows the view-all and
 * collection labels and a count of the hidden items. Each holder stores its item and lock flag in
 * bind, and a tap on an unlocked row logs two analytics events and navigates to the item's url
 * when one is set.
 */
package com.app.pepperfry.collection.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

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
import java.util.Collection;
import java.util.List;

public final class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {

    /**
     * Starts as an empty list so that getItemCount and the constructor's size check work when the
     * model carries no items.
     */
    List<CollectionDataItemModel> items = new ArrayList();
    /**
     * Number of rows to show; -1 or 0 means every item is shown and no summary card is used.
     */
    int visibleCount;
    String header;
    String description;
    private String layoutType;

    @Override
    public void onBindViewHolder(@NotNull CollectionViewHolder paramViewHolder, int paramInt) {
        Intrinsics.checkParameterIsNotNull(paramViewHolder, "holder");
        CollectionDataItemModel model = items.get(paramInt);
        View itemView = paramViewHolder.itemView;

        // The last visible item becomes a "view all" card showing how many items are hidden
        if (visibleCount != -1 && visibleCount != 0 && paramInt == visibleCount - 1) {
            // Passing true locks the holder, so a tap on this card does nothing.
            paramViewHolder.bind(model, true);
            PfTextView tvIconHeader = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            PfTextView headerForContext = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            tvIconHeader.setTextColor(ContextCompat.getColor(headerForContext.getContext(), R.color.colorPrimary_end));
            // The null check lets a layout without tvRestrict skip the hidden-item count.
            if (itemView.findViewById(R.id.tvRestrict) != null) {
                PfTextView view = (PfTextView) itemView.findViewById(R.id.tvRestrict);
                ViewExtensionsKt.show(view);
                PfTextView restrictForContext = (PfTextView) itemView.findViewById(R.id.tvRestrict);
                // The count is the number of items not shown, e.g. 10 - 4 = 6.
                String restrictText = restrictForContext.getContext().getString(R.string.restrict_text, items.size() - visibleCount);
                PfTextView tvRestrict = (PfTextView) itemView.findViewById(R.id.tvRestrict);
                tvRestrict.setText(restrictText);
            }

            PfTextView tvIconHeaderLast = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            // The card shows the collection's labels instead of the item's own name and
            // description, but it keeps the item's image.
            tvIconHeaderLast.setText(header);
            PfTextView tvIconDesc = (PfTextView) itemView.findViewById(R.id.tv_icon_desc);
            tvIconDesc.setText(description);


        } else {
            // Holders are recycled, so this branch must undo the summary card's color and clear
            // and hide tvRestrict; otherwise an ordinary row could still show the hidden-item
            // count.
            paramViewHolder.bind(model, false);
            PfTextView headerView = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            PfTextView lookupView = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            headerView.setTextColor(ContextCompat.getColor(lookupView.getContext(), R.color.text_color_primary));
            if (itemView.findViewById(R.id.tvRestrict) != null) {
                PfTextView tvRestrict = (PfTextView) itemView.findViewById(R.id.tvRestrict);
                lookupView = (PfTextView) itemView.findViewById(R.id.tvRestrict);
                Intrinsics.checkExpressionValueIsNotNull(lookupView, "tvRestrict");
                tvRestrict.setText("");
                ViewExtensionsKt.hide((PfTextView) itemView.findViewById(R.id.tvRestrict));
            }

            PfTextView tvIconHeaderLast = (PfTextView) itemView.findViewById(R.id.tv_icon_header);
            tvIconHeaderLast.setText(model.name);
            PfTextView tvIconDesc = (PfTextView) itemView.findViewById(R.id.tv_icon_desc);
            tvIconDesc.setText(model.description);

        }
        // The image is loaded on both branches, so every row, the summary card included, shows its
        // item's picture.
        ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(R.id.iv_icon), model.image, false);
    }

    @NotNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NotNull ViewGroup paramViewGroup, int paramInt) {
        Intrinsics.checkParameterIsNotNull(paramViewGroup, "parent");

        int resource = R.layout.item_inhouse_collection_grid;
        // The match ignores case, so "2X1" also picks the list layout; any other value gives the
        // grid.
        if (StringsKt.equals("2x1", layoutType, true)) {
            resource = R.layout.item_collections_list;
        }
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(resource, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…tResource, parent, false)");
        return new CollectionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        } else {
            // With 10 items capped at 4 this returns 4; with no cap (-1 or 0) it returns all 10.
            return visibleCount != 0 && visibleCount != -1 ? visibleCount : items.size();
        }
    }


    public CollectionAdapter(BrandCollectionDataModel collectionDataModel) {
        super();

        Intrinsics.checkParameterIsNotNull(collectionDataModel, "collectionDataModel");
        // The model's list is used only when isNotEmptyList accepts it, and the adapter then holds
        // that list object itself; otherwise the empty default stays and no rows are shown.
        if (PrimitiveExtensions.isNotEmptyList(collectionDataModel.collectionDataItems)) {
            List<CollectionDataItemModel> dataItems = (List) collectionDataModel.collectionDataItems;
            if (dataItems == null) {
                Intrinsics.throwNpe();
            }

            items = dataItems;
        }

        // A cap is set only when it is below the item count: maxDisplayCount 4 with 10 items gives
        // 4, while 12 with 10 items gives -1 and all 10 items show.
        visibleCount = !((Collection) items).isEmpty() && collectionDataModel.maxDisplayCount < items.size() ? collectionDataModel.maxDisplayCount : -1;
        header = collectionDataModel.viewAllLabel;
        description = collectionDataModel.collectionLabel;
        layoutType = collectionDataModel.layout;


    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Set to true only for the summary card, whose taps are ignored.
         */
        private boolean locked;
        private CollectionDataItemModel item;

        @Override
        public void onClick(View view) {
            if (!locked) {
                String label = "";
                String itemName = this.item != null ? this.item.name : null;
                // The label is always empty, and itemName is null if bind has not run yet.
                AnalyticsTracker.trackCollectionView(label, itemName);
                if (this.item != null) {
                    String url = this.item.url;
                    if (url != null) {
                        // Navigation happens only when both the item and its url are set.
                        Navigator.getInstance().navigate(url, (Bundle) null);
                    }
                }


                PfApplication application = PfApplication.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(application, "PfApplication.getInstance()");
                Context ctx = application.getApplicationContext();
                String eventName = "Collection Click";
                String eventLabel = "";
                String category = "House brand CLIP";
                // This event is sent even when there was no url to navigate to, with the
                // application context, so no activity reference is kept.
                AnalyticsTracker2.trackEvent(ctx, eventName, eventLabel, itemName, category);
            }
        }

        public final void bind(@NotNull CollectionDataItemModel model, boolean displayDiscount) {
            Intrinsics.checkParameterIsNotNull(model, "model");

            // bind stores the item and lock flag for onClick; the views themselves are filled in
            // onBindViewHolder.
            this.item = model;
            this.locked = displayDiscount;
        }

        public CollectionViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target.
            itemView.setOnClickListener((View.OnClickListener) this);
        }
    }
}
