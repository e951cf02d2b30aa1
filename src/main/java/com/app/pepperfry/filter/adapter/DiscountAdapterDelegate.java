/*
 * Renders filter items whose type is "radio" as rows with a radio button and an optional count.
 * onBindViewHolder writes the label and the checked state, then attaches a CheckedChangeListener
 * that reports the row to the FilterAdapter.Interaction through the holder's delegate field. The
 * count view is shown only for items with no subCatUrl; otherwise it is made invisible.
 */
package com.app.pepperfry.filter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.delegate.adapter.ListItemAdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountAdapterDelegate extends ListItemAdapterDelegate {
    final FilterAdapter.Interaction interaction;

    public DiscountAdapterDelegate(FilterAdapter.Interaction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final boolean isForViewType(Object item, List items) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) item;
        // The item is cast without a check, so an object that is not a ClipFilterItemModel throws
        // ClassCastException; areEqual yields false for a null filterType.
        return Intrinsics.areEqual("radio", clipFilterItemModel.filterType);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Each row is inflated from the discount option layout into the parent.
        return new DiscountViewHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_discount_filter_option));
    }

    @Override
    public final void onBindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        ClipFilterItemModel filterItem = (ClipFilterItemModel) item;
        DiscountViewHolder discountViewHolder = (DiscountViewHolder) viewHolder;
        View labelItemView = discountViewHolder.itemView;
        RadioButton labelButton = (RadioButton) labelItemView.findViewById(R.id.rbFilterDiscountOption);
        if (labelButton != null) {
            labelButton.setText(filterItem.label);
        }
        View checkedItemView = discountViewHolder.itemView;
        RadioButton checkedButton = (RadioButton) checkedItemView.findViewById(R.id.rbFilterDiscountOption);
        if (checkedButton != null) {
            // The listener is removed before setChecked so that restoring the bound selection on a
            // recycled row does not report a click for the old or the new item.
            checkedButton.setOnCheckedChangeListener(null);
            checkedButton.setChecked(filterItem.selected);
        }
        View listenerItemView = discountViewHolder.itemView;
        RadioButton listenerButton = (RadioButton) listenerItemView.findViewById(R.id.rbFilterDiscountOption);
        if (listenerButton != null) {
            // A new listener is made on each bind; it holds the holder rather than a position, so
            // the index it reports is the one current when the button is checked.
            listenerButton.setOnCheckedChangeListener(new CheckedChangeListener(discountViewHolder));
        }
        // Items with a null or empty subCatUrl show the row and the count; items that have one
        // only make the count invisible and leave the row's visibility as it is.
        if (!PrimitiveExtensions.isNotNullOrEmpty(filterItem.subCatUrl)) {
            ViewExtensionsKt.show(discountViewHolder.itemView);
            // A count of 12 shows "12"; a zero or negative count clears the text, but the count
            // view is still shown below.
            if (filterItem.count > 0) {
                View countItemView = discountViewHolder.itemView;
                PfTextView countText = (PfTextView) countItemView.findViewById(R.id.tvCount);
                if (countText != null) {
                    countText.setText(String.valueOf(filterItem.count));
                }
            } else {
                View emptyCountItemView = discountViewHolder.itemView;
                PfTextView emptyCountText = (PfTextView) emptyCountItemView.findViewById(R.id.tvCount);
                if (emptyCountText != null) {
                    emptyCountText.setText("");
                }
            }
            View shownCountItemView = discountViewHolder.itemView;
            PfTextView shownCountText = (PfTextView) shownCountItemView.findViewById(R.id.tvCount);
            if (shownCountText != null) {
                ViewExtensionsKt.show(shownCountText);
                return;
            }
            return;
        }
        View hiddenCountItemView = discountViewHolder.itemView;
        PfTextView hiddenCountText = (PfTextView) hiddenCountItemView.findViewById(R.id.tvCount);
        if (hiddenCountText != null) {
            ViewExtensionsKt.makeInvisible(hiddenCountText);
        }
    }

    /**
     * Gives each row's check listener access to the delegate's interaction through its delegate
     * field.
     */
    public final class DiscountViewHolder extends RecyclerView.ViewHolder {
        // the enclosing delegate, read by the check listener
        final DiscountAdapterDelegate delegate = DiscountAdapterDelegate.this;

        public DiscountViewHolder(View view) {
            super(view);
        }
    }
}
