/*
 * Wires the EMI option row's views into a PaymentSubCatAdapter.SelectionEmiViewHolder and later
 * lets them go. The constructor looks up each of the ten views by resource id in the row's root
 * view, checks its type and stores it in the matching holder field. unbind clears those fields and
 * the stored holder, so the row's views are no longer referenced from here. Construction has to
 * come before unbind, and unbind may run only once per instance.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PaymentSubCatAdapter$SelectionEmiViewHolder_ViewBinding implements Unbinder {
    private PaymentSubCatAdapter.SelectionEmiViewHolder target;

    public PaymentSubCatAdapter$SelectionEmiViewHolder_ViewBinding(PaymentSubCatAdapter.SelectionEmiViewHolder target, View source) {
        this.target = target;
        // Each lookup fails at once if the id is missing from the inflated layout or the view has
        // a different type. The quoted field name tells which holder field the view was meant for.
        target.rbEmiSelection = Utils.findRequiredViewAsType(source, R.id.radio_emi_selection, "field 'rbEmiSelection'", RadioButton.class);
        target.tvEmiScheme = Utils.findRequiredViewAsType(source, R.id.tv_emi_scheme, "field 'tvEmiScheme'", TextView.class);
        target.emiTransactionAmount = Utils.findRequiredViewAsType(source, R.id.emiTransactionAmount, "field 'emiTransactionAmount'", TextView.class);
        target.emiInterestEnum = Utils.findRequiredViewAsType(source, R.id.emiInterestEnum, "field 'emiInterestEnum'", TextView.class);
        target.emiPerMonth = Utils.findRequiredViewAsType(source, R.id.emiPerMonth, "field 'emiPerMonth'", TextView.class);
        target.emiInterestAmount = Utils.findRequiredViewAsType(source, R.id.emiInterestAmount, "field 'emiInterestAmount'", TextView.class);
        target.emiTotalAmount = Utils.findRequiredViewAsType(source, R.id.emiTotalAmount, "field 'emiTotalAmount'", TextView.class);
        target.emiTenure = Utils.findRequiredViewAsType(source, R.id.emiTenure, "field 'emiTenure'", TextView.class);
        target.tvEmiDiscount = Utils.findRequiredViewAsType(source, R.id.emiDiscount, "field 'tvEmiDiscount'", TextView.class);
        // The discount container is kept as a plain View, so no type check applies to it.
        target.viewEmiDiscount = Utils.findRequiredView(source, R.id.view_emi_discount, "field 'viewEmiDiscount'");
    }

    public void unbind() {
        PaymentSubCatAdapter.SelectionEmiViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.rbEmiSelection = null;
            target.tvEmiScheme = null;
            target.emiTransactionAmount = null;
            target.emiInterestEnum = null;
            target.emiPerMonth = null;
            target.emiInterestAmount = null;
            target.emiTotalAmount = null;
            target.emiTenure = null;
            target.tvEmiDiscount = null;
            target.viewEmiDiscount = null;
            return;
        }
        // A second unbind finds target already null and ends up here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
