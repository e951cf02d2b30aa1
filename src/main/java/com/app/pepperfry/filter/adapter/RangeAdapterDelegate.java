/*
 * Renders filter items of type "range" as a row with a title, a two-thumb seek bar, and min and
 * max text fields kept in step. Each bind sets up the bar from the item and swaps the holder's
 * text watchers for new MinTextHandler and MaxTextHandler instances. It then writes the item's
 * minD and maxD into the fields, installs a RangeChangeListener that copies thumb moves into the
 * fields, and finally resets the error state. Field edits flow to the FilterAdapter.Interaction
 * select and deselect calls, while bar drags flow into the fields and from there through the same
 * handlers.
 */
package com.app.pepperfry.filter.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.AppLogger;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.delegate.adapter.ListItemAdapterDelegate;
import com.jaygoo.widget.RangeSeekBar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RangeAdapterDelegate extends ListItemAdapterDelegate {
    final FilterAdapter.Interaction interaction;
    /**
     * Log tag that this delegate's handlers and listener read through the holder's delegate field.
     */
    final String tag;

    public RangeAdapterDelegate(FilterAdapter.Interaction interaction) {
        this.interaction = interaction;
        this.tag = "Filter RangeAdapterDelegate";
    }

    @Override
    public final boolean isForViewType(Object item, List items) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) item;
        // Only items whose filterType equals "range" bind here; a null type does not match.
        return Intrinsics.areEqual("range", clipFilterItemModel.filterType);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Each holder created here loads its two border drawables in its constructor.
        return new RangeViewHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_dimension_filter_option));
    }

    @Override
    public final void onBindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        ClipFilterItemModel filterItem = (ClipFilterItemModel) item;
        RangeViewHolder holder = (RangeViewHolder) viewHolder;
        AppLogger appLogger = AppLogger.instance;
        AppLogger.logMessage(holder.delegate.tag, "bind ".concat(String.valueOf(filterItem)));
        View itemView = holder.itemView;
        PfTextView titleView = (PfTextView) itemView.findViewById(R.id.tvDimensionTitle);
        titleView.setText(filterItem.label);
        // Equal bounds, for example min 40 and max 40, give the bar the range 40 to 41 and disable
        // it so it cannot be dragged. Distinct bounds re-enable it, which a recycled row needs
        // after showing a single-value item.
        if (filterItem.maxValue == filterItem.minValue) {
            // a range with a single value still needs a span on the seek bar
            ((RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange))
                    .setRange(filterItem.minValue, filterItem.maxValue + 1.0f, filterItem.interval);
            RangeSeekBar disabledBar = (RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange);
            disabledBar.setEnabled(false);
        } else {
            ((RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange))
                    .setRange(filterItem.minValue, filterItem.maxValue, filterItem.interval);
            RangeSeekBar enabledBar = (RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange);
            enabledBar.setEnabled(true);
        }
        ((RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange))
                .setValue(filterItem.minP, filterItem.maxP);
        // A recycled holder still carries the watcher from its previous item; removing it first
        // stops an edit from reaching that item's handler as well as the new one.
        if (holder.minWatcher != null) {
            AppLogger minLogger = AppLogger.instance;
            AppLogger.logMessage(holder.delegate.tag, "bind min not null " + filterItem.label);
            ((PfEditText) itemView.findViewById(R.id.edtDimensionMin))
                    .removeTextChangedListener(holder.minWatcher);
        }
        PfEditText minEdit = (PfEditText) itemView.findViewById(R.id.edtDimensionMin);
        // The returned watcher is kept so that the next bind can remove it.
        holder.minWatcher = ViewExtensionsKt.addTextWatcher(minEdit, new MinTextHandler(itemView, holder, filterItem));
        if (holder.maxWatcher != null) {
            AppLogger maxLogger = AppLogger.instance;
            AppLogger.logMessage(holder.delegate.tag, "bind max not null " + filterItem.label);
            ((PfEditText) itemView.findViewById(R.id.edtDimensionMax))
                    .removeTextChangedListener(holder.maxWatcher);
        }
        PfEditText maxEdit = (PfEditText) itemView.findViewById(R.id.edtDimensionMax);
        // Both watchers are in place before minD and maxD are written below, so those writes can
        // run the handlers and pass the bound values through select and deselect.
        holder.maxWatcher = ViewExtensionsKt.addTextWatcher(maxEdit, new MaxTextHandler(itemView, holder, filterItem));
        ((PfEditText) itemView.findViewById(R.id.edtDimensionMin))
                .setText(String.valueOf(filterItem.minD));
        ((PfEditText) itemView.findViewById(R.id.edtDimensionMax))
                .setText(String.valueOf(filterItem.maxD));
        // With a null or empty unit the unit views are not written.
        if (PrimitiveExtensions.isNotNullOrEmpty(filterItem.unit)) {
            PfTextView minUnitView = (PfTextView) itemView.findViewById(R.id.tvDimenMinUnit);
            minUnitView.setText(filterItem.unit);
            PfTextView maxUnitView = (PfTextView) itemView.findViewById(R.id.tvDimenMaxUnit);
            maxUnitView.setText(filterItem.unit);
        }
        RangeAdapterDelegate delegate = holder.delegate;
        RangeSeekBar rangeBar = (RangeSeekBar) itemView.findViewById(R.id.rsbDimensionRange);
        EditText minText = (PfEditText) itemView.findViewById(R.id.edtDimensionMin);
        float minProgress = filterItem.minP;
        EditText maxText = (PfEditText) itemView.findViewById(R.id.edtDimensionMax);
        float maxProgress = filterItem.maxP;
        // The new listener captures this item's minP and maxP and this row's two fields, and it
        // replaces the listener from any earlier bind.
        rangeBar.setOnRangeChangedListener(null);
        rangeBar.setOnRangeChangedListener(new RangeChangeListener(delegate, minProgress, minText, maxProgress, maxText));
        LinearLayout minLayout = (LinearLayout) itemView.findViewById(R.id.llDimenMin);
        // This runs after the field writes above, so the row starts with normal borders and hidden
        // error text even if the handlers flagged an error during binding.
        minLayout.setBackground(holder.normalBackground);
        LinearLayout maxLayout = (LinearLayout) itemView.findViewById(R.id.llDimenMax);
        maxLayout.setBackground(holder.normalBackground);
        ViewExtensionsKt.hide((PfTextView) itemView.findViewById(R.id.tvError));
    }

    /**
     * Holds the two border drawables, loaded once per holder, and the watchers attached at the
     * last bind, which stay null until the first bind.
     */
    public final class RangeViewHolder extends RecyclerView.ViewHolder {
        // the enclosing delegate, read by the text and range listeners
        final RangeAdapterDelegate delegate = RangeAdapterDelegate.this;
        private final Drawable errorBackground;
        final Drawable normalBackground;
        TextWatcher maxWatcher;
        TextWatcher minWatcher;

        public RangeViewHolder(View view) {
            super(view);
            View normalView = this.itemView;
            this.normalBackground = ContextCompat.getDrawable(normalView.getContext(), R.drawable.border_grey);
            View errorView = this.itemView;
            this.errorBackground = ContextCompat.getDrawable(errorView.getContext(), R.drawable.border_red_error_box);
        }

        // marks the field layout with the error border and shows the error text
        public final void showError(LinearLayout layout, TextView errorView) {
            layout.setBackground(this.errorBackground);
            ViewExtensionsKt.show(errorView);
        }
    }
}
