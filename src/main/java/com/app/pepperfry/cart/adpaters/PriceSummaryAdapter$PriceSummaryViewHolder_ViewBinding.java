/*
 * Connects the price-row holder's view fields to the views of an inflated row, and detaches them
 * again. The constructor looks up each view by resource id through Butter Knife's required-view
 * helpers, which throw when the id is not found in the row. unbind sets the same fields back to
 * null, so the holder stops referencing the views, and it can succeed only once per binding.
 */
package com.app.pepperfry.cart.adpaters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PriceSummaryAdapter$PriceSummaryViewHolder_ViewBinding implements Unbinder {
    private PriceSummaryAdapter.PriceSummaryViewHolder target;

    public PriceSummaryAdapter$PriceSummaryViewHolder_ViewBinding(PriceSummaryAdapter.PriceSummaryViewHolder target, View source) {
        this.target = target;
        // separator and viewCb stay plain Views, while the other lookups also check that the view
        // is of the given class.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.rlPriceSummary = Utils.findRequiredViewAsType(source, R.id.rlPriceSummary, "field 'rlPriceSummary'", RelativeLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvPriceAmount, "field 'tvAmount'", TextView.class);
        target.tvIncTaxes = Utils.findRequiredViewAsType(source, R.id.tvIncTaxes, "field 'tvIncTaxes'", TextView.class);
        target.viewCb = Utils.findRequiredView(source, R.id.viewCb, "field 'viewCb'");
        target.tvExtraCb = Utils.findRequiredViewAsType(source, R.id.tvCashback, "field 'tvExtraCb'", TextView.class);
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
    }

    public void unbind() {
        PriceSummaryAdapter.PriceSummaryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields marks this binding as spent, which is what makes a
        // second unbind fail at the check above.
        this.target = null;
        target.separator = null;
        target.rlPriceSummary = null;
        target.ivInfo = null;
        target.tvText = null;
        target.tvAmount = null;
        target.tvIncTaxes = null;
        target.viewCb = null;
        target.tvExtraCb = null;
        target.ivTip = null;
    }
}
