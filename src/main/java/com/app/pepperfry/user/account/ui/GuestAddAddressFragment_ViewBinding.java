/*
 * Binds the guest address fragment's fields to views inside a source view, wires three of them to
 * click handlers, and undoes both in unbind. The constructor looks up each view by resource id and
 * fails with the given description if a required view is missing or has the wrong type. It keeps
 * the three clickable views in its own fields so that unbind can detach their listeners later.
 * unbind clears every bound field on the fragment and can succeed only once per binding, because a
 * second call throws.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public class GuestAddAddressFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GuestAddAddressFragment target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners, since the
     * fragment's own fields are nulled first.
     */
    private View tvSignInView;

    private View tvSignUpView;

    private View tvContinueToPaymentView;

    public GuestAddAddressFragment_ViewBinding(final GuestAddAddressFragment guestAddAddressFragment, View source) {
        this.target = guestAddAddressFragment;

        View view;
        // findRequiredView throws with this description if the layout has no view with this id.
        // castView then checks that the view is a TextView before it is stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'onSignInClicked'");
        guestAddAddressFragment.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
        this.tvSignInView = view;
        // Debouncing listener: a second tap that arrives before the first has been handled is
        // dropped, so one quick double tap runs onSignInClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                guestAddAddressFragment.onSignInClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onSignUpClicked'");
        guestAddAddressFragment.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
        this.tvSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                guestAddAddressFragment.onSignUpClicked();
            }
        });
        // Views without a click handler are found and type-checked in a single call and are not
        // kept on this binding.
        guestAddAddressFragment.svAddress = Utils.findRequiredViewAsType(source, R.id.svAddress, "field 'svAddress'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvContinueToPayment, "field 'tvContinueToPayment' and method 'onContinueToPaymentClicked'");
        guestAddAddressFragment.tvContinueToPayment = Utils.castView(view, R.id.tvContinueToPayment, "field 'tvContinueToPayment'", TextView.class);
        this.tvContinueToPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                guestAddAddressFragment.onContinueToPaymentClicked();
            }
        });
        guestAddAddressFragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field names differ from the layout ids: lineAddress is bound to line2 and
        // circleAddress is bound to circle2.
        guestAddAddressFragment.lineAddress = Utils.findRequiredView(source, R.id.line2, "field 'lineAddress'");
        guestAddAddressFragment.circleAddress = Utils.findRequiredView(source, R.id.circle2, "field 'circleAddress'");
        guestAddAddressFragment.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", PfTextView.class);
        guestAddAddressFragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PfTextView.class);
        guestAddAddressFragment.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", PfEditText.class);
        guestAddAddressFragment.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
        guestAddAddressFragment.cbSignUp = Utils.findRequiredViewAsType(source, R.id.cbSignUp, "field 'cbSignUp'", PfCheckBox.class);
        guestAddAddressFragment.layoutShippingAdd = Utils.findRequiredView(source, R.id.layoutShippingAddress, "field 'layoutShippingAdd'");
        guestAddAddressFragment.layoutBillingAdd = Utils.findRequiredView(source, R.id.layoutBillingAddress, "field 'layoutBillingAdd'");
        guestAddAddressFragment.cbSameAsShipping = Utils.findRequiredViewAsType(source, R.id.ctvSameAsShipping, "field 'cbSameAsShipping'", CheckBox.class);
        guestAddAddressFragment.tvAddBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvAddBillingAddress, "field 'tvAddBillingAddress'", PfTextView.class);
    }

    /**
     * Clears every view field set by the constructor and detaches the three click listeners, so
     * the views stop referring to the fragment through them.
     */
    @Override
    public void unbind() {
        GuestAddAddressFragment guestAddAddressFragment = this.target;
        if (guestAddAddressFragment != null) {
            // Setting target to null first marks this binding as spent, so the next call skips
            // this branch and reaches the exception.
            this.target = null;
            guestAddAddressFragment.tvSignIn = null;
            guestAddAddressFragment.tvSignUp = null;
            guestAddAddressFragment.svAddress = null;
            guestAddAddressFragment.tvContinueToPayment = null;
            guestAddAddressFragment.toolbar = null;
            guestAddAddressFragment.lineAddress = null;
            guestAddAddressFragment.circleAddress = null;
            guestAddAddressFragment.tvCart = null;
            guestAddAddressFragment.tvAddress = null;
            guestAddAddressFragment.edtPassword = null;
            guestAddAddressFragment.tilPassword = null;
            guestAddAddressFragment.cbSignUp = null;
            guestAddAddressFragment.layoutShippingAdd = null;
            guestAddAddressFragment.layoutBillingAdd = null;
            guestAddAddressFragment.cbSameAsShipping = null;
            guestAddAddressFragment.tvAddBillingAddress = null;
            // The listeners are removed through the saved views, because the fragment's matching
            // fields were nulled just above.
            this.tvSignInView.setOnClickListener((View.OnClickListener) null);
            this.tvSignInView = null;
            this.tvSignUpView.setOnClickListener((View.OnClickListener) null);
            this.tvSignUpView = null;
            this.tvContinueToPaymentView.setOnClickListener((View.OnClickListener) null);
            this.tvContinueToPaymentView = null;
            return;
        }
        // Reached only when target is already null, which means unbind has already run on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
