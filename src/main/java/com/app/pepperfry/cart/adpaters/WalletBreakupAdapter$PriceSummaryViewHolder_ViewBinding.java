/*
 * Connects the wallet-breakup holder's view fields to the views of an inflated price-detail row,
 * and detaches them again. Each view is looked up by resource id with Butter Knife's required-view
 * helpers, which throw if the id is missing. unbind nulls the same fields and works once per
 * binding.
 */
package com.app.pepperfry.cart.adpaters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class WalletBreakupAdapter$PriceSummaryViewHolder_ViewBinding implements Unbinder {
    private WalletBreakupAdapter.PriceSummaryViewHolder target;

    public WalletBreakupAdapter$PriceSummaryViewHolder_ViewBinding(WalletBreakupAdapter.PriceSummaryViewHolder target, View source) {
        this.target = target;
        // This holder has no rlPriceSummary field, so the row's container is not bound here even
        // though it is the same layout.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvPriceAmount, "field 'tvAmount'", TextView.class);
        target.tvIncTaxes = Utils.findRequiredViewAsType(source, R.id.tvIncTaxes, "field 'tvIncTaxes'", TextView.class);
        target.viewCb = Utils.findRequiredView(source, R.id.viewCb, "field 'viewCb'");
        target.tvExtraCb = Utils.findRequiredViewAsType(source, R.id.tvCashback, "field 'tvExtraCb'", TextView.class);
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
    }

    public void unbind() {
        WalletBreakupAdapter.PriceSummaryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind throw at the check above.
        this.target = null;
        target.separator = null;
        target.ivInfo = null;
        target.tvText = null;
        target.tvAmount = null;
        target.tvIncTaxes = null;
        target.viewCb = null;
        target.tvExtraCb = null;
        target.ivTip = null;
    }
}
