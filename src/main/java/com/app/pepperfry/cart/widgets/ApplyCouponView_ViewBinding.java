/*
 * Binds ApplyCouponView's coupon field and apply button from an inflated source view and routes
 * button clicks to onApply. unbind clears those fields once and fails on a second call.
 */
package com.app.pepperfry.cart.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ApplyCouponView_ViewBinding implements Unbinder
{
    private ApplyCouponView target;
    private View applyView;

    public ApplyCouponView_ViewBinding(final ApplyCouponView target, View source)
    {
        this.target = target;

        target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
        // A missing tvApply makes this lookup throw, and the quoted description names the field
        // and method in the error message.
        View view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onApply'");
        target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
        applyView = view;
        // Clicks go through a debouncing listener, so rapid repeat taps do not each reach onApply.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.onApply();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCouponView target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCoupon = null;
        target.tvApply = null;
    }
}
