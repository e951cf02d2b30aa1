/*
 * Assigns PriceViewHeader's two text views from the source view and clears them again on unbind.
 */
package com.app.pepperfry.cart.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PriceViewHeader_ViewBinding implements Unbinder
{
    private PriceViewHeader target;

    public PriceViewHeader_ViewBinding(PriceViewHeader target, View source)
    {
        this.target = target;

        // Each lookup throws when its id is absent from source, so the layout must contain both
        // views.
        target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", TextView.class);
        target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tvOfferAmount, "field 'tvOfferAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PriceViewHeader target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalItems = null;
        target.tvOfferAmount = null;
    }
}
