/*
 * Reacts to edits of a range row's max field by passing the text to the interaction's deselect
 * call. The returned RangeFieldValidation decides whether the right thumb of the seek bar moves or
 * the max field is marked with an error. RangeAdapterDelegate creates one on each bind and
 * registers it as the callback of the field's text watcher.
 */
package com.app.pepperfry.filter.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.base.AppLogger;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.filter.validation.RangeFieldValidation;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MaxTextHandler extends Lambda implements Function1 {
    final View itemView;
    final RangeAdapterDelegate.RangeViewHolder holder;
    final ClipFilterItemModel item;

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        // An adapter position of -1 means the holder is not bound to an item, so text changes
        // arriving then are ignored.
        if (this.holder.getAdapterPosition() >= 0) {
            AppLogger appLogger = AppLogger.instance;
            AppLogger.logMessage(this.holder.delegate.tag, "bind maxTextC: " + this.item.label + " " + text);
            LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.llDimenMax);
            // The border is reset before validating, so an earlier error clears as soon as a valid
            // value arrives.
            linearLayout.setBackground(this.holder.normalBackground);
            RangeFieldValidation deselect = this.holder.delegate.interaction.deselect(this.item, text);
            if (deselect.fieldValid) {
                RangeSeekBar rangeSeekBar = (RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange);
                SeekBar rightSeekBar = rangeSeekBar.getRightSeekBar();
                // The left thumb is passed back at its current progress, and the bar is only
                // updated when the validated value differs from the right thumb, so typing a value
                // the bar already shows changes nothing.
                if (rightSeekBar.getProgress() != deselect.fieldValue) {
                    ((RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange)).setValue(((RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange)).getLeftSeekBar().getProgress(), deselect.fieldValue);
                }
                // When the field is valid but the range is not, the error text keeps whatever
                // visibility it had.
                if (deselect.rangeValid) {
                    ViewExtensionsKt.hide((PfTextView) this.itemView.findViewById(R.id.tvError));
                }
            } else {
                // An invalid field gets the error border on the max layout and shows the shared
                // error text.
                RangeAdapterDelegate.RangeViewHolder rangeViewHolder = this.holder;
                LinearLayout errorLayout = (LinearLayout) this.itemView.findViewById(R.id.llDimenMax);
                PfTextView errorText = (PfTextView) this.itemView.findViewById(R.id.tvError);
                rangeViewHolder.showError(errorLayout, errorText);
            }
        }
        return Unit.INSTANCE;
    }

    MaxTextHandler(View view, RangeAdapterDelegate.RangeViewHolder rangeViewHolder, ClipFilterItemModel clipFilterItemModel) {
        super(1);
        this.itemView = view;
        this.holder = rangeViewHolder;
        this.item = clipFilterItemModel;
    }
}
