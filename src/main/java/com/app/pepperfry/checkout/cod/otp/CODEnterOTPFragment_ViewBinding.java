/*
 * Looks up eleven views by id and assigns them to the OTP fragment's fields. It also routes clicks
 * on the confirm view to onClickBtn through a debouncing listener. unbind clears every field and
 * removes that listener.
 */
package com.app.pepperfry.checkout.cod.otp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CODEnterOTPFragment_ViewBinding implements Unbinder {
    private CODEnterOTPFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View confirmOrderView;

    public CODEnterOTPFragment_ViewBinding(CODEnterOTPFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", PfTextView.class);
        target.tvOTPError = Utils.findRequiredViewAsType(source, R.id.tvOTPError, "field 'tvOTPError'", PfTextView.class);
        target.edtOne = Utils.findRequiredViewAsType(source, R.id.edtOne, "field 'edtOne'", PfEditText.class);
        target.edtTwo = Utils.findRequiredViewAsType(source, R.id.edtTwo, "field 'edtTwo'", PfEditText.class);
        target.edtThree = Utils.findRequiredViewAsType(source, R.id.edtThree, "field 'edtThree'", PfEditText.class);
        target.edtFour = Utils.findRequiredViewAsType(source, R.id.edtFour, "field 'edtFour'", PfEditText.class);
        target.edtFive = Utils.findRequiredViewAsType(source, R.id.edtFive, "field 'edtFive'", PfEditText.class);
        target.edtSix = Utils.findRequiredViewAsType(source, R.id.edtSix, "field 'edtSix'", PfEditText.class);
        target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", PfTextView.class);
        // One lookup serves both the field and the click handler. The message names both, so a
        // missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.tvConfirmOrder, "field 'tvConfirmOrder' and method 'onClickBtn'");
        target.tvConfirmOrder = Utils.castView(view, R.id.tvConfirmOrder, "field 'tvConfirmOrder'", PfTextView.class);
        confirmOrderView = view;
        // The debouncing listener drops a repeat click that lands before the previous one is
        // cleared, so a quick double tap starts only one payment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the constructor's target parameter, so it holds
                // the fragment until it is removed.
                target.onClickBtn();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CODEnterOTPFragment t = target;
        // The binding drops its own reference first, and the fragment's view fields are nulled
        // next.
        target = null;

        t.toolbar = null;
        t.tvHeader = null;
        t.tvOTPError = null;
        t.edtOne = null;
        t.edtTwo = null;
        t.edtThree = null;
        t.edtFour = null;
        t.edtFive = null;
        t.edtSix = null;
        t.tvResend = null;
        t.tvConfirmOrder = null;

        // Removing the listener releases the fragment captured by it, since the view could
        // otherwise outlive the binding.
        confirmOrderView.setOnClickListener(null);
        confirmOrderView = null;
    }
}
