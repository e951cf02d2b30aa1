/*
 * Reacts to edits of a range row's min field by passing the text to the interaction's select call.
 * The returned RangeFieldValidation decides whether the left thumb of the seek bar moves or the
 * min field is marked with an error. It mirrors MaxTextHandler and differs only in the call, the
 * thumb and the field layout it uses.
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

final class MinTextHandler extends Lambda implements Function1 {
    final View itemView;
    final RangeAdapterDelegate.RangeViewHolder holder;
    final ClipFilterItemModel item;

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        // A holder with an adapter position of -1 is not bound to an item, so the edit is ignored.
        if (this.holder.getAdapterPosition() >= 0) {
            AppLogger appLogger = AppLogger.instance;
            AppLogger.logMessage(this.holder.delegate.tag, "bind minTextC: " + this.item.label + " " + text);
            LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.llDimenMin);
            // Clearing the error border first lets a valid value remove an earlier error.
            linearLayout.setBackground(this.holder.normalBackground);
            RangeFieldValidation select = this.holder.delegate.interaction.select(this.item, text);
            if (select.fieldValid) {
                RangeSeekBar rangeSeekBar = (RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange);
                SeekBar leftSeekBar = rangeSeekBar.getLeftSeekBar();
                // Only a changed value moves the left thumb; the right thumb is passed back at its
                // current progress.
                if (leftSeekBar.getProgress() != select.fieldValue) {
                    ((RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange)).setValue(select.fieldValue, ((RangeSeekBar) this.itemView.findViewById(R.id.rsbDimensionRange)).getRightSeekBar().getProgress());
                }
                // A valid field inside an invalid range leaves the error text as it was.
                if (select.rangeValid) {
                    ViewExtensionsKt.hide((PfTextView) this.itemView.findViewById(R.id.tvError));
                }
            } else {
                // An invalid field gets the error border on the min layout and shows the shared
                // error text.
                RangeAdapterDelegate.RangeViewHolder rangeViewHolder = this.holder;
                LinearLayout errorLayout = (LinearLayout) this.itemView.findViewById(R.id.llDimenMin);
                PfTextView errorText = (PfTextView) this.itemView.findViewById(R.id.tvError);
                rangeViewHolder.showError(errorLayout, errorText);
            }
        }
        return Unit.INSTANCE;
    }

    MinTextHandler(View view, RangeAdapterDelegate.RangeViewHolder rangeViewHolder, ClipFilterItemModel clipFilterItemModel) {
        super(1);
        this.itemView = view;
        this.holder = rangeViewHolder;
        this.item = clipFilterItemModel;
    }
}
