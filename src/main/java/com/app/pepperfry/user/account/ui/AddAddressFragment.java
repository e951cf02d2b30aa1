/*
 * Shows a form for adding or editing a shipping address, a billing address, or both, mostly inside
 * checkout, and hands the entered data to an AddressPresenter that holds this fragment as its
 * AddressListView. Argument flags read in onCreate pick one mode in onViewCreated, which decides
 * which sections, titles and button texts appear; the same flags later route the continue button
 * to a presenter call or a direct network request. Typing a shipping pincode, or leaving a filled
 * billing pincode field, asks the presenter for a lookup whose answer arrives in showOrderItem or
 * showOrderItemState and fills city, state and country. The completion callbacks set shared
 * AppSession flags, pop this screen and open checkout details once both shipping and billing are
 * marked as added.
 */
package com.app.pepperfry.user.account.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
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
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.fragment.CustomDialogFragment;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.CountryCodes;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.user.account.AddressException;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.address.AddressPayload;
import com.app.pepperfry.user.account.address.StateOption;
import com.app.pepperfry.user.account.data.AddressListView;
import com.app.pepperfry.user.account.listener.AddressPresenter;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * The shipping and billing sections are two copies of the same included layout, so every field
 * exists twice and is told apart only by the container it is looked up in.
 */
public class AddAddressFragment extends ToolbarFragment
        implements AddressListView {
    @BindView(R.id.addressMainContainer)
    View addressMainContainer;
    @BindView(R.id.tvAddShippingAddress)
    TextView tvAddShippingAddress;
    @BindView(R.id.tvAddBillingAddress)
    TextView tvAddBillingAddress;
    @BindView(R.id.tvContinueToPayment)
    TextView tvContinueToPayment;
    @BindView(R.id.tvGrNote)
    TextView tvGrNote;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctvSameAsShipping)
    CheckBox ctvSameAsShipping;
    @BindView(R.id.layoutBillingAddress)
    View layoutBillingAddress;
    @BindView(R.id.layoutShippingAddress)
    View layoutShippingAddress;
    @BindView(R.id.linAddAddressRoot)
    LinearLayout linAddAddressRoot;
    /**
     * Passed unchanged as the third argument of every presenter.checkPincode call, for both the
     * shipping and the billing pincode lookups.
     */
    protected boolean checkoutFlow;
    protected boolean handleCartIssues;
    private PfEditText billingState;
    private TextView pincodeUpdateText;
    /**
     * These mode flags come from the arguments in onCreate. onViewCreated tests them in a fixed
     * order, so when several are true the first match wins: addressExists, then editAddress (only
     * when neither specific edit flag is set), addShipping, addBilling, editShipping, and finally
     * editBilling.
     */
    private boolean addShippingAddress;
    private boolean editShippingAddress;
    private boolean editBillingAddress;
    private boolean addBillingAddress;
    private boolean addressExists;
    private boolean editAddress;
    /**
     * True only when the caller asked for it and AppSession.differentBillingAddress is false.
     * Several completion callbacks compare it with the live checkbox: if it started true and the
     * user unticked it, they only pop this screen and do not open checkout details.
     */
    private boolean sameAsShippingSelected;
    private EditText shippingName;
    private EditText shippingMobile;
    private EditText shippingAddress;
    private EditText shippingCity;
    private EditText shippingPincode;
    private MaterialSpinner shippingStateSpinner;
    private MaterialSpinner shippingCountrySpinner;
    private EditText billingName;
    private EditText billingMobile;
    private EditText billingAddress;
    private EditText billingCity;
    private EditText billingPincode;
    private MaterialSpinner billingStateSpinner;
    private RelativeLayout pincodeUpdateLayout;
    private TextInputLayout shippingNameLayout;
    private TextInputLayout shippingMobileLayout;
    private TextInputLayout shippingAddressLayout;
    private TextInputLayout shippingCityLayout;
    private TextInputLayout shippingPincodeLayout;
    private TextInputLayout shippingStateLayout;
    private TextInputLayout billingNameLayout;
    private TextInputLayout billingMobileLayout;
    private TextInputLayout billingAddressLayout;
    private TextInputLayout billingCityLayout;
    private TextInputLayout billingPincodeLayout;
    private TextInputLayout billingStateLayout;
    private TextInputLayout billingStateEditLayout;

    private TextInputLayout shippingCountryLayout;
    private TextInputLayout billingCountryLayout;
    private MaterialSpinner billingCountrySpinner;
    /**
     * Created during field initialisation with this fragment as its view, before any view exists.
     * It also acts as the checkbox change listener and as the network callback for the two
     * requests sent directly from onContinueToPaymentClicked.
     */
    private AddressPresenter presenter = new AddressPresenter(this);
    /**
     * The address being edited, read from the "address_model" parcelable. fillAddressForm,
     * buildUpdateRequest and the edit-billing save read its fields, and onViewCreated reads its
     * country in edit-shipping mode, so every edit mode needs it to be non-null.
     */
    private AddressModel addressModel;

    private boolean hasBillingAddress;
    private ImageView pincodeUpdateImage;
    /**
     * Each field watcher follows one pattern: onTextChanged hands the current text to
     * InputValidator.validateInput, and afterTextChanged clears the layout's error and resets the
     * tint to the primary colour. A validation error therefore vanishes as soon as the user edits
     * the field again.
     */
    private TextWatcher shippingNameWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.shippingName, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingNameLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.shippingName, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher shippingAddressWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.shippingAddress, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingAddressLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.shippingAddress, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher billingNameWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.billingName, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingNameLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingName, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher billingAddressWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.billingAddress, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingAddressLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingAddress, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher shippingStateWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingStateLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.shippingStateSpinner, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    /**
     * Edits to the shipping pincode hide the previous serviceability or state-requirement banner,
     * so that a banner left over from an old pincode is never shown next to a new one.
     */
    private TextWatcher shippingPincodeWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingPincodeLayout.setErrorEnabled(false);
            AddAddressFragment.this.pincodeUpdateLayout.setVisibility(View.GONE);
            InputValidator.setTint(AddAddressFragment.this.shippingPincode, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
            // limitLength caps this field at 6 characters, so the check fires exactly when the
            // field becomes full. Typing 5 digits does nothing; the sixth digit starts a lookup
            // whose answer comes back through showOrderItem.
            if (!TextUtils.isEmpty(s) && s.length() == 6) {
                AddAddressFragment.this.presenter.checkPincode(s.toString(), 6, AddAddressFragment.this.checkoutFlow);
            }
        }
    };
    /**
     * The billing pincode has no per-keystroke lookup. Its lookup runs in onPincodeFocusChanged
     * when focus leaves the field instead.
     */
    private TextWatcher billingPincodeWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.billingPincode, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingPincodeLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingPincode, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
            // Passing null clears the billing city, state and country on every edit and switches
            // to the free-text state field. This keeps values from an earlier lookup from staying
            // next to a changed pincode; false keeps the keyboard open while the user types.
            AddAddressFragment.this.showOrderItemState((CartResponse) null, false);
        }
    };
    private TextWatcher shippingMobileWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingMobileLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.shippingMobile, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher billingMobileWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingMobileLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingMobile, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    /**
     * Registered on both the billing state spinner and the free-text billing state field. It
     * clears the errors on both layouts, because getSelectedBillingState may read either one
     * depending on visibility.
     */
    private TextWatcher billingStateWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            // Skips validation once the fragment is detached, since text can still change while
            // the view outlives its activity.
            if (AddAddressFragment.this.getActivity() != null) {
                InputValidator.validateInput(AddAddressFragment.this.billingState, headerName.toString());
            }
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingStateLayout.setErrorEnabled(false);
            AddAddressFragment.this.billingStateEditLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingStateSpinner, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
            InputValidator.setTint(AddAddressFragment.this.billingState, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher shippingCityWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            InputValidator.validateInput(AddAddressFragment.this.shippingCity, headerName.toString());
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.shippingCityLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.shippingCity, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };
    private TextWatcher billingCityWatcher = new SimpleTextWatcher() {
        @Override
        public final void onTextChanged(CharSequence headerName, int i, int i2, int i3) {
            if (AddAddressFragment.this.getActivity() != null) {
                InputValidator.validateInput(AddAddressFragment.this.billingCity, headerName.toString());
            }
        }


        @Override
        public final void afterTextChanged(Editable s) {
            AddAddressFragment.this.billingCityLayout.setErrorEnabled(false);
            InputValidator.setTint(AddAddressFragment.this.billingCity, ContextCompat.getColor(AddAddressFragment.this.hostActivity, R.color.colorPrimary_end));
        }
    };

    /**
     * The empty bundle makes getArguments() non-null, so onCreate reads every flag as false. The
     * fragment then opens in the final default branch of onViewCreated: shipping section only,
     * titled as a new address.
     */
    public static AddAddressFragment newInstance() {
        Bundle args = new Bundle();
        AddAddressFragment fragment = new AddAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Bundle.getBoolean returns false for a missing key, so a caller only needs to put the
            // flags it wants turned on.
            this.editAddress = bundle.getBoolean("is_edit_address");
            this.addShippingAddress = bundle.getBoolean("is_add_shipping_address");
            this.addBillingAddress = bundle.getBoolean("is_add_billing_address");
            this.editShippingAddress = bundle.getBoolean("is_edit_shipping_address");
            this.editBillingAddress = bundle.getBoolean("is_edit_billing_address");
            this.addressExists = bundle.getBoolean("IS_ADDRESS_EXIST");
            this.addressModel = bundle.getParcelable("address_model");
            this.hasBillingAddress = bundle.getBoolean("has_billing_address");
            // Example: the argument is true but the session says a different billing address was
            // chosen, giving false. The checkbox then starts unchecked in the add-shipping and
            // edit-shipping modes.
            this.sameAsShippingSelected = bundle.getBoolean("is_same_as_shipping_selected") && !AppSession.getInstance().differentBillingAddress;
            this.handleCartIssues = bundle.getBoolean("handle_cart_issues");
            this.checkoutFlow = bundle.getBoolean("is_checkout_flow");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById from the fragment root would return whichever section came first, so each
        // field is found within its own container.
        this.billingAddress = this.layoutBillingAddress.findViewById(R.id.edtAddress);
        this.billingCity = this.layoutBillingAddress.findViewById(R.id.edtCity);
        this.billingName = this.layoutBillingAddress.findViewById(R.id.edtName);
        this.billingState = this.layoutBillingAddress.findViewById(R.id.edtState);
        this.billingMobile = this.layoutBillingAddress.findViewById(R.id.edtMob);
        this.billingPincode = this.layoutBillingAddress.findViewById(R.id.edtPincode);
        // Text input lets letters be typed into the billing pincode, matching its alphanumeric
        // validation pattern and the 15-character limit set below; the shipping pincode stays as
        // the layout defines it.
        this.billingPincode.setInputType(InputType.TYPE_CLASS_TEXT);
        this.billingStateSpinner = this.layoutBillingAddress.findViewById(R.id.spnState);
        this.billingCountrySpinner = this.layoutBillingAddress.findViewById(R.id.spnCountry);
        this.billingAddressLayout = this.layoutBillingAddress.findViewById(R.id.tilAddress);
        this.billingCityLayout = this.layoutBillingAddress.findViewById(R.id.tilCity);
        this.billingNameLayout = this.layoutBillingAddress.findViewById(R.id.tilName);
        this.billingMobileLayout = this.layoutBillingAddress.findViewById(R.id.tilMob);
        this.billingPincodeLayout = this.layoutBillingAddress.findViewById(R.id.tilPincode);
        this.billingStateLayout = this.layoutBillingAddress.findViewById(R.id.tilState);
        this.billingCountryLayout = this.layoutBillingAddress.findViewById(R.id.tilCountry);
        this.billingStateEditLayout = this.layoutBillingAddress.findViewById(R.id.tilStateEdt);
        this.shippingAddress = this.layoutShippingAddress.findViewById(R.id.edtAddress);
        this.shippingCity = this.layoutShippingAddress.findViewById(R.id.edtCity);
        this.shippingName = this.layoutShippingAddress.findViewById(R.id.edtName);
        this.shippingMobile = this.layoutShippingAddress.findViewById(R.id.edtMob);
        this.shippingPincode = this.layoutShippingAddress.findViewById(R.id.edtPincode);
        this.shippingStateSpinner = this.layoutShippingAddress.findViewById(R.id.spnState);
        this.shippingCountrySpinner = this.layoutShippingAddress.findViewById(R.id.spnCountry);
        this.shippingAddressLayout = this.layoutShippingAddress.findViewById(R.id.tilAddress);
        this.shippingCityLayout = this.layoutShippingAddress.findViewById(R.id.tilCity);
        this.shippingNameLayout = this.layoutShippingAddress.findViewById(R.id.tilName);
        this.shippingMobileLayout = this.layoutShippingAddress.findViewById(R.id.tilMob);
        this.shippingPincodeLayout = this.layoutShippingAddress.findViewById(R.id.tilPincode);
        this.shippingStateLayout = this.layoutShippingAddress.findViewById(R.id.tilState);
        this.shippingCountryLayout = this.layoutShippingAddress.findViewById(R.id.tilCountry);
        this.pincodeUpdateLayout = this.layoutShippingAddress.findViewById(R.id.relPincodeUpdate);
        this.pincodeUpdateImage = this.layoutShippingAddress.findViewById(R.id.imvPinCodeUpdate);
        this.pincodeUpdateText = this.layoutShippingAddress.findViewById(R.id.tvPinCodeUpdate);
        // Six matches the six-digit shipping pattern in validateShipping and the length check in
        // shippingPincodeWatcher.
        limitLength(this.shippingPincode, 6);
        limitLength(this.billingPincode, 15);
        setupToolbarWithTitle(this.toolbar, "", new int[0]);
        // This chain picks exactly one layout for the screen. The order matters because the flags
        // are not exclusive; for example, editAddress together with editShippingAddress falls
        // through to the edit-shipping branch.
        if (this.addressExists) {
            this.layoutBillingAddress.setVisibility(View.VISIBLE);
            this.tvAddBillingAddress.setVisibility(View.VISIBLE);
            this.tvAddShippingAddress.setVisibility(View.VISIBLE);
            this.ctvSameAsShipping.setVisibility(View.VISIBLE);
            this.tvContinueToPayment.setText(R.string.save_and_continue);
            // The listener is attached before setChecked, so the presenter is notified whenever
            // the initial state differs from the checkbox default. A CompoundButton only fires its
            // listener on an actual change.
            this.ctvSameAsShipping.setOnCheckedChangeListener(this.presenter);
            this.ctvSameAsShipping.setChecked(!AppSession.getInstance().differentBillingAddress);
            setToolbarTitleRes(R.string.add_new_address);
        } else if (this.editAddress && !this.editBillingAddress && !this.editShippingAddress) {
            this.layoutBillingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setVisibility(View.VISIBLE);
            this.tvAddBillingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setText(R.string.edit_address);
            this.ctvSameAsShipping.setVisibility(View.GONE);
            setToolbarTitleRes(R.string.edit_address);
            this.tvContinueToPayment.setText(R.string.update_address);
            fillAddressForm(this.addressModel);
        } else if (this.addShippingAddress) {
            this.layoutBillingAddress.setVisibility(View.GONE);
            this.tvAddBillingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setVisibility(View.VISIBLE);
            this.ctvSameAsShipping.setVisibility(View.VISIBLE);
            this.tvContinueToPayment.setText(R.string.save_and_continue);
            this.ctvSameAsShipping.setChecked(this.sameAsShippingSelected);
            setToolbarTitleRes(R.string.add_new_shipping_address);
            // These prefilled values are set before the watchers are attached at the end of this
            // method, so they trigger neither validation nor error clearing.
            this.shippingName.setText(PrefUtils.getUser().getFullName());
            this.shippingMobile.setText(PrefUtils.getUser().mobile);
            AnalyticsTracker.trackScreen("CheckoutAddAddress");
        } else if (this.addBillingAddress) {
            this.layoutBillingAddress.setVisibility(View.VISIBLE);
            this.tvAddBillingAddress.setVisibility(View.VISIBLE);
            this.tvAddShippingAddress.setVisibility(View.GONE);
            this.layoutShippingAddress.setVisibility(View.GONE);
            this.ctvSameAsShipping.setVisibility(View.GONE);
            this.tvContinueToPayment.setText(R.string.save_and_continue);
            setToolbarTitleRes(R.string.add_new_billing_address);
            this.billingName.setText(PrefUtils.getUser().getFullName());
            this.billingMobile.setText(PrefUtils.getUser().mobile);
            AnalyticsTracker.trackScreen("CheckoutAddAddress");
        } else if (this.editShippingAddress) {
            setToolbarTitleRes(R.string.edit_shipping_address);
            this.layoutBillingAddress.setVisibility(View.GONE);
            this.tvAddBillingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setText(R.string.edit_shipping_address);
            this.ctvSameAsShipping.setVisibility(View.VISIBLE);
            this.ctvSameAsShipping.setChecked(this.sameAsShippingSelected);
            this.tvContinueToPayment.setText(R.string.update_address);
            // The 200 ms delay makes the fill run after the watchers below are attached. Filling a
            // six-digit pincode therefore fires shippingPincodeWatcher and starts a lookup. The
            // editAddress and editBilling branches fill immediately, before the watchers exist, so
            // they start no lookup.
            this.tvContinueToPayment.postDelayed(AddAddressFragment.this::prefillAddress, 200L);
            AnalyticsTracker.trackScreen("CheckoutEditAddress");
        } else if (this.editBillingAddress) {
            setToolbarTitleRes(R.string.edit_billing_address);
            this.layoutBillingAddress.setVisibility(View.VISIBLE);
            this.layoutShippingAddress.setVisibility(View.GONE);
            this.tvAddBillingAddress.setVisibility(View.GONE);
            this.tvAddBillingAddress.setText(R.string.edit_billing_address);
            this.tvAddShippingAddress.setVisibility(View.GONE);
            this.ctvSameAsShipping.setVisibility(View.GONE);
            this.tvContinueToPayment.setText(R.string.save_and_continue);
            fillAddressForm(this.addressModel);
            AnalyticsTracker.trackScreen("CheckoutEditAddress");
        } else {
            this.layoutBillingAddress.setVisibility(View.GONE);
            this.ctvSameAsShipping.setVisibility(View.GONE);
            this.tvAddBillingAddress.setVisibility(View.GONE);
            this.tvAddShippingAddress.setVisibility(View.GONE);
            setToolbarTitleRes(R.string.add_new_address);
            this.tvContinueToPayment.setText(R.string.save_and_continue);
        }
        enableHomeButton();
        this.shippingName.addTextChangedListener(this.shippingNameWatcher);
        this.shippingMobile.addTextChangedListener(this.shippingMobileWatcher);
        this.shippingCity.addTextChangedListener(this.shippingCityWatcher);
        this.shippingAddress.addTextChangedListener(this.shippingAddressWatcher);
        this.shippingPincode.addTextChangedListener(this.shippingPincodeWatcher);
        this.shippingStateSpinner.addTextChangedListener(this.shippingStateWatcher);
        this.shippingCountrySpinner.setOnClickListener(AddAddressFragment.this::onShippingCountryClicked);
        this.billingName.addTextChangedListener(this.billingNameWatcher);
        this.billingMobile.addTextChangedListener(this.billingMobileWatcher);
        this.billingCity.addTextChangedListener(this.billingCityWatcher);
        this.billingAddress.addTextChangedListener(this.billingAddressWatcher);
        this.billingPincode.addTextChangedListener(this.billingPincodeWatcher);
        // The billing lookup runs on focus loss rather than per keystroke; see
        // onPincodeFocusChanged.
        this.billingPincode.setOnFocusChangeListener(AddAddressFragment.this::onPincodeFocusChanged);
        this.billingStateSpinner.addTextChangedListener(this.billingStateWatcher);
        this.billingState.addTextChangedListener(this.billingStateWatcher);
        this.billingCountrySpinner.setOnClickListener(AddAddressFragment.this::onBillingCountryClicked);
        // The note is shown only when the session holds non-empty text. A null value also hides
        // it, because TextUtils.isEmpty treats null as empty.
        String grNote = AppSession.getInstance().grNote;
        if (TextUtils.isEmpty(grNote)) {
            this.tvGrNote.setVisibility(View.GONE);
        } else {
            this.tvGrNote.setVisibility(View.VISIBLE);
            this.tvGrNote.setText(grNote);
        }
        // Also run by the Retry action of the no-network snackbar shown in showRetry.
        this.presenter.notifyError();
        this.shippingStateSpinner.setDropDownBackgroundResource(R.color.white);
        this.billingStateSpinner.setDropDownBackgroundResource(R.color.white);
        this.shippingCountrySpinner.setDropDownBackgroundResource(R.color.white);
        this.billingCountrySpinner.setDropDownBackgroundResource(R.color.white);
        // One empty adapter is shared by both state spinners until showAddressList replaces it
        // with real state names.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this.hostActivity, R.layout.item_spinner_dropdown, new ArrayList<String>());
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this.hostActivity, R.layout.item_spinner_dropdown, CountryCodes.getCountryNames());
        this.shippingStateSpinner.setAdapter(stateAdapter);
        this.billingStateSpinner.setAdapter(stateAdapter);
        this.billingCountrySpinner.setHint(getString(R.string.country));
        this.billingCountrySpinner.setAdapter(countryAdapter);
        // Only edit-shipping mode lets the user pick a shipping country, using the full country
        // list. Every other mode shows a fixed, disabled India entry backed by the empty state
        // adapter.
        if (this.editShippingAddress) {
            this.shippingCountrySpinner.setAdapter(countryAdapter);
            this.shippingCountrySpinner.setEnabled(true);
            this.shippingCountrySpinner.setText(this.addressModel.country);
        } else {
            this.shippingCountrySpinner.setAdapter(stateAdapter);
            this.shippingCountrySpinner.setEnabled(false);
            this.shippingCountrySpinner.setText(getString(R.string.india));
        }
        // Both state spinners start locked. showOrderItem unlocks the shipping one only when a
        // lookup returns no state, and showOrderItemState only ever locks the billing spinner.
        this.billingStateSpinner.setEnabled(false);
        this.shippingStateSpinner.setEnabled(false);
    }

    /**
     * Wrapped as its own method so it can be posted with a delay from onViewCreated while
     * addressModel is read at run time.
     */
    private void prefillAddress() {
        fillAddressForm(this.addressModel);
    }

    @Override
    public final void showAddressList(ArrayList<StateOption> arrayList) {
        if (getActivity() == null) {
            return;
        }
        if (arrayList == null || arrayList.isEmpty()) {
            this.billingStateSpinner.setEnabled(false);
            this.shippingStateSpinner.setEnabled(false);
            return;
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this.hostActivity, R.layout.item_spinner_dropdown, StateOption.toNames(arrayList));
        this.shippingStateSpinner.setAdapter(stateAdapter);
        this.billingStateSpinner.setAdapter(stateAdapter);
    }

    @Override
    public final void closeScreen() {
        getFragmentManager().popBackStack();
        sendResult(0);
    }

    @Override
    public final void hideProgress() {
        getFragmentManager().popBackStack();
        sendResult(1);
    }

    /** Tells the screen that opened this one (result_receiver, if any) that an address was saved. */
    private void sendResult(int code) {
        ResultReceiver receiver = getArguments().getParcelable("result_receiver");
        if (receiver != null) receiver.send(code, null);
    }


    @Override
    public final void showRetry() {
        if (getActivity() == null) {
            return;
        }
        showSnackbarWithAction(getString(R.string.no_network), BaseTransientBottomBar.LENGTH_INDEFINITE, "Retry", AddAddressFragment.this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        this.presenter.notifyError();
    }

    @Override
    public final void showOrderItem(CartResponse response) {
        if (getContext() == null) {
            return;
        }
        KeyboardUtils.hideKeyboardForView(getContext(), this.shippingPincode);
        // A null result clears city and state and unlocks the state spinner so the user can pick
        // one by hand. The country text and the banner are left unchanged.
        if (response == null) {
            this.shippingCity.setText("");
            this.shippingStateSpinner.setText("");
            this.shippingStateSpinner.setEnabled(true);
            return;
        }
        this.shippingCity.setText(response.city);
        this.shippingStateSpinner.setText(response.state);
        // The spinner stays editable only when the lookup gave no state. Example: an empty state
        // leaves it unlocked for a manual choice, while any non-empty state locks it to the
        // returned value.
        this.shippingStateSpinner.setEnabled(TextUtils.isEmpty(response.state));
        // India is filled in only when both city and state came back. Otherwise the country is
        // blanked rather than left from an earlier lookup.
        if (StringUtils.isNonEmptyString(response.city) && StringUtils.isNonEmptyString(response.state)) {
            this.shippingCountrySpinner.setText(getString(R.string.india));
        } else {
            this.shippingCountrySpinner.setText("");
        }
        this.billingCountrySpinner.dismissDropDown();
        // With no address or assembly error, the banner appears only when the response carries
        // state requirements. Otherwise the method returns and the banner stays hidden, because
        // the pincode watcher hid it on the last edit.
        if (response.addressError == null && response.assemblyError == null) {
            if (response.stateRequirements != null) {
                StateRequirements stateRequirements = response.stateRequirements;
                this.pincodeUpdateLayout.setVisibility(View.VISIBLE);
                // Concatenating the Spanned from Html.fromHtml with a String calls toString, so
                // HTML styling is dropped and only the plain text is kept. Example: the HTML
                // "<b>Form needed</b>" becomes "Form needed Learn More".
                String msg = Html.fromHtml(stateRequirements.text) + " Learn More";
                SpannableString ss = new SpannableString(msg);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public final void onClick(View widget) {
                        CustomDialogFragment.newInstance(stateRequirements.modal.heading, stateRequirements.modal.content).show(AddAddressFragment.this.requireActivity().getSupportFragmentManager(), CustomDialogFragment.TAG);
                    }


                    @Override
                    public final void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setFakeBoldText(true);
                        ds.setColor(AddAddressFragment.this.getResources().getColor(R.color.colorPrimary_end));
                    }
                };
                // Ten is the length of "Learn More". With the message "Form needed Learn More",
                // the index is 12 and the span covers characters 12 to 22.
                int i = msg.indexOf("Learn More");
                ss.setSpan(clickableSpan, i, i + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.pincodeUpdateText.setText(ss);
                this.pincodeUpdateText.setMovementMethod(LinkMovementMethod.getInstance());
                this.pincodeUpdateText.setHighlightColor(Color.TRANSPARENT);
                this.pincodeUpdateText.setEnabled(true);
                return;
            }
            return;
        }
        // This path is reached when either error is present. The address error is shown when
        // there is one; otherwise the assembly error is shown.
        ServiceabilityAlert alert = response.addressError != null ? response.addressError : response.assemblyError;
        // Marks the alert as serviceable when it came from addressError and as not serviceable
        // when only assemblyError was present. DeliveryAssemblyIssueFragment receives this flag
        // along with the alert.
        alert.serviceable = response.addressError != null;
        this.pincodeUpdateLayout.setVisibility(View.VISIBLE);
        // The same toString flattening as above applies, and the link text is appended after the
        // message.
        String str = Html.fromHtml(alert.serviceabilityMessage) + " View Details";
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                DeliveryAssemblyIssueFragment fragment = DeliveryAssemblyIssueFragment.newInstance(alert, false);
                Bundle b = fragment.getArguments();
                // The arguments are set back even when unchanged, so the fragment always has a
                // non-null Bundle before Navigator adds it.
                if (b == null) {
                    b = new Bundle();
                }
                fragment.setArguments(b);
                Navigator.getInstance().addFragment(fragment, true);
            }


            @Override
            public final void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(AddAddressFragment.this.getResources().getColor(R.color.colorPrimary_end));
            }
        }, str.indexOf("View Details"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.pincodeUpdateText.setText(ss);
        this.pincodeUpdateText.setMovementMethod(LinkMovementMethod.getInstance());
        this.pincodeUpdateText.setHighlightColor(Color.TRANSPARENT);
        this.pincodeUpdateText.setEnabled(true);
    }

    @Override
    public final void showOrderItemState(CartResponse response, boolean b) {
        if (b) {
            KeyboardUtils.hideKeyboardForView(this.hostActivity, this.billingPincode);
        }
        // A missing response, city or state switches to manual entry: the auto-filled values are
        // cleared, the free-text state field replaces the spinner, and the country becomes
        // selectable.
        if (response == null || (
                TextUtils.isEmpty(response.city) || TextUtils.isEmpty(response.state))) {
            this.billingCity.setText("");
            this.billingState.setText("");
            this.billingCountrySpinner.setText("");
            this.billingStateLayout.setVisibility(View.GONE);
            this.billingStateEditLayout.setVisibility(View.VISIBLE);
            this.billingCountrySpinner.setEnabled(true);
        } else {
            this.billingCity.setText(response.city);
            this.billingStateEditLayout.setVisibility(View.GONE);
            this.billingStateLayout.setVisibility(View.VISIBLE);
            this.billingStateSpinner.setText(response.state);
            this.billingStateSpinner.setEnabled(false);
            this.billingCountrySpinner.setText(R.string.india);
            this.billingCountrySpinner.dismissDropDown();
            this.billingCountrySpinner.setEnabled(false);
        }
    }


    @Override
    public final void setLoading(boolean b) {
        View view = this.layoutBillingAddress;
        boolean billingVisible = true;
        view.setVisibility(b ? View.GONE : View.VISIBLE);
        TextView textView = this.tvAddBillingAddress;
        if (b) {
            billingVisible = false;
        }
        textView.setVisibility(!billingVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onAddAddressClicked() {
        AppSession.getInstance().shippingAddressAdded = true;
        if (this.addressExists) {
            this.presenter.useAsBilling(buildBillingRequest());
        } else if (this.addShippingAddress && this.ctvSameAsShipping.isChecked()) {
            AddressPresenter addressPresenter = this.presenter;
            AddressPayload addressPayload = new AddressPayload();
            addressPayload.city = getTrimmedText(AddAddressFragment.this.shippingCity);
            addressPayload.countryId = CountryCodes.getCountryCode(AddAddressFragment.this.shippingCountrySpinner.getText().toString());
            addressPayload.name = getTrimmedText(AddAddressFragment.this.shippingName);
            addressPayload.mobile = getTrimmedText(AddAddressFragment.this.shippingMobile);
            addressPayload.postcode = getTrimmedText(AddAddressFragment.this.shippingPincode);
            addressPayload.address = getTrimmedText(AddAddressFragment.this.shippingAddress);
            addressPayload.region = getTrimmedText(AddAddressFragment.this.shippingStateSpinner);
            addressPayload.country = getTrimmedText(AddAddressFragment.this.shippingCountrySpinner);
            addressPayload.type = "billing";
            addressPresenter.useAsBilling(addressPayload);
        } else if (this.addShippingAddress && this.sameAsShippingSelected && !this.ctvSameAsShipping.isChecked() && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        } else if (this.addShippingAddress && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            if (isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Both flags live in the AppSession singleton, so they are shared with other screens and
     * persist across instances of this fragment.
     */
    private static boolean isCheckoutReady() {
        return AppSession.getInstance().billingAddressAdded && AppSession.getInstance().shippingAddressAdded;
    }

    @Override
    public final void onEditAddressClicked() {
        AppSession.getInstance().billingAddressAdded = true;
        if (this.addressExists) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            Bundle arguments = new Bundle();
            // The key is passed exactly as the address list screen reads it, including its
            // spelling.
            arguments.putBoolean("is_extressCheckout", true);
            Navigator.getInstance().addFragment(ScreenFragmentFactory.create("checkout_address_list", arguments), true);
        } else if (this.addShippingAddress && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            if (isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        }
    }

    @Override
    public final void onDeleteAddressClicked() {
        AppSession.getInstance().shippingAddressAdded = true;
        AppSession.getInstance().billingAddressAdded = true;
        if (this.addressExists) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_extressCheckout", true);
            Navigator.getInstance().addFragment(ScreenFragmentFactory.create("checkout_address_list", arguments), true);
        } else if (this.sameAsShippingSelected && !this.ctvSameAsShipping.isChecked() && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        } else {
            getFragmentManager().popBackStack();
            if (isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        }
    }

    @Override
    public final void onSelectAddressClicked() {
        AppSession.getInstance().shippingAddressAdded = true;
        if (this.sameAsShippingSelected && !this.ctvSameAsShipping.isChecked() && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            PfApplication.getInstance();
            if (PfApplication.isLoggedIn() && isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        }
    }

    @Override
    public final void showAddressSaved() {
        AppSession.getInstance().billingAddressAdded = true;
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            if (isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        }
    }

    @Override
    public final void showPaymentScreen() {
        AppSession.getInstance().shippingAddressAdded = true;
        AppSession.getInstance().billingAddressAdded = true;
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            PfApplication.getInstance();
            if (PfApplication.isLoggedIn() && isCheckoutReady()) {
                AnalyticsTracker.trackCartItems(2);
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false, false), true);
            }
        }
    }

    @Override
    public final void showAddressMessage(String headerName) {
        onTitleChanged(headerName);
    }

    @OnClick(R.id.tvContinueToPayment)
    public void onContinueToPaymentClicked() {
        AddressPayload updateRequest;
        // A plain edit touches only the shipping section, so only shipping is validated, and the
        // update is posted directly to the updateAddress endpoint with the presenter as callback.
        if (this.editAddress) {
            if (validateShipping()) {
                // Sends the update request directly through the presenter's network callback
                BasePresenter basePresenter = this.presenter;
                AddressPayload updatePayload = buildUpdateRequest(this.addressModel);
                // The endpoint template is filled with String.format using the address id from
                // addressModel.
                String url = String.format(UrlBuilder.buildUrl(ApiEndpoint.updateAddress.getApi(), null), updatePayload.addressId);
                ApiRequest request = new ApiRequest(url, "POST");
                request.tag = ApiEndpoint.updateAddress.getTag();
                ((AddressListView) basePresenter.view).onFinish();
                try {
                    request.body = JsonUtils.getGson().toJson(updatePayload);
                    NetworkClient.getInstance().execute(request, basePresenter);
                } catch (AppException e) {
                    ((AddressListView) basePresenter.view).onStart2();
                }
            }
        } else if (this.addressExists) {
            // With same-as-shipping ticked, only the shipping section is checked and one request
            // covers both roles. Unticked, both sections must pass before the shipping save
            // starts.
            if (this.ctvSameAsShipping.isChecked()) {
                if (validateShipping()) {
                    this.presenter.useAsBoth(buildShippingRequest());
                }
            } else if (validateShipping() && validateBilling()) {
                this.presenter.useAsShipping(buildShippingRequest());
            }
        } else if (this.addShippingAddress && this.ctvSameAsShipping.isChecked()) {
            if (validateShipping()) {
                this.presenter.useAsBoth(buildShippingRequest());
            }
        } else if (!this.addShippingAddress || this.ctvSameAsShipping.isChecked()) {
            // The inner chain handles everything except editing shipping with the checkbox ticked;
            // that case is handled in the final else of this block.
            if (!this.editShippingAddress || !this.ctvSameAsShipping.isChecked()) {
                if (this.editShippingAddress && !this.ctvSameAsShipping.isChecked()) {
                    if (validateShipping()) {
                        AddressPresenter addressPresenter = this.presenter;
                        AddressPayload buildUpdateRequest = buildUpdateRequest(this.addressModel);
                        updateRequest = buildUpdateRequest;
                        // Editing shipping without the checkbox saves the shipping section alone,
                        // marked "shipping", through saveAddress with 3 as its second argument.
                        updateRequest.type = "shipping";
                        addressPresenter.saveAddress(buildUpdateRequest, 3);
                    }
                } else if (this.addBillingAddress) {
                    // Only the billing section is shown in this mode, so only billing is validated
                    // before useAsBilling.
                    if (validateBilling()) {
                        this.presenter.useAsBilling(buildBillingRequest());
                    }
                } else if (this.editBillingAddress) {
                    if (validateBilling()) {
                        AddressPresenter addressPresenter2 = this.presenter;
                        AddressModel addressModel2 = this.addressModel;
                        AddressPayload addressPayload = new AddressPayload();
                        // The edit keeps the id of the address being changed, so the save updates
                        // that address instead of adding a new one.
                        addressPayload.addressId = addressModel2.id;
                        PfApplication.getInstance();
                        if (PfApplication.isLoggedIn()) {
                            addressPayload.email = PrefUtils.getUser().email;
                        } else {
                            addressPayload.email = getTrimmedText(this.billingAddress);
                        }
                        addressPayload.city = getTrimmedText(this.billingCity);
                        // The country id comes from the selected country's name, and the country
                        // text is sent untrimmed next to it.
                        addressPayload.countryId = CountryCodes.getCountryCode(this.billingCountrySpinner.getText().toString());
                        addressPayload.name = getTrimmedText(this.billingName);
                        addressPayload.mobile = getTrimmedText(this.billingMobile);
                        addressPayload.postcode = getTrimmedText(this.billingPincode);
                        addressPayload.address = getTrimmedText(this.billingAddress);
                        addressPayload.region = getSelectedBillingState();
                        addressPayload.country = this.billingCountrySpinner.getText().toString();
                        addressPayload.type = "billing";
                        addressPresenter2.saveAddress(addressPayload, 4);
                    }
                } else if (validateShipping()) {
                    // Sends the add request directly through the presenter's network callback
                    BasePresenter basePresenter = this.presenter;
                    AddressPayload addPayload = buildShippingRequest();
                    String url = UrlBuilder.buildUrl(ApiEndpoint.addAddress.getApi(), null);
                    ApiRequest request = new ApiRequest(url, "POST");
                    request.tag = ApiEndpoint.addAddress.getTag();
                    ((AddressListView) basePresenter.view).onFinish();
                    try {
                        request.body = JsonUtils.getGson().toJson(addPayload);
                        NetworkClient.getInstance().execute(request, basePresenter);
                    } catch (AppException e) {
                        ((AddressListView) basePresenter.view).onStart2();
                    }
                }
            } else if (validateShipping()) {
                AddressPresenter addressPresenter4 = this.presenter;
                AddressPayload buildUpdateRequest2 = buildUpdateRequest(this.addressModel);
                updateRequest = buildUpdateRequest2;
                updateRequest.type = "both";
                addressPresenter4.saveAddress(buildUpdateRequest2, 8);
            }
        } else if (validateShipping()) {
            this.presenter.useAsShipping(buildShippingRequest());
        }
    }

    /**
     * Copies the model into one section only: billing in edit-billing mode, and shipping in every
     * other mode. Setting text here triggers the watchers when they are already attached.
     */
    private void fillAddressForm(AddressModel addressModel2) {
        if (this.editBillingAddress) {
            this.billingName.setText(addressModel2.name);
            this.billingMobile.setText(addressModel2.mobile);
            this.billingCity.setText(addressModel2.city);
            this.billingPincode.setText(addressModel2.pincode);
            this.billingAddress.setText(addressModel2.address);
            this.billingStateSpinner.setText(addressModel2.state);
            this.billingCountrySpinner.setText(addressModel2.country);
            // The country is locked after an edit-billing fill, so the saved country cannot change
            // while the rest of the address is edited.
            this.billingCountrySpinner.setEnabled(false);
            return;
        }
        this.shippingName.setText(addressModel2.name);
        this.shippingMobile.setText(addressModel2.mobile);
        this.shippingCity.setText(addressModel2.city);
        this.shippingPincode.setText(addressModel2.pincode);
        this.shippingAddress.setText(addressModel2.address);
        this.shippingStateSpinner.setText(addressModel2.state);
        this.shippingCountrySpinner.setText(addressModel2.country);
    }

    /**
     * Unlike the other builders, this one sends untrimmed text, sets no type and no address id,
     * and fixes the country id to "IN", whatever the country text says.
     */
    private AddressPayload buildShippingRequest() {
        AddressPayload addressPayload = new AddressPayload();
        addressPayload.email = PrefUtils.getUser().email;
        addressPayload.city = this.shippingCity.getText().toString();
        addressPayload.name = this.shippingName.getText().toString();
        addressPayload.mobile = this.shippingMobile.getText().toString();
        addressPayload.postcode = this.shippingPincode.getText().toString();
        addressPayload.address = this.shippingAddress.getText().toString();
        addressPayload.region = this.shippingStateSpinner.getText().toString();
        addressPayload.country = this.shippingCountrySpinner.getText().toString();
        addressPayload.countryId = "IN";
        return addressPayload;
    }

    /**
     * Fields are trimmed, the type is fixed to "billing", and the state comes from whichever
     * billing state input is visible.
     */
    private AddressPayload buildBillingRequest() {
        AddressPayload addressPayload = new AddressPayload();
        addressPayload.email = PrefUtils.getUser().email;
        addressPayload.city = getTrimmedText(this.billingCity);
        addressPayload.name = getTrimmedText(this.billingName);
        addressPayload.mobile = getTrimmedText(this.billingMobile);
        addressPayload.postcode = getTrimmedText(this.billingPincode);
        addressPayload.address = getTrimmedText(this.billingAddress);
        // Example: after a successful billing lookup the spinner's state is used; after a failed
        // or cleared lookup the typed state is used.
        addressPayload.region = getSelectedBillingState();
        addressPayload.type = "billing";
        addressPayload.countryId = CountryCodes.getCountryCode(this.billingCountrySpinner.getText().toString());
        addressPayload.country = getTrimmedText(this.billingCountrySpinner);
        return addressPayload;
    }

    /**
     * showOrderItemState makes exactly one of the two state inputs visible, and this method reads
     * the visible one. The spinner text is returned untrimmed.
     */
    private String getSelectedBillingState() {
        if (this.billingStateLayout.getVisibility() == View.VISIBLE) {
            return this.billingStateSpinner.getText().toString();
        }
        return getTrimmedText(this.billingState);
    }

    /**
     * Sets the id of the edited address and fills every field from the shipping section. Email is
     * added only for a logged-in user, and the type is left for the caller to set.
     */
    private AddressPayload buildUpdateRequest(AddressModel addressModel2) {
        AddressPayload addressPayload = new AddressPayload();
        addressPayload.addressId = addressModel2.id;
        PfApplication.getInstance();
        if (PfApplication.isLoggedIn()) {
            addressPayload.email = PrefUtils.getUser().email;
        }
        addressPayload.city = getTrimmedText(this.shippingCity);
        addressPayload.countryId = CountryCodes.getCountryCode(this.shippingCountrySpinner.getText().toString());
        addressPayload.name = getTrimmedText(this.shippingName);
        addressPayload.mobile = getTrimmedText(this.shippingMobile);
        addressPayload.postcode = getTrimmedText(this.shippingPincode);
        addressPayload.address = getTrimmedText(this.shippingAddress);
        addressPayload.region = this.shippingStateSpinner.getText().toString();
        addressPayload.country = this.shippingCountrySpinner.getText().toString();
        return addressPayload;
    }

    /**
     * Each field is checked into its own variable before the final test, so all invalid fields
     * show their errors at once instead of stopping at the first failure.
     */
    private boolean validateShipping() {
        KeyboardUtils.hideKeyboard(this.hostActivity);
        // The name must have at least two characters from letters, whitespace and hyphens.
        // Example: "Al" passes and "A1" fails.
        boolean name = InputValidator.validateMobile(this.shippingName, this.shippingNameLayout, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{2,}+$");
        // Only invalid non-empty values are reported to Crashlytics and Bugsnag as
        // AddressException, with the field name and the entered text. Empty fields show an error
        // but are not reported.
        if (!name && StringUtils.isNonEmptyString(this.shippingName.getText().toString())) {
            Crashlytics.logException(new AddressException("Shipping Name-" + this.shippingName.getText().toString()));
            Bugsnag.notify(new AddressException("Shipping Name-" + this.shippingName.getText().toString()));
        }
        // The mobile number must be ten digits starting with 5 to 9. Example: "9876543210" passes
        // and "1234567890" fails on its first digit.
        boolean mobile = InputValidator.validateMobile(this.shippingMobile, this.shippingMobileLayout, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");
        if (!mobile && StringUtils.isNonEmptyString(this.shippingMobile.getText().toString())) {
            Crashlytics.logException(new AddressException("Shipping Mobile-" + this.shippingMobile.getText().toString()));
            Bugsnag.notify(new AddressException("Shipping Mobile-" + this.shippingMobile.getText().toString()));
        }
        boolean address = InputValidator.validateAddress(this.shippingAddress, this.shippingAddressLayout, "[A-Za-z0-9\\.\\-\\+\\/\\\\,\\'\\(\\)\\s]+$");
        if (!address && StringUtils.isNonEmptyString(this.shippingAddress.getText().toString())) {
            Crashlytics.logException(new AddressException("Shipping Address-" + this.shippingAddress.getText().toString()));
            Bugsnag.notify(new AddressException("Shipping Address-" + this.shippingAddress.getText().toString()));
        }
        // The pattern asks for six digits, matching the six-character limit set on this field in
        // onViewCreated.
        boolean pincode = InputValidator.validateMobile(this.shippingPincode, this.shippingPincodeLayout, getString(R.string.enter_valid_pincode), "[0-9]{6}$");
        if (!pincode && StringUtils.isNonEmptyString(this.shippingPincode.getText().toString())) {
            Crashlytics.logException(new AddressException("Shipping Pincode-" + this.shippingPincode.getText().toString()));
            Bugsnag.notify(new AddressException("Shipping Pincode-" + this.shippingPincode.getText().toString()));
        }
        boolean city = InputValidator.validateMobile(this.shippingCity, this.shippingCityLayout, getString(R.string.enter_valid_city), "[a-zA-Z0-9\\s.()&-]+");
        if (!city && StringUtils.isNonEmptyString(this.shippingCity.getText().toString())) {
            Crashlytics.logException(new AddressException("Shipping City-" + this.shippingCity.getText().toString()));
            Bugsnag.notify(new AddressException("Shipping City-" + this.shippingCity.getText().toString()));
        }
        // The state spinner is only checked for empty text. An empty value shows the
        // select-a-state error and marks the section invalid.
        boolean state = true;
        if (this.shippingStateSpinner.getText().toString().isEmpty()) {
            this.shippingStateLayout.setError(getString(R.string.select_a_state));
            this.shippingStateLayout.setErrorEnabled(true);
            state = false;
        }
        // Example: a valid name with an empty state returns false, even though every other check
        // passed.
        if (!(name && mobile && address && pincode && city && state)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors validateShipping but allows letters in the pincode, checks whichever state input is
     * visible, and also requires a country.
     */
    private boolean validateBilling() {
        KeyboardUtils.hideKeyboard(this.hostActivity);
        boolean name = InputValidator.validateMobile(this.billingName, this.billingNameLayout, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{2,}+$");
        if (!name && StringUtils.isNonEmptyString(this.billingName.getText().toString())) {
            Crashlytics.logException(new AddressException("Billing Name-" + this.billingName.getText().toString()));
            Bugsnag.notify(new AddressException("Billing Name-" + this.billingName.getText().toString()));
        }
        boolean mobile = InputValidator.validateMobile(this.billingMobile, this.billingMobileLayout, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");
        if (!mobile && StringUtils.isNonEmptyString(this.billingMobile.getText().toString())) {
            Crashlytics.logException(new AddressException("Billing Mobile-" + this.billingMobile.getText().toString()));
            Bugsnag.notify(new AddressException("Billing Mobile-" + this.billingMobile.getText().toString()));
        }
        boolean address = InputValidator.validateAddress(this.billingAddress, this.billingAddressLayout, "[A-Za-z0-9\\.\\-\\+\\/\\\\,\\'\\(\\)\\s]+$");
        if (!address && StringUtils.isNonEmptyString(this.billingAddress.getText().toString())) {
            Crashlytics.logException(new AddressException("Billing Address-" + this.billingAddress.getText().toString()));
            Bugsnag.notify(new AddressException("Billing Address-" + this.billingAddress.getText().toString()));
        }
        // The billing pincode accepts letters and digits, up to the 15 characters allowed by
        // limitLength. Under this pattern, as written, an empty string also matches.
        boolean pincode = InputValidator.validateMobile(this.billingPincode, this.billingPincodeLayout, getString(R.string.enter_valid_pincode), "^[a-zA-Z0-9]*$");
        if (!pincode && StringUtils.isNonEmptyString(this.billingPincode.getText().toString())) {
            Crashlytics.logException(new AddressException("Billing Pincode-" + this.billingPincode.getText().toString()));
            Bugsnag.notify(new AddressException("Billing Pincode-" + this.billingPincode.getText().toString()));
        }
        boolean city = InputValidator.validateMobile(this.billingCity, this.billingCityLayout, getString(R.string.enter_valid_city), "[a-zA-Z0-9\\s.()&-]+");
        if (!city && StringUtils.isNonEmptyString(this.billingCity.getText().toString())) {
            Crashlytics.logException(new AddressException("Billing City-" + this.billingCity.getText().toString()));
            Bugsnag.notify(new AddressException("Billing City-" + this.billingCity.getText().toString()));
        }
        boolean state = true;
        // The error goes to the input the user can see: the spinner's layout when it is visible,
        // otherwise the free-text field's layout with the enter-a-state message.
        if (getSelectedBillingState().isEmpty()) {
            if (this.billingStateLayout.getVisibility() == View.VISIBLE) {
                this.billingStateLayout.setError(getString(R.string.select_a_state));
                this.billingStateLayout.setErrorEnabled(true);
            } else {
                this.billingStateEditLayout.setError(getString(R.string.enter_a_state));
                this.billingStateEditLayout.setErrorEnabled(true);
            }
            state = false;
        }
        // The country must be non-empty. The error is set on the country layout here; its error
        // flag is not toggled the way the other fields' flags are.
        boolean country = !this.billingCountrySpinner.getText().toString().isEmpty();
        if (!country) {
            this.billingCountryLayout.setError(getString(R.string.select_a_country));
        }
        if (!(name && mobile && address && pincode && city && state && country)) {
            return false;
        }
        return true;
    }

    /**
     * Only hides the keyboard, so it does not cover the country dropdown.
     */
    private void onShippingCountryClicked(View view) {
        KeyboardUtils.hideKeyboard(this.hostActivity);
    }

    /**
     * Leaving the billing pincode field starts a lookup only when the trimmed text is exactly six
     * characters long. The second argument is 7 here, while the shipping lookup passes 6.
     */
    private void onPincodeFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && getTrimmedText(this.billingPincode).length() == 6) {
            this.presenter.checkPincode(getTrimmedText(this.billingPincode), 7, this.checkoutFlow);
        }
    }

    private void onBillingCountryClicked(View view) {
        KeyboardUtils.hideKeyboard(this.hostActivity);
    }

    /**
     * Replaces any filters set on the field with a single length filter, so extra characters typed
     * or pasted beyond the limit are dropped.
     */
    private static void limitLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_add_address;
    }
}
