/*
 * Binds the fragment's annotated view fields to views in a layout, wires the price header tap, and
 * clears the fields again later. The constructor looks up each id in source and assigns the result
 * to the matching field on target; ButterKnife's Utils throws if a required view is missing or has
 * the wrong type. unbind nulls every field that the constructor set and may be called only once.
 */
package com.app.pepperfry.checkout.retry;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class RetryPaymentFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in; unbind sets it to null, and a null value marks the
     * bindings as already cleared.
     */
    private RetryPaymentFragment target;

    /**
     * Holds the price header view that carries the click listener.
     */
    private View priceHeaderView;

    public RetryPaymentFragment_ViewBinding(RetryPaymentFragment target, View source) {
        this.target = target;
        target.vApplyCoupon = Utils.findRequiredView(source, R.id.viewApplyCoupon, "field 'vApplyCoupon'");
        target.llGrowTree = Utils.findRequiredView(source, R.id.llGrowTree, "field 'llGrowTree'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNumOfItems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_items, "field 'tvNumOfItems'", TextView.class);
        // One lookup serves both the field and the click method, so a failure message names both;
        // castView then checks that the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_you_pay_price, "field 'tvYouPayPrice' and method 'OnClickPriceHeader'");
        target.tvYouPayPrice = Utils.castView(view, R.id.tv_you_pay_price, "field 'tvYouPayPrice'", TextView.class);
        priceHeaderView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another,
        // so a quick double tap toggles the price summary only once.
        priceHeaderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.OnClickPriceHeader();
            }
        });
        target.rvPriceSummary = Utils.findRequiredViewAsType(source, R.id.rv_price_summary, "field 'rvPriceSummary'", RecyclerView.class);
        target.labelShippingAdd = Utils.findRequiredViewAsType(source, R.id.labelShippingAdd, "field 'labelShippingAdd'", TextView.class);
        target.tvShippingChange = Utils.findRequiredViewAsType(source, R.id.tvShippingChange, "field 'tvShippingChange'", TextView.class);
        target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextView.class);
        target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextView.class);
        target.tvShippingMobile = Utils.findRequiredViewAsType(source, R.id.tvShippingMobile, "field 'tvShippingMobile'", TextView.class);
        target.tvChoosePaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvChoosePaymentMethod, "field 'tvChoosePaymentMethod'", TextView.class);
        target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
        target.labelBillingAdd = Utils.findRequiredViewAsType(source, R.id.labelBillingAdd, "field 'labelBillingAdd'", TextView.class);
        target.tvBillingChange = Utils.findRequiredViewAsType(source, R.id.tvBillingChange, "field 'tvBillingChange'", TextView.class);
        target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", TextView.class);
        target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextView.class);
        target.tvBillingMobile = Utils.findRequiredViewAsType(source, R.id.tvBillingMobile, "field 'tvBillingMobile'", TextView.class);
        target.tvSameAsShipping = Utils.findRequiredViewAsType(source, R.id.tvSameAsShipping, "field 'tvSameAsShipping'", TextView.class);
        // Plain View fields such as this one and vApplyCoupon use findRequiredView, which checks
        // only that the view is present, not its type.
        target.nsvContainer = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
        target.rvCartItems = Utils.findRequiredViewAsType(source, R.id.rvCartItems, "field 'rvCartItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RetryPaymentFragment target = this.target;
        // A second call throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, so any code that reads these views after unbind
        // would throw NullPointerException.
        target.vApplyCoupon = null;
        target.llGrowTree = null;
        target.toolbar = null;
        target.tvNumOfItems = null;
        target.tvYouPayPrice = null;
        target.rvPriceSummary = null;
        target.labelShippingAdd = null;
        target.tvShippingChange = null;
        target.tvShippingName = null;
        target.tvShippingAddress = null;
        target.tvShippingMobile = null;
        target.tvChoosePaymentMethod = null;
        target.rvPaymentMethods = null;
        target.labelBillingAdd = null;
        target.tvBillingChange = null;
        target.tvBillingName = null;
        target.tvBillingAddress = null;
        target.tvBillingMobile = null;
        target.tvSameAsShipping = null;
        target.nsvContainer = null;
        target.rvCartItems = null;
    }
}
