/*
 * Connects an inflated address layout to AddAddressFragment: the constructor looks up each
 * required view by id in source, writes it into the fragment's fields and wires the
 * continue-to-payment button to onContinueToPaymentClicked. The fields are usable only between
 * construction and unbind, which nulls them and can run once.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
    private AddAddressFragment target;

    private View continueToPaymentView;

    public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description, when the
        // id is absent or the view has another class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linAddAddressRoot = Utils.findRequiredViewAsType(source, R.id.linAddAddressRoot, "field 'linAddAddressRoot'", LinearLayout.class);
        target.tvGrNote = Utils.findRequiredViewAsType(source, R.id.tvGrNote, "field 'tvGrNote'", TextView.class);
        target.tvAddShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvAddShippingAddress, "field 'tvAddShippingAddress'", TextView.class);
        // Bound as plain View, so no class check is made here or for addressMainContainer.
        target.layoutShippingAddress = Utils.findRequiredView(source, R.id.layoutShippingAddress, "field 'layoutShippingAddress'");
        target.layoutBillingAddress = Utils.findRequiredView(source, R.id.layoutBillingAddress, "field 'layoutBillingAddress'");
        target.tvAddBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvAddBillingAddress, "field 'tvAddBillingAddress'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tvContinueToPayment, "field 'tvContinueToPayment' and method 'onContinueToPaymentClicked'");
        target.tvContinueToPayment = Utils.castView(view, R.id.tvContinueToPayment, "field 'tvContinueToPayment'", TextView.class);
        continueToPaymentView = view;
        // DebouncingOnClickListener drops further taps until the main thread has handled the
        // first, so a quick double tap calls onContinueToPaymentClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onContinueToPaymentClicked();
            }
        });
        target.ctvSameAsShipping = Utils.findRequiredViewAsType(source, R.id.ctvSameAsShipping, "field 'ctvSameAsShipping'", CheckBox.class);
        target.addressMainContainer = Utils.findRequiredView(source, R.id.addressMainContainer, "field 'addressMainContainer'");
    }

    @Override
    public void unbind() {
        AddAddressFragment target = this.target;
        // Clearing this.target before the fields makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.linAddAddressRoot = null;
        target.tvGrNote = null;
        target.tvAddShippingAddress = null;
        target.layoutShippingAddress = null;
        target.layoutBillingAddress = null;
        target.tvAddBillingAddress = null;
        target.tvContinueToPayment = null;
        target.ctvSameAsShipping = null;
        target.addressMainContainer = null;
    }
}
