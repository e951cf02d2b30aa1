/*
 * Connects CheckoutAddressListFragment's annotated fields to the views of its layout and wires its
 * click handlers. The constructor looks up each view by id with Butter Knife's Utils, which throw
 * when a required view is missing or has the wrong type, and assigns it to the fragment. Four
 * views get debounced click listeners, and those views are kept so unbind can remove the
 * listeners. unbind works once: it nulls every bound field and kept view, and a second call
 * throws.
 */
package com.app.pepperfry.user.checkoutaddress;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CheckoutAddressListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null value is what makes a second unbind fail.
     */
    private CheckoutAddressListFragment target;

    /**
     * Views holding click listeners, kept only so unbind can detach them.
     */
    private View viewShowAllShipping;

    private View viewAddNewShipping;

    private View viewShowAllIcon;
    private View viewAddNewBilling;

    public CheckoutAddressListFragment_ViewBinding(final CheckoutAddressListFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found, cast to the field type, kept, and given a
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineAddress = Utils.findRequiredView(source, R.id.line2, "field 'lineAddress'");
        target.circleAddress = Utils.findRequiredView(source, R.id.circle2, "field 'circleAddress'");
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", PfTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PfTextView.class);
        target.nsvAddresses = Utils.findRequiredViewAsType(source, R.id.nsvAddresses, "field 'nsvAddresses'", NestedScrollView.class);
        target.tvGrNote = Utils.findRequiredViewAsType(source, R.id.tvGrNote, "field 'tvGrNote'", PfTextView.class);
        // The description string only appears in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_add_new_shipping, "field 'tvAddNewShipping' and method 'onAddNewShippingClicked'");
        target.tvAddNewShipping = Utils.castView(view, R.id.tv_add_new_shipping, "field 'tvAddNewShipping'", PfTextView.class);
        viewAddNewShipping = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap opens one form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewShippingClicked(v);
            }
        });
        target.rvShipping = Utils.findRequiredViewAsType(source, R.id.rv_shipping, "field 'rvShipping'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.show_all_shipping, "field 'showAllShipping' and method 'onClickShowAll'");
        target.showAllShipping = Utils.castView(view, R.id.show_all_shipping, "field 'showAllShipping'", PfTextView.class);
        viewShowAllShipping = view;
        // Label and arrow icon both call onClickShowAll, so either one toggles the shipping list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.apivShowAll, "field 'apivShowAll' and method 'onClickShowAll'");
        target.apivShowAll = Utils.castView(view, R.id.apivShowAll, "field 'apivShowAll'", AppCompatImageView.class);
        viewShowAllIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowAll();
            }
        });
        // No listener here; the checkbox and continue button get theirs in the fragment's
        // onViewCreated, after these fields are set.
        target.selectBilling = Utils.findRequiredViewAsType(source, R.id.select_billing, "field 'selectBilling'", AppCompatCheckBox.class);
        target.labelBillingAdd = Utils.findRequiredViewAsType(source, R.id.label_billing_add, "field 'labelBillingAdd'", PfTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_new_billing, "field 'tvAddNewBilling' and method 'onAddNewBillingClicked'");
        target.tvAddNewBilling = Utils.castView(view, R.id.tv_add_new_billing, "field 'tvAddNewBilling'", PfTextView.class);
        viewAddNewBilling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewBillingClicked(v);
            }
        });
        target.rvBilling = Utils.findRequiredViewAsType(source, R.id.rv_billing, "field 'rvBilling'", RecyclerView.class);
        target.tvContinueToPayment = Utils.findRequiredViewAsType(source, R.id.tvContinueToPayment, "field 'tvContinueToPayment'", PfTextView.class);

    }

    @Override
    public void unbind() {
        CheckoutAddressListFragment target = this.target;
        // The target is read and nulled first, so a repeated call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment referencing views of the destroyed layout.
        target.toolbar = null;
        target.lineAddress = null;
        target.circleAddress = null;
        target.tvCart = null;
        target.tvAddress = null;
        target.nsvAddresses = null;
        target.tvGrNote = null;
        target.tvAddNewShipping = null;
        target.rvShipping = null;
        target.showAllShipping = null;
        target.apivShowAll = null;
        target.selectBilling = null;
        target.labelBillingAdd = null;
        target.tvAddNewBilling = null;
        target.rvBilling = null;
        target.tvContinueToPayment = null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // holds the fragment.
        viewShowAllShipping.setOnClickListener(null);
        viewShowAllShipping = null;
        viewAddNewShipping.setOnClickListener(null);
        viewAddNewShipping = null;
        viewShowAllIcon.setOnClickListener(null);
        viewShowAllIcon = null;
        viewAddNewBilling.setOnClickListener(null);
        viewAddNewBilling= null;
    }
}
