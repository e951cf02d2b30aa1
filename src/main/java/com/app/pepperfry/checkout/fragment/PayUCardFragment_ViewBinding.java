/*
 * Binds the fragment_payu_card views into PayUCardFragment's fields and attaches debounced click
 * listeners that call onYearClick, onMonthClick and onPaymentClick. unbind reverses this, and a
 * second call throws.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PayUCardFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it is set to null on the first unbind, which
     * makes a second unbind fail.
     */
    private PayUCardFragment target;

    /**
     * The year, month and pay views are kept only so unbind can detach their click listeners.
     */
    private View yearView;

    private View monthView;

    private View paymentView;

    /**
     * The Utils.findRequired* calls throw if a view id is missing or has the wrong type, and the
     * description strings name the field or method in that error.
     */
    public PayUCardFragment_ViewBinding(PayUCardFragment target, View source) {
        this.target = target;
        target.bankHolderView = Utils
                .findRequiredView(source, R.id.payu_emi_banks_holder, "field 'bankHolderView'");
        target.payuBankName = Utils.findRequiredViewAsType(source,
                R.id.payu_bank_name, "field 'payuBankName'", TextView.class);
        target.payuBankTenure = Utils.findRequiredViewAsType(source,
                R.id.payu_bank_tenure, "field 'payuBankTenure'", TextView.class);
        target.payuCardNumber = Utils.findRequiredViewAsType(source,
                R.id.payu_card_number, "field 'payuCardNumber'", EditText.class);
        target.payuCardName = Utils.findRequiredViewAsType(source,
                R.id.payu_card_name, "field 'payuCardName'", EditText.class);
        target.payuCardCvv = Utils.findRequiredViewAsType(source,
                R.id.payu_card_cvv, "field 'payuCardCvv'", EditText.class);
        // The year view serves both as the payuCardYear field and as the onYearClick trigger, so
        // it is found once, then cast to EditText and given a listener.
        View viewYear =
                Utils.findRequiredView(source, R.id.payu_card_year, "field 'payuCardYear' and method 'onYearClick'");
        target.payuCardYear = Utils.castView(viewYear,
                R.id.payu_card_year, "field 'payuCardYear'", EditText.class);
        yearView = viewYear;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to the
        // fragment.
        viewYear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onYearClick(clickedView);
            }
        });
        // Wired the same way as the year view, but for onMonthClick.
        View viewMonth =
                Utils.findRequiredView(source, R.id.payu_card_month, "field 'payuCardMonth' and method 'onMonthClick'");
        target.payuCardMonth = Utils.castView(viewMonth,
                R.id.payu_card_month, "field 'payuCardMonth'", EditText.class);
        monthView = viewMonth;
        viewMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onMonthClick(clickedView);
            }
        });
        target.payuIssuerType = Utils.findRequiredViewAsType(source,
                R.id.payu_issuer_type, "field 'payuIssuerType'", ImageView.class);
        target.payuCardCvvSample = Utils.findRequiredViewAsType(source,
                R.id.payu_card_cvv_sample, "field 'payuCardCvvSample'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The pay button is bound only for its click and is not stored in a fragment field.
        View payNow = Utils.findRequiredView(source,
                R.id.payu_make_payment, "method 'onPaymentClick'");
        paymentView = payNow;
        payNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onPaymentClick(clickedView);
            }
        });
    }

    /**
     * Clears every bound field and listener so the fragment holds no views after unbinding;
     * calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PayUCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bankHolderView = null;
        target.payuBankName = null;
        target.payuBankTenure = null;
        target.payuCardNumber = null;
        target.payuCardName = null;
        target.payuCardCvv = null;
        target.payuCardYear = null;
        target.payuCardMonth = null;
        target.payuIssuerType = null;
        target.payuCardCvvSample = null;
        target.toolbar = null;

        // Listeners are removed before the view references are dropped, so the fragment is no
        // longer reachable from the views.
        yearView.setOnClickListener(null);
        yearView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
    }
}
