/*
 * Connects CartFragment's view fields to views found in an inflated layout, and routes taps on the
 * clickable ones to fragment methods. The constructor looks up each id in source, checks the
 * view's class and writes it into a field of the fragment. For a clickable view it also stores the
 * View in a private field of this binding and attaches a debounced listener that calls back into
 * the fragment. unbind later clears the fragment's fields and the stored target, and it may run
 * only once for each binding.
 */
package com.app.pepperfry.cart.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CartFragment target;

    /**
     * Holds the same view as target.tvCheck. This private View field, like the other stored
     * clickable views, is not cleared by unbind.
     */
    private View tvCheckView;

    private View tvYouPayPriceView;

    private View ivIconView;

    private View tvApplyView;

    /**
     * Every lookup here is required. Utils.findRequiredView throws an IllegalStateException
     * carrying the quoted description when the id is missing from source, and the AsType and
     * castView variants also throw when the view has a different class. So a layout that drops or
     * retypes one of these ids fails at bind time rather than leaving a null field.
     */
    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;
        View view;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPinCodeStatus = Utils.findRequiredViewAsType(source, R.id.tvPinCodeStatus, "field 'tvPinCodeStatus'", TextView.class);
        target.viewPincodeBg = Utils.findRequiredView(source, R.id.viewPincodeBg, "field 'viewPincodeBg'");
        target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText.class);

        // For a clickable view, the lookup and the cast are split so the same View can be stored
        // in the field and also given a listener. The description names both the field and the
        // method, so a failure message points at both bindings.
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onPincodeCheckClicked'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        // DebouncingOnClickListener drops a second click that arrives before it has re-enabled
        // itself, so a quick double tap on Check reaches onPincodeCheckClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onPincodeCheckClicked();
            }
        });

        target.tvAddressNotice = Utils.findRequiredViewAsType(source, R.id.tvAddressNotice, "field 'tvAddressNotice'", PfTextView.class);

        target.tvStateRequirements = Utils.findRequiredViewAsType(source, R.id.tvStateRequirements, "field 'tvStateRequirements'", TextView.class);
        target.tvInventoryRequirements = Utils.findRequiredViewAsType(source, R.id.tvInventoryRequirements, "field 'tvInventoryRequirements'", TextView.class);
        target.tvNumOfItems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_items, "field 'tvNumOfItems'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_you_pay_price, "field 'tvYouPayPrice' and method 'OnClickPriceHeader'");
        target.tvYouPayPrice = Utils.castView(view, R.id.tv_you_pay_price, "field 'tvYouPayPrice'", TextView.class);
        tvYouPayPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.OnClickPriceHeader();
            }
        });

        target.growTreeCheckBox = Utils.findRequiredViewAsType(source, R.id.growTreeCheckBox, "field 'growTreeCheckBox'", AppCompatCheckBox.class);
        target.tvGrowTree = Utils.findRequiredViewAsType(source, R.id.tv_grow_tree, "field 'tvGrowTree'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onclickInfoIcon'");
        target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onclickInfoIcon();
            }
        });

        // Field names and ids differ in several places: viewGrowTree comes from llGrowTree,
        // viewCoupon from viewApplyCoupon and rvCartList from recyclerView. The id decides which
        // view is found; the field name appears only in error text.
        target.viewGrowTree = Utils.findRequiredView(source, R.id.llGrowTree, "field 'viewGrowTree'");

        target.rvPriceSummary = Utils.findRequiredViewAsType(source, R.id.rv_price_summary, "field 'rvPriceSummary'", RecyclerView.class);

        target.viewCoupon = Utils.findRequiredView(source, R.id.viewApplyCoupon, "field 'viewCoupon'");
        target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onApply'");
        target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onApply();
            }
        });

        target.rvCartList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCartList'", RecyclerView.class);

        target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_no_cost_emi, "field 'tvNoCostEmi' and method 'onNoCostEmiClicked'");
        target.tvNoCostEmi = Utils.castView(view, R.id.tv_no_cost_emi, "field 'tvNoCostEmi'", TextView.class);
        tvNoCostEmiView = view;
        // Unlike the handlers above, onNoCostEmiClicked receives the clicked view as an argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onNoCostEmiClicked(clicked);
            }
        });

        target.tvCodAvailable = Utils.findRequiredViewAsType(source, R.id.tv_cod_available, "field 'tvCodAvailable'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvProceedToCheckout, "field 'tvProceedToCheckout' and method 'proceedToCheckout'");
        target.tvProceedToCheckout = Utils.castView(view, R.id.tvProceedToCheckout, "field 'tvProceedToCheckout'", TextView.class);
        tvProceedToCheckoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.proceedToCheckout();
            }
        });

        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.gstHolder = Utils.findRequiredViewAsType(source, R.id.gstHolder, "field 'gstHolder'", FrameLayout.class);

        // labelGSTIN and tvEditGSTIN below both call editAddGSTIN. The tapped view passed in is
        // the only thing that tells the two calls apart.
        view = Utils.findRequiredView(source, R.id.labelGSTIN, "field 'labelGSTIN' and method 'editAddGSTIN'");
        target.labelGSTIN = Utils.castView(view, R.id.labelGSTIN, "field 'labelGSTIN'", PfTextView.class);
        labelGstinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.editAddGSTIN(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivRemoveGstin, "field 'ivRemoveGstin' and method 'removeGst'");
        target.ivRemoveGstin = Utils.castView(view, R.id.ivRemoveGstin, "field 'ivRemoveGstin'", ImageView.class);
        ivRemoveGstinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.removeGst(clicked);
            }
        });

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", PfTextView.class);
        target.tvGSTIN = Utils.findRequiredViewAsType(source, R.id.tvGSTIN, "field 'tvGSTIN'", PfTextView.class);

        view = Utils.findRequiredView(source, R.id.tvEditGSTIN, "field 'tvEditGSTIN' and method 'editAddGSTIN'");
        target.tvEditGSTIN = Utils.castView(view, R.id.tvEditGSTIN, "field 'tvEditGSTIN'", PfTextView.class);
        tvEditGstinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.editAddGSTIN(clicked);
            }
        });

        target.viewGstin = Utils.findRequiredViewAsType(source, R.id.viewGstin, "field 'viewGstin'", RelativeLayout.class);
    }

    /**
     * These stored views are declared after the constructor. Java fields exist for the whole
     * object wherever they appear in the text, and they stay null until the constructor assigns
     * them.
     */
    private View tvNoCostEmiView;

    private View tvProceedToCheckoutView;

    private View labelGstinView;

    private View ivRemoveGstinView;

    private View tvEditGstinView;

    /**
     * unbind reads target into a local before nulling this.target, so the binding is marked as
     * cleared first and any repeat call throws. The fragment fields are then set to null so the
     * fragment stops referencing these views.
     */
    @Override
    public void unbind() {
        CartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvPinCodeStatus = null;
        target.viewPincodeBg = null;
        target.edtPincode = null;
        target.tvCheck = null;
        target.tvAddressNotice = null;
        target.tvStateRequirements = null;
        target.tvInventoryRequirements = null;
        target.tvNumOfItems = null;
        target.tvYouPayPrice = null;
        target.growTreeCheckBox = null;
        target.tvGrowTree = null;
        target.ivIcon = null;
        target.viewGrowTree = null;
        target.rvPriceSummary = null;
        target.viewCoupon = null;
        target.etCoupon = null;
        target.tvApply = null;
        target.rvCartList = null;
        target.tvCashback = null;
        target.tvNoCostEmi = null;
        target.tvCodAvailable = null;
        target.tvProceedToCheckout = null;
        target.container = null;
        target.gstHolder = null;
        target.labelGSTIN = null;
        target.ivRemoveGstin = null;
        target.tvCompanyName = null;
        target.tvGSTIN = null;
        target.tvEditGSTIN = null;
        target.viewGstin = null;
    }
}
