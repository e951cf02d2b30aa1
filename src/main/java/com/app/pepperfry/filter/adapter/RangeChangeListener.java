/*
 * Copies user drags of a range seek bar into the row's min and max text fields as whole numbers,
 * writing a field only when its trimmed text differs from the new value. Those writes run the
 * fields' text handlers, which validate the values and report them to the interaction.
 */
package com.app.pepperfry.filter.adapter;

import android.widget.EditText;

import com.app.pepperfry.base.AppLogger;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class RangeChangeListener implements OnRangeChangedListener {
    final RangeAdapterDelegate delegate;
    /**
     * minP and maxP are the bound item's values and are used here only in log messages.
     */
    final float minP;
    final EditText minText;
    final float maxP;
    final EditText maxText;

    RangeChangeListener(RangeAdapterDelegate rangeAdapterDelegate, float minP, EditText minText, float maxP, EditText maxText) {
        this.delegate = rangeAdapterDelegate;
        this.minP = minP;
        this.minText = minText;
        this.maxP = maxP;
        this.maxText = maxText;
    }

    @Override
    public final void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // Only user drags are copied; other range changes leave the fields untouched.
        if (isFromUser) {
            // The cast truncates, so a thumb at 35.8 writes "35".
            String minValue = String.valueOf((int) leftValue);
            // Skipped when the field already shows this value. Setting the text fires the min
            // watcher again.
            if (!Intrinsics.areEqual(ViewExtensionsKt.getTrimmedText(this.minText), minValue)) {
                AppLogger appLogger = AppLogger.instance;
                AppLogger.logMessage(this.delegate.tag, "onRangeChanged minVal: " + minValue + " minP: " + this.minP);
                this.minText.setText(minValue);
            }
            String maxValue = String.valueOf((int) rightValue);
            // The same check applies to the max side. Returning early leaves the max field
            // unchanged.
            if (Intrinsics.areEqual(ViewExtensionsKt.getTrimmedText(this.maxText), maxValue)) {
                return;
            }
            AppLogger appLogger = AppLogger.instance;
            AppLogger.logMessage(this.delegate.tag, "onRangeChanged maxVal: " + maxValue + " maxP:" + this.maxP);
            this.maxText.setText(maxValue);
        }
    }
}
