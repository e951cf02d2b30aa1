/*
 * Assigns EmiFragment's view fields from the inflated layout and routes pay button taps to
 * onClickProceedToPay; unbind detaches the fields again. Each lookup is required, so a layout
 * lacking one of these ids fails while the binding is being built rather than later.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class EmiFragment_ViewBinding implements Unbinder {
    private EmiFragment target;

    private View payNowView;

    public EmiFragment_ViewBinding(EmiFragment emiFragment, View view) {
        this.target = emiFragment;
        emiFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        emiFragment.rvBanks = Utils.findRequiredViewAsType(view, R.id.rvBanks, "field 'rvBanks'", RecyclerView.class);
        emiFragment.edtSearch = Utils.findRequiredViewAsType(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        View payNowButton = Utils.findRequiredView(view, R.id.pay_now, "field 'payNow' and method 'onClickProceedToPay'");
        emiFragment.payNow = Utils.castView(payNowButton, R.id.pay_now, "field 'payNow'", TextView.class);
        this.payNowView = payNowButton;
        // The debouncing listener drops rapid repeat taps, so a burst of taps calls
        // onClickProceedToPay only once.
        payNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                emiFragment.onClickProceedToPay(view2);
            }
        });
        emiFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        EmiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvBanks = null;
        target.edtSearch = null;
        target.payNow = null;
        target.scrollView = null;
    }
}
