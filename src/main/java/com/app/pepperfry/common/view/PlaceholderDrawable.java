/*
 * Solid-colour drawable whose size follows a numeric type. Types 1, 2 and 3 give fixed bounds and
 * intrinsic sizes of 20×10, 10×11 and 50×50. Any other type falls back to ColorDrawable's
 * intrinsic sizes. The no-argument constructor uses type 2 and placeholder_color1, read through
 * the application instance.
 */
package com.app.pepperfry.common.view;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;

public final class PlaceholderDrawable extends ColorDrawable {
    /**
     * The field is public and can be written directly, but only setType also reapplies the bounds.
     */
    public int type;

    public PlaceholderDrawable() {
        this(ContextCompat.getColor(PfApplication.getInstance(), R.color.placeholder_color1), 2);
    }

    public PlaceholderDrawable(int color, int type) {
        super(color);
        this.type = type;
        applyBounds();
    }

    public final void setType(int type) {
        this.type = type;
        applyBounds();
    }

    /**
     * An unknown type leaves the current bounds as they are, so going from type 3 to 7 keeps
     * 0,0,50,50.
     */
    private void applyBounds() {
        switch (this.type) {
            case 1:
                setBounds(0, 0, 20, 10);
                break;
            case 2:
                setBounds(0, 0, 10, 11);
                break;
            case 3:
                setBounds(0, 0, 50, 50);
                break;
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        switch (this.type) {
            case 1:
                return 20;
            case 2:
                return 10;
            case 3:
                return 50;
            default:
                return super.getIntrinsicWidth();
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        switch (this.type) {
            case 1:
                return 10;
            case 2:
                return 11;
            case 3:
                return 50;
            default:
                return super.getIntrinsicHeight();
        }
    }
}
