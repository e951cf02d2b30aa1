/*
 * Guest checkout address screen: collects a shipping address (always India), an optional billing
 * address and an optional sign-up password, validates them, and sends one RegisterRequest through
 * GuestRegisterPresenter. Two AddAddressLayout holders are bound to the shipping and billing
 * sub-layouts, and text watchers clear a field's error as soon as it is edited. Pincode entries
 * start presenter lookups whose results return through showSelectedItem for shipping and
 * showSelectedItemState for billing, filling city and state. Sign-in and sign-up screens report
 * back through onResult, which only sets flags. onViewCreated reads those flags when the view is
 * rebuilt and may redirect.
 */
package com.app.pepperfry.user.account.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.model.CartResponse;
import com.app.pepperfry.cart.model.StateRequirements;
import com.app.pepperfry.checkout.fragment.CheckoutDetailFragment;
import com.app.pepperfry.checkout.fragment.DeliveryAssemblyIssueFragment;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.fragment.CustomDialogFragment;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.util.CountryCodes;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.user.account.AccountException;
import com.app.pepperfry.user.account.address.RegisterRequest;
import com.app.pepperfry.user.account.address.StateOption;
import com.app.pepperfry.user.account.data.AddressSelectionView;
import com.app.pepperfry.user.account.listener.GuestRegisterPresenter;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressListFragment;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Implements the AddressSelectionView callbacks so the presenter can hand pincode, state and
 * success results back to this screen.
 */
public class GuestAddAddressFragment extends ToolbarFragment implements AddressSelectionView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutShippingAddress)
    View layoutShippingAdd;

    @BindView(R.id.layoutBillingAddress)
    View layoutBillingAdd;

    @BindView(R.id.ctvSameAsShipping)
    CheckBox cbSameAsShipping;

    @BindView(R.id.cbSignUp)
    PfCheckBox cbSignUp;

    @BindView(R.id.edtPassword)
    PfEditText edtPassword;

    @BindView(R.id.svAddress)
    ScrollView svAddress;

    @BindView(R.id.tvContinueToPayment)
    TextView tvContinueToPayment;

    /**
     * Plain holders filled by ButterKnife.bind in onViewCreated; each takes its views from its own
     * sub-layout, so the same ids map to the shipping or the billing copy.
     */
    AddAddressLayout shippingLayout = new AddAddressLayout();
    AddAddressLayout billingLayout = new AddAddressLayout();

    @BindView(R.id.tvAddBillingAddress)
    PfTextView tvAddBillingAddress;

    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;

    @BindView(R.id.tvSignIn)
    TextView tvSignIn;

    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    /**
     * The one annotation applies to both declared fields, so both refer to the view with id line2.
     */
    @BindView(R.id.line2)
    View circleAddress, lineAddress;
    /**
     * Set from onResult when sign-in or sign-up returns, and read by the next onViewCreated to
     * decide whether to leave this form for the saved address list.
     */
    private boolean addressExists;
    /**
     * Adapter behind the email suggestion drop-down; null means it is rebuilt the next time the
     * email text contains '@'.
     */
    ArrayAdapter<String> stateAdapter;
    /**
     * Set by onResult code 2; makes the next onViewCreated replace this screen with the add
     * address screen.
     */
    private boolean returnToAddAddress;
    @BindView(R.id.tv_cart)
    PfTextView tvCart;
    @BindView(R.id.tv_address)
    PfTextView tvAddress;
    /**
     * Whether the billing address section is shown
     */
    boolean hasBillingAddress;

    /**
     * Whether the cart was reported as merged
     */
    private boolean isCartMerged;
    /**
     * Presenter handling pincode checks and guest registration
     */
    private GuestRegisterPresenter addressPresenter = new GuestRegisterPresenter();

    @Override
    public void onResume() {

        super.onResume();
        // Any pending redirect in the shared session is dropped each time this screen resumes.
        AppSession.getInstance().pendingRedirect = "";
    }



    /**
     * Always attaches an empty Bundle so getArguments() is non-null, which onSignInClicked relies
     * on to store the proceed_to_address flag.
     */
    public static GuestAddAddressFragment newInstance() {
        Bundle args = new Bundle();

        GuestAddAddressFragment fragment = new GuestAddAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {

        return R.layout.fragment_logged_out_add_address;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);
        // The two sub-layouts use the same ids, so each holder is bound against its own parent
        // view. This runs before any early return and before the billing ids are reassigned below.
        ButterKnife.bind(shippingLayout, layoutShippingAdd);
        ButterKnife.bind(billingLayout, layoutBillingAdd);


        // The flags checked below are set only by onResult while sign-in or sign-up is shown. When
        // that screen closes and this view is rebuilt, the first matching branch pops or replaces
        // this screen; a merged cart, for example, just pops it.
        if (isCartMerged && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            return;
        }
        // Code 2 from onResult: this screen is replaced by the add address screen, opened in
        // checkout mode for a user who has an address.
        if (returnToAddAddress && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_checkout_flow", true);
            bundle.putBoolean("IS_ADDRESS_EXIST", true);
            bundle.putBoolean("is_extressCheckout", false);
            bundle.putBoolean("is_guest_user", false);
            bundle.putBoolean("is_edit_address", false);
            bundle.putBoolean("handle_cart_issues", true);
            Navigator.getInstance()
                    .addFragment(ScreenFragmentFactory.create("add_address_fragment", bundle), true);
            return;
        }
        // A logged-in user who already has an address goes to the checkout address list instead of
        // this form.
        if (addressExists && PfApplication.getInstance().isLoggedIn() &&
                getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            Navigator.getInstance()
                    .addFragment(
                            ScreenFragmentFactory.create("checkout_address_list", null), true);
            return;
        }
        // Reached after onSignInClicked stored proceed_to_address and the user is now logged in.
        // Unlike the branches above it does not return, so the form setup below still runs on this
        // view.
        if (PfApplication.getInstance().isLoggedIn() && getArguments() != null && getArguments().getBoolean("proceed_to_address", false)) {

            getFragmentManager().popBackStack();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_ADDRESS_EXIST", true);
            bundle.putBoolean("is_same_as_shipping_selected", true);
            bundle.putBoolean("handle_cart_issues", true);
            Navigator.getInstance()
                    .addFragment(ScreenFragmentFactory.create("add_address_fragment", bundle), true);


        }
        // Attached here and detached in onDestroyView, so the presenter's view reference follows
        // the view's lifetime.
        addressPresenter.setView(this);
        setupToolbarWithTitle(toolbar, "", null);
        enableHomeButton();
        lineAddress.setBackground(ContextCompat.getDrawable(hostActivity,R.drawable.bottom_line));
        circleAddress.setBackground(ContextCompat.getDrawable(hostActivity,R.drawable.circle_red));
        // Marks the address step as current in the progress header: cart label in the secondary
        // colour, address label in the primary colour.
        tvCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_secondary));
        tvAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary_end));
        // Shipping is fixed to India, so country is disabled, and state stays disabled until a
        // pincode lookup returns no state or no result.
        shippingLayout.spnState.setEnabled(false);
        shippingLayout.spnCountry.setEnabled(false);
        shippingLayout.spnCountry.setText(getString(R.string.india));
        // Whether the billing section exists comes from the shared session; it is read once per
        // view creation and drives every later branch here and on submit.
        hasBillingAddress = AppSession.getInstance().hasBillingAddress;
        shippingLayout.edtName.addTextChangedListener(shippingNameWatcher);
        shippingLayout.edtMob.addTextChangedListener(shippingMobileWatcher);
        shippingLayout.edtCity.addTextChangedListener(shippingCityWatcher);
        shippingLayout.edtAddress.addTextChangedListener(shippingAddressWatcher);
        shippingLayout.edtPincode.addTextChangedListener(shippingPincodeWatcher);
        shippingLayout.spnState.addTextChangedListener(shippingStateWatcher);
        edtPassword.addTextChangedListener(passwordWatcher);
        shippingLayout.edtEmail.addTextChangedListener(shippingEmailWatcher);

        if (hasBillingAddress) {
            // Both forms inflate the same layout ids. After binding, the billing inputs get
            // distinct ids so the two sets of fields do not share ids, which Android needs to save
            // and restore each field's state on its own.
            billingLayout.edtEmail.setId(R.id.billingEmail);
            billingLayout.edtName.setId(R.id.billingName);
            billingLayout.edtCity.setId(R.id.billingCity);
            billingLayout.edtMob.setId(R.id.billingMob);
            billingLayout.edtState.setId(R.id.billingState);
            billingLayout.edtPincode.setId(R.id.billingPincode);
            billingLayout.edtAddress.setId(R.id.billingAddress);
            billingLayout.spnCountry.setId(R.id.billingCountry);
            billingLayout.spnState.setId(R.id.billingSpnState);
            // The billing form has no email field; only the shipping email is sent.
            billingLayout.tilEmail.setVisibility(View.GONE);
            billingLayout.edtName.addTextChangedListener(billingNameWatcher);
            billingLayout.edtMob.addTextChangedListener(billingMobileWatcher);
            billingLayout.edtCity.addTextChangedListener(billingCityWatcher);
            billingLayout.edtAddress.addTextChangedListener(billingAddressWatcher);
            billingLayout.edtPincode.addTextChangedListener(billingPincodeWatcher);
            // The billing pincode lookup runs on focus loss, not while typing; see
            // onPincodeFocusChanged.
            billingLayout.edtPincode.setOnFocusChangeListener(this::onPincodeFocusChanged);
            billingLayout.spnState.addTextChangedListener(billingStateWatcher);
            // One watcher serves both state inputs, since showSelectedItemState keeps only one of
            // them visible at a time.
            billingLayout.edtState.addTextChangedListener(billingStateWatcher);
            billingLayout.spnCountry.setOnClickListener(this::onCountryClicked);

            // Unlike shipping, the billing country can be picked from the full country list held
            // by CountryCodes.
            ArrayAdapter<String> spinnerAdapter =
                    new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown, CountryCodes.getCountryNames());
            billingLayout.spnCountry.setHint(getString(R.string.country));
            billingLayout.spnCountry.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_secondary));
            billingLayout.spnCountry.setAdapter(spinnerAdapter);
        }
        addressPresenter.notifyError();
        // Sign-up starts unchecked with the password hidden. The listener is attached after
        // setChecked, so this reset does not run the callback.
        cbSignUp.setChecked(false);
        tilPassword.setVisibility(View.GONE);
        cbSignUp.setOnCheckedChangeListener(this::onSignUpCheckedChanged);
        // Caps the shipping pincode at six characters, so the watcher's length check fires exactly
        // when the sixth digit is typed.
        shippingLayout.edtPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        shippingLayout.tilEmail.setVisibility(View.VISIBLE);
        shippingLayout.edtEmail.clearFocus();

        // With no billing section, the checkbox, the billing heading and the billing form are all
        // hidden.
        cbSameAsShipping.setVisibility(
                hasBillingAddress ? View.VISIBLE : View.GONE);
        tvAddBillingAddress.setVisibility(
                hasBillingAddress ? View.VISIBLE : View.GONE);
        layoutBillingAdd
                .setVisibility(hasBillingAddress ? View.VISIBLE : View.GONE);
        cbSameAsShipping.setOnCheckedChangeListener(this::onSameAsShippingChanged);
    }

    private void onSignUpCheckedChanged(CompoundButton compoundButton, boolean signUpChecked) {

        tilPassword.setVisibility(signUpChecked ? View.VISIBLE : View.GONE);
        if (signUpChecked) {
            // Scrolls to the bottom so the newly shown password field is in view.
            svAddress.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    private void onSameAsShippingChanged(CompoundButton compoundButton, boolean sameAsShipping) {

        // Checking the box hides the billing heading and form; unchecking it shows them again.
        tvAddBillingAddress.setVisibility(sameAsShipping ? View.GONE : View.VISIBLE);
        layoutBillingAdd
                .setVisibility(sameAsShipping ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Detaches the presenter from this fragment; onViewCreated attaches it again when the view
        // is rebuilt.
        addressPresenter.view = null;
    }

    /**
     * Textwatcher to set for name field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingNameWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int st, int b, int c) {

            InputValidator.validateInput(shippingLayout.edtName, s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {


            // Each edit clears the field's error and resets its tint to the normal colour; errors
            // only come back from the full validation run on the continue tap.
            shippingLayout.tilName.setErrorEnabled(false);

            InputValidator.setTint(shippingLayout.edtName, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));

        }

    };

    /**
     * Textwatcher to set for mobile field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingMobileWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // No per-keystroke check for the mobile number; its format is checked only on submit.
            shippingLayout.tilMob.setErrorEnabled(false);

            InputValidator.setTint(shippingLayout.edtMob, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for address field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingAddressWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            InputValidator.validateInput(shippingLayout.edtAddress, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {


            shippingLayout.tilAddress.setErrorEnabled(false);
            InputValidator.setTint(shippingLayout.edtAddress, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));

        }
    };

    /**
     * Textwatcher to set for pincode field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingPincodeWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {


            shippingLayout.tilPincode.setErrorEnabled(false);

            // Any earlier serviceability message belongs to the old pincode, so it is hidden
            // before a new lookup.
            shippingLayout.relPincodeUpdate.setVisibility(View.GONE);
            InputValidator.setTint(shippingLayout.edtPincode, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
            // Example: typing the sixth digit of 400001 gives length 6 and starts a lookup with
            // code 6. Shorter input starts nothing, and the length filter stops it from going past
            // 6.
            if (!TextUtils.isEmpty(s) && s.length() == 6) {
                addressPresenter.checkPincode(s.toString(), 6);
            }
        }
    };
    /**
     * Textwatcher to set for city field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingCityWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            InputValidator.validateInput(shippingLayout.edtCity, s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

            shippingLayout.tilCity.setErrorEnabled(false);
            InputValidator.setTint(shippingLayout.edtCity, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for state field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingStateWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            shippingLayout.tilState.setErrorEnabled(false);
            InputValidator.setTint(shippingLayout.spnState, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));


        }
    };

    /**
     * Textwatcher to set for password field
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher passwordWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            InputValidator.validateInput(edtPassword, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

            tilPassword.setErrorEnabled(false);
            InputValidator.setTint(edtPassword, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for email field of shipping address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher shippingEmailWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            AppCompatAutoCompleteTextView autoCompleteTextView = shippingLayout.edtEmail;
            String input = s.toString();
            // Spaces are stripped at once. setText runs this watcher again with the cleaned text,
            // which takes the else branch and is validated, and the cursor is moved to the end so
            // typing continues after the last character.
            if (input.contains(" ")) {
                try {
                    String modified = input.replace(" ", "");
                    autoCompleteTextView.setText(modified);
                    autoCompleteTextView.setSelection(modified.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast is shown whenever a space was found, even if the replacement above
                // threw.
                Toast.makeText(autoCompleteTextView.getContext(),
                        autoCompleteTextView.getContext().getString(R.string.invalid_input),
                        Toast.LENGTH_SHORT).show();
            } else {
                InputValidator.validateInput(autoCompleteTextView, input);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

            InputValidator.setTint(shippingLayout.edtEmail, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
            shippingLayout.tilEmail.setErrorEnabled(false);
            // Example: 'abc' hides the drop-down and drops any adapter; 'abc@' builds the adapter
            // once from that text and shows it. Further typing keeps the same adapter until the
            // '@' is removed.
            if (s.toString().contains("@")) {
                if (stateAdapter == null) {
                    stateAdapter = new ArrayAdapter<>(hostActivity,
                            R.layout.item_spinner_dropdown,
                            GuestRegisterPresenter.suggestPincodes(s));
                    shippingLayout.edtEmail.setAdapter(stateAdapter);
                }
                shippingLayout.edtEmail.showDropDown();
            } else {
                shippingLayout.edtEmail.dismissDropDown();
                // Clearing the adapter means the next '@' builds suggestions from the text typed
                // at that point.
                stateAdapter = null;
                shippingLayout.edtEmail.setAdapter(null);
            }
        }
    };


    /**
     * Textwatcher to set for name field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingNameWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            InputValidator.validateInput(billingLayout.edtName, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

            billingLayout.tilName.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.edtName, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for mobile number field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingMobileWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {


            billingLayout.tilMob.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.edtMob, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for address field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingAddressWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InputValidator.validateInput(billingLayout.edtAddress, s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

            billingLayout.tilAddress.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.edtAddress, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * Textwatcher to set for pincode field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingPincodeWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {


            billingLayout.tilPincode.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.edtPincode, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
            // Each billing pincode edit resets city, state and country to manual entry. The lookup
            // that can lock them again runs only on focus loss, and passing false keeps the
            // keyboard open while typing.
            showSelectedItemState(null, false);
        }
    };

    /**
     * Textwatcher to set for city field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingCityWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InputValidator.validateInput(billingLayout.edtCity, s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

            billingLayout.tilCity.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.edtCity, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));


        }
    };

    /**
     * Textwatcher to set for state field of billing address view
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher billingStateWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // Both wrappers are cleared because either state input can carry the error, depending
            // on which one is visible.
            billingLayout.tilState.setErrorEnabled(false);
            billingLayout.tilStateEdt.setErrorEnabled(false);
            InputValidator.setTint(billingLayout.spnState, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));
            InputValidator.setTint(billingLayout.edtState, ContextCompat
                    .getColor(hostActivity, R.color.colorPrimary_end));


        }
    };
    /**
     * Method to handle view of pincode checked
     *
     * @param cartResponse : response object returned
     */

    @Override
    public final void showSelectedItem(CartResponse cartResponse) {

        // Result of the shipping pincode lookup. The keyboard is hidden first because the lookup
        // starts as soon as six digits are typed.
        KeyboardUtils.hideKeyboardForView(hostActivity, shippingLayout.edtPincode);
        // No result: city and state are cleared and the state spinner is enabled so the user picks
        // a state by hand.
        if (cartResponse == null) {
            shippingLayout.edtCity.setText("");
            shippingLayout.spnState.setText("");

            shippingLayout.spnState.setEnabled(true);
        } else {
            // State stays editable only when the response has no state; a returned state locks the
            // spinner.
            shippingLayout.spnState.setEnabled(TextUtils.isEmpty(cartResponse.state));
            shippingLayout.edtCity.setText(cartResponse.city);
            shippingLayout.spnState.setText(cartResponse.state);

            // Serviceability errors take priority, and state requirements are shown only when
            // neither error is present.
            if (cartResponse.addressError != null || cartResponse.assemblyError != null) {

                // The alert object is taken from addressError, or from assemblyError when only that
                // one is set.
                final ServiceabilityAlert serviceabilityAlert = cartResponse.addressError != null
                        ? cartResponse.addressError : cartResponse.assemblyError;
                // Records which error was used: true for an address error, false when only the
                // assembly error is present.
                serviceabilityAlert.serviceable = (cartResponse.addressError != null);

                shippingLayout.relPincodeUpdate.setVisibility(View.VISIBLE);
                // String concatenation keeps only the plain text of the parsed HTML. Example: the
                // message 'Not serviceable' gives 'Not serviceable View Details', and the span
                // below covers the last 12 characters.
                String text = Html.fromHtml(serviceabilityAlert.serviceabilityMessage) + " View Details";
                SpannableString ss = new SpannableString(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        DeliveryAssemblyIssueFragment fragment = DeliveryAssemblyIssueFragment
                                .newInstance(serviceabilityAlert, false);
                        // Arguments fall back to an empty Bundle when the fragment has none;
                        // nothing is added to them here.
                        Bundle fragmentArgs = fragment.getArguments();
                        if (fragmentArgs == null) {
                            fragmentArgs = new Bundle();
                        }
                        fragment.setArguments(fragmentArgs);
                        Navigator.getInstance().addFragment(fragment, true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text is drawn underlined, bold and in the primary end colour.
                        ds.setUnderlineText(true);
                        ds.setFakeBoldText(true);
                        ds.setColor(getResources()
                                .getColor(R.color.colorPrimary_end));
                    }
                };

                ss.setSpan(clickableSpan, text.indexOf("View Details"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shippingLayout.tvPinCodeUpdate.setText(ss);
                // A LinkMovementMethod is needed for the TextView to pass taps to the
                // ClickableSpan; the transparent highlight avoids a coloured box on tap.
                shippingLayout.tvPinCodeUpdate.setMovementMethod(LinkMovementMethod.getInstance());
                shippingLayout.tvPinCodeUpdate.setHighlightColor(Color.TRANSPARENT);
                shippingLayout.tvPinCodeUpdate.setEnabled(true);
            } else if (cartResponse.stateRequirements != null) {
                final StateRequirements stateRequirements = cartResponse.stateRequirements;
                shippingLayout.relPincodeUpdate.setVisibility(View.VISIBLE);
                String text = Html
                        .fromHtml(stateRequirements.text)
                        + " Learn More";
                SpannableString ss = new SpannableString(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens a dialog with the modal heading and content from the same
                        // response.
                        CustomDialogFragment
                                .newInstance(
                                        stateRequirements.modal.heading,
                                        stateRequirements.modal.content)
                                .show(requireActivity().getSupportFragmentManager(),
                                        CustomDialogFragment.TAG);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setFakeBoldText(true);
                        ds.setColor(getResources()
                                .getColor(R.color.colorPrimary_end));
                    }
                };
                int startIdx = text.indexOf("Learn More");
                // 'Learn More' is 10 characters, so the span covers exactly that phrase.
                ss.setSpan(clickableSpan, startIdx, startIdx + 10,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shippingLayout.tvPinCodeUpdate.setText(ss);
                shippingLayout.tvPinCodeUpdate
                        .setMovementMethod(LinkMovementMethod.getInstance());
                shippingLayout.tvPinCodeUpdate.setHighlightColor(Color.TRANSPARENT);
                shippingLayout.tvPinCodeUpdate.setEnabled(true);
            }
        }
    }

    /**
     * Tracks the successful address step and opens the next checkout screen
     *
     * @param show : whether to open the checkout address list instead of the checkout details
     */
    @Override public final void setSelectionLoading(boolean show) {

        // Records a successful address step and the cart items before moving on.
        AnalyticsTracker.sendTrackingEvent("Guest checkout", "Address" , "Success" ,"Payments");
        AnalyticsTracker.trackCartItems(2);
        // true pops this screen first, so going back from the address list skips this form. false
        // opens checkout details on top and leaves this screen beneath it.
        if (show) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            Navigator.getInstance()
                    .addFragment(CheckoutAddressListFragment.newExpressInstance(), true);
        } else {
            Navigator.getInstance()
                    .addFragment(CheckoutDetailFragment.newInstance(false, false), true);
        }

    }

    /**
     * Callback that fills the shipping state drop-down with the given states
     *
     * @param states : list of states to populate in region spinner
     */
    @Override public final void showSelectionList(ArrayList<StateOption> states) {

        // Returns when the fragment has no host activity, since building the adapter needs it.
        if (hostActivity == null) {
            return;
        }
        // A null or empty list leaves the state spinner disabled.
        if (states == null || states.isEmpty()) {
            shippingLayout.spnState.setEnabled(false);
        } else {
            ArrayAdapter<String> spinnerAdapter =
                    new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown,
                            StateOption.fromList(states));
            shippingLayout.spnState.setAdapter(spinnerAdapter);
        }


    }

    private void onPincodeFocusChanged(final View view, boolean focus) {

        // Starts a billing lookup with code 7 only when the field loses focus holding exactly six
        // characters; shorter or longer values, or gaining focus, do nothing.
        if (!focus && getTrimmedText(billingLayout.edtPincode).length() == 6) {
            addressPresenter.checkPincode(getTrimmedText(billingLayout.edtPincode), 7);
        }
    }

    private void onCountryClicked(final View view) {

        // Tapping the country field only hides the soft keyboard.
        KeyboardUtils.hideKeyboard(hostActivity);
    }

    @OnClick(R.id.tvContinueToPayment)
    public void onContinueToPaymentClicked() {


        // Three paths. With a billing section, shipping is validated first and an invalid shipping
        // form stops there. Without one, the lower block handles sign-up or plain guest checkout.
        // validateShippingAddress runs in this condition only when hasBillingAddress is true.
        if (hasBillingAddress && validateShippingAddress()) {
            if (!cbSameAsShipping.isChecked()) {
                KeyboardUtils.hideKeyboard(hostActivity);
                // Every billing check runs and records its own error before the results are
                // combined, so all invalid fields are marked at once rather than only the first.
                // Example: 'Ab' or 'Ab-Cd' passes the name pattern, while 'A' or 'Ab2' fails.
                boolean billingNameValid = InputValidator.validateMobile(billingLayout.edtName
                        , billingLayout.tilName, getString(R.string.enter_valid_first_name)
                        , "^[a-zA-Z\\s\\-]{2,}+$");

                logAddressError(
                        !billingNameValid,
                        "Billing Name-",
                        String.valueOf(billingLayout.edtName.getText()));

                // Example: 9876543210 matches ten digits starting with 5 to 9; 4876543210 or
                // 987654321 fails.
                boolean billingMobValid = InputValidator.validateMobile(billingLayout.edtMob
                        , billingLayout.tilMob, getString(R.string.enter_valid_mobile)
                        , "^[5-9][0-9]{9}$");

                logAddressError(
                        !billingMobValid,
                        "Billing Mobile-",
                        String.valueOf(billingLayout.edtMob.getText()));

                // The address pattern admits only letters, digits, whitespace and . - + / \ , ' (
                // ); a '#' or '@' fails it.
                boolean billingAddValid = InputValidator.validateAddress(billingLayout.edtAddress
                        , billingLayout.tilAddress
                        , "[A-Za-z0-9\\.\\-\\+\\/\\\\,\\'\\(\\)\\s]+$");

                logAddressError(
                        !billingAddValid,
                        "Billing Address-",
                        String.valueOf(billingLayout.edtAddress.getText()));

                // The billing pincode pattern allows letters as well as digits, with no fixed
                // length, unlike the six-digit shipping pattern.
                boolean billingPinCodeValid = InputValidator
                        .validateMobile(billingLayout.edtPincode
                                , billingLayout.tilPincode
                                , getString(R.string.enter_valid_pincode)
                                , "^[a-zA-Z0-9]*$");

                logAddressError(
                        !billingPinCodeValid,
                        "Billing Pincode-",
                        String.valueOf(billingLayout.edtPincode.getText()));

                // City allows letters, digits, whitespace, dots, brackets, '&' and '-'.
                boolean billingCityValid = InputValidator
                        .validateMobile(billingLayout.edtCity, billingLayout.tilCity
                                , getString(R.string.enter_valid_city)
                                , "[a-zA-Z0-9\\s.()&-]+");

                logAddressError(
                        !billingCityValid,
                        "Billing City-",
                        String.valueOf(billingLayout.edtCity.getText()));


                boolean billingStateValid = true;
                // The error goes on whichever state input is visible, the same choice
                // getBillingState makes.
                if (getBillingState().isEmpty()) {
                    if (billingLayout.tilState.getVisibility() == View.VISIBLE) {
                        billingLayout.tilState.setError(getString(R.string.select_a_state));
                        billingLayout.tilState.setErrorEnabled(true);
                    } else {
                        billingLayout.tilStateEdt.setError(getString(R.string.enter_a_state));
                        billingLayout.tilStateEdt.setErrorEnabled(true);
                    }
                    billingStateValid = false;
                }

                boolean billingCountryValid = true;
                if (billingLayout.spnCountry.getText().toString().isEmpty()) {
                    billingLayout.tilCountry.setError(getString(R.string.select_a_country));
                    billingCountryValid = false;
                }
                boolean valid = billingNameValid && billingMobValid && billingAddValid
                        && billingPinCodeValid && billingCityValid && billingStateValid
                        && billingCountryValid;

                if (!valid) {
                    return;
                }
            }
            // isGuestSignUpValid(true) skips a second shipping validation because shipping has
            // already passed above; only the password is checked.
            if (cbSignUp.isChecked()) {
                if (isGuestSignUpValid(true)) {
                    addressPresenter.registerGuest(
                            buildAddressRequest(true, true));
                }
            } else {
                addressPresenter.registerGuest(buildAddressRequest(false, true));
            }
        } else if (hasBillingAddress) {
            return;
        }
        if (!hasBillingAddress && cbSignUp.isChecked()) {
            // false makes isGuestSignUpValid validate the shipping form itself before checking the
            // password.
            if (isGuestSignUpValid(false)) {


                addressPresenter.registerGuest(
                        buildAddressRequest(true, false));
            }
        } else if (!hasBillingAddress && !cbSignUp.isChecked() && validateShippingAddress()) {

            // Only the plain guest path sends this click event before registering.
            AnalyticsTracker.sendTrackingEvent("Click","Address","Guest checkout","Checkout | Address");
            addressPresenter.registerGuest(buildAddressRequest(false, false));

        }


    }

    private boolean isGuestSignUpValid(boolean isBillingSame) {

        boolean valid = true;
        // Example: with isBillingSame false and a bad mobile number, valid becomes false, yet the
        // password is still checked below so its error also shows.
        if (isBillingSame || validateShippingAddress()) {
            valid = true;

        } else {
            valid = false;
        }

        // The password is always validated so its error shows even when the address is invalid
        boolean passwordValid = InputValidator.validatePassword(edtPassword, tilPassword);
        valid = valid && passwordValid;
        return valid;
    }


    @OnClick(R.id.tvSignIn)
    public void onSignInClicked() {

        AnalyticsTracker.sendTrackingEvent("Click","Address","Signin","Checkout | Address");
        if (getArguments() != null) {
            // Stored in this fragment's own arguments, so when sign-in finishes and this view is
            // rebuilt logged in, onViewCreated redirects to the add address screen.
            getArguments().putBoolean("proceed_to_address", true);
        }
        Navigator navigator = Navigator.getInstance();
        // The sign-in screen's results reach onResult through this forwarder, posted on a Handler
        // tied to the calling thread's looper.
        ResultForwarder resultForwarder = new ResultForwarder(new Handler());
        resultForwarder.listener = this;
        SignInFragment signInFragment = SignInFragment
                .newInstance("add_address_fragment", resultForwarder);
        // Arguments fall back to a new Bundle if the factory set none, and checkout mode is then
        // added.
        Bundle fragmentArgs = signInFragment.getArguments();
        if (fragmentArgs == null) {
            fragmentArgs = new Bundle();
        }
        fragmentArgs.putBoolean("is_checkout_flow", true);
        signInFragment.setArguments(fragmentArgs);
        navigator.addFragment(signInFragment, true);
    }

    @OnClick(R.id.tvSignUp)
    public void onSignUpClicked() {

        AnalyticsTracker.sendTrackingEvent("Click","Address","Signup","Checkout | Address");
        Navigator navigator = Navigator.getInstance();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBoolean("is_checkout_flow", true);
        fragmentArgs.putString("caller_screen_tag", "guest_add_address");
        ResultForwarder resultForwarder = new ResultForwarder(new Handler());
        resultForwarder.listener = this;
        // Sign-up receives the forwarder inside its arguments, whereas sign-in receives it through
        // its factory method.
        fragmentArgs.putParcelable("result_receiver", resultForwarder);
        navigator.addFragment(SignUpFragment.newInstance(fragmentArgs), true);
    }

    /**
     * Shipping values are sent as typed, with country fixed to IN, while billing values go through
     * getTrimmedText. The hasBillingAddress parameter shadows the field and is chosen by the
     * caller.
     */
    private RegisterRequest buildAddressRequest(boolean isRegister,
                                                boolean hasBillingAddress) {

        RegisterRequest addressRequest = new RegisterRequest();
        addressRequest.email =
                shippingLayout.edtEmail.getText().toString();
        addressRequest.city =
                shippingLayout.edtCity.getText().toString();
        addressRequest.countryId = "IN";
        addressRequest.name =
                shippingLayout.edtName.getText().toString();
        addressRequest.mobile =
                shippingLayout.edtMob.getText().toString();
        addressRequest.postcode =
                shippingLayout.edtPincode.getText().toString();
        addressRequest.address =
                shippingLayout.edtAddress.getText().toString();
        addressRequest.region =
                shippingLayout.spnState.getText().toString();

        if (hasBillingAddress) {
            // addressIdentical mirrors the checkbox; billing details are attached only when it is
            // unchecked.
            addressRequest.addressIdentical = cbSameAsShipping.isChecked();
            if (!cbSameAsShipping.isChecked()) {
                RegisterRequest.BillingAddress billingAddress =
                        new RegisterRequest.BillingAddress();
                billingAddress.city = getTrimmedText(billingLayout.edtCity);
                billingAddress.name = getTrimmedText(billingLayout.edtName);
                billingAddress.mobile = getTrimmedText(billingLayout.edtMob);
                billingAddress.postcode = getTrimmedText(billingLayout.edtPincode);
                billingAddress.address = getTrimmedText(billingLayout.edtAddress);
                billingAddress.region = getBillingState();
                // The country name shown in the spinner is turned into a code by CountryCodes.
                billingAddress.countryId =
                        CountryCodes.getCountryCode(billingLayout.spnCountry.getText().toString());
                addressRequest.billingAddress = billingAddress;
            }
        } else {
            // Without a billing section, the shipping address also serves as the billing address.
            addressRequest.addressIdentical = true;
        }
        addressRequest.register = isRegister;
        // The password is set only for registration; otherwise it is left unset.
        if (isRegister) {
            addressRequest.password = getTrimmedText(edtPassword);
        }
        return addressRequest;
    }

    private boolean validateShippingAddress() {

        KeyboardUtils.hideKeyboard(hostActivity);
        // As with billing, every shipping field is validated and marked before the results are
        // combined, so the user sees all errors at once.
        boolean shipNameValid = InputValidator.validateMobile(shippingLayout.edtName, shippingLayout.tilName, getString(R.string.enter_valid_first_name), "^[a-zA-Z\\s\\-]{2,}+$");

        logAddressError(
                !shipNameValid,
                "Shipping Name-",
                String.valueOf(shippingLayout.edtName.getText()));

        boolean shipMobValid = InputValidator.validateMobile(shippingLayout.edtMob, shippingLayout.tilMob, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");

        logAddressError(
                !shipMobValid,
                "Shipping Mobile-",
                String.valueOf(shippingLayout.edtMob.getText()));


        boolean shipAddValid = InputValidator.validateAddress(shippingLayout.edtAddress, shippingLayout.tilAddress, "[A-Za-z0-9\\.\\-\\+\\/\\\\,\\'\\(\\)\\s]+$");

        logAddressError(
                !shipAddValid,
                "Shipping Address-",
                String.valueOf(shippingLayout.edtAddress.getText()));

        // The shipping pincode pattern expects six digits, for example 400001; letters do not
        // match it.
        boolean shipPinCodeValid = InputValidator
                .validateMobile(shippingLayout.edtPincode
                        , shippingLayout.tilPincode
                        , getString(R.string.enter_valid_pincode)
                        , "[0-9]{6}$");

        logAddressError(
                !shipPinCodeValid,
                "Shipping City-",
                String.valueOf(shippingLayout.edtPincode.getText()));

        boolean shipCityValid = InputValidator
                .validateMobile(shippingLayout.edtCity, shippingLayout.tilCity, getString(R.string.enter_valid_city), "[a-zA-Z0-9\\s.()&-]+");

        logAddressError(
                !shipCityValid,
                "Shipping City-",
                String.valueOf(shippingLayout.edtCity.getText()));

        boolean shipEmailValid = InputValidator
                .validateMobile(shippingLayout.edtEmail
                        , shippingLayout.tilEmail, getString(R.string.enter_valid_email_address),
                        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        logAddressError(
                !shipEmailValid,
                "Shipping Name-",
                String.valueOf(shippingLayout.edtEmail.getText()));

        boolean shipStateValid = true;

        // State has no format check; it only has to be non-empty, whether filled by the lookup or
        // picked by hand.
        if (shippingLayout.spnState.getText().toString().isEmpty()) {

            shippingLayout.tilState.setError(getString(R.string.select_a_state));
            shippingLayout.tilState.setErrorEnabled(true);

            shipStateValid = false;
        }

        // All seven checks must pass for the shipping form to count as valid.
        return shipNameValid && shipMobValid && shipAddValid && shipPinCodeValid && shipCityValid && shipStateValid && shipEmailValid;
    }

    @Override public final void onResult(int resultCode, Bundle resultData) {

        // Code 1 stores the flags sent back by sign-in or sign-up, and code 2 asks for the add
        // address screen; any other code is ignored. onViewCreated acts on these flags when this
        // view is rebuilt.
        switch (resultCode) {
            case 1:
                if (resultData != null) {
                    // Keys missing from the result bundle read as false.
                    addressExists = resultData.getBoolean("IS_ADDRESS_EXIST");
                    isCartMerged = resultData.getBoolean("is_cart_merged");
                }
                return;
            case 2:
                returnToAddAddress = true;
                return;
        }
    }

    @Override public final void showSelectedItemState(CartResponse cartResponse,
                                                      boolean isPincodeTextListener) {

        // The keyboard is hidden only when isPincodeTextListener is true; the billing pincode
        // watcher passes false so typing is not interrupted.
        if (isPincodeTextListener) {
            KeyboardUtils.hideKeyboardForView(hostActivity, billingLayout.edtPincode);
        }
        // No result: city, state and country are cleared, and the free-text state field replaces
        // the spinner so any country and state can be entered.
        if (cartResponse == null) {
            billingLayout.edtCity.setText("");
            billingLayout.edtState.setText("");
            billingLayout.spnCountry.setText("");
            billingLayout.tilState.setVisibility(View.GONE);
            billingLayout.tilStateEdt.setVisibility(View.VISIBLE);
            billingLayout.spnCountry.setEnabled(true);
        } else {
            // A lookup result fills the city and writes the state into both state inputs. It shows
            // the locked spinner, forces the country to India, closes its drop-down and clears its
            // error.
            billingLayout.edtCity.setText(cartResponse.city);
            billingLayout.tilStateEdt.setVisibility(View.GONE);
            billingLayout.tilState.setVisibility(View.VISIBLE);
            billingLayout.spnState.setText(cartResponse.state);
            billingLayout.edtState.setText(cartResponse.state);
            billingLayout.spnState.setEnabled(false);
            billingLayout.spnCountry.setText(R.string.india);
            billingLayout.spnCountry.dismissDropDown();
            billingLayout.spnCountry.setEnabled(false);
            billingLayout.tilCountry.setErrorEnabled(false);

        }

    }

    private String getBillingState() {

        // Reads whichever state input is visible, so the value validated and sent is the one the
        // user sees.
        if (billingLayout.tilState.getVisibility() == View.VISIBLE) {
            return billingLayout.spnState.getText().toString();
        }
        return getTrimmedText(billingLayout.edtState);
    }

    private static void logAddressError(boolean error, String msg1, String msg2) {

        // Only invalid, non-empty values are reported, so an empty required field is not logged.
        // Each report goes to both Crashlytics and Bugsnag as an AccountException carrying the
        // prefix and the entered value.
        if (error && StringUtils.isNonEmptyString(msg2)) {
            String msg = msg1 + msg2;
            Crashlytics.logException(new AccountException(msg));
            Bugsnag.notify(new AccountException(msg));
        }
    }

    /**
     * Holds the views of one address form. The fragment keeps one instance for shipping and one
     * for billing, each bound to its own parent view.
     */
    static class AddAddressLayout {

        @BindView(R.id.edtMob)
        PfEditText edtMob;
        @BindView(R.id.edtName)
        PfEditText edtName;
        @BindView(R.id.edtAddress)
        PfEditText edtAddress;
        @BindView(R.id.edtCity)
        PfEditText edtCity;
        @BindView(R.id.spnState)
        MaterialSpinner spnState;
        @BindView(R.id.spnCountry)
        MaterialSpinner spnCountry;
        @BindView(R.id.tilCountry)
        TextInputLayout tilCountry;
        @BindView(R.id.tilState)
        TextInputLayout tilState;
        @BindView(R.id.tilAddress)
        TextInputLayout tilAddress;
        @BindView(R.id.edtPincode)
        PfEditText edtPincode;
        @BindView(R.id.edtState)
        PfEditText edtState;
        @BindView(R.id.tilStateEdt)
        TextInputLayout tilStateEdt;
        @BindView(R.id.tilName)
        TextInputLayout tilName;
        @BindView(R.id.tilCity)
        TextInputLayout tilCity;
        @BindView(R.id.tilMob)
        TextInputLayout tilMob;
        @BindView(R.id.tilPincode)
        TextInputLayout tilPincode;
        @BindView(R.id.edtEmail)
        AppCompatAutoCompleteTextView edtEmail;
        @BindView(R.id.tilEmail)
        TextInputLayout tilEmail;
        @BindView(R.id.tvPinCodeUpdate)
        PfTextView tvPinCodeUpdate;
        @BindView(R.id.relPincodeUpdate)
        RelativeLayout relPincodeUpdate;
        @BindView(R.id.imvPinCodeUpdate)
        ImageView imvPinCodeUpdate;
    }
}
