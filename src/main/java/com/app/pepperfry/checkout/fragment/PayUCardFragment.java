/*
 * Collects card details for a PayU card or EMI payment and turns them into PayU post data.
 * newInstance stores the request body, UI type (0 for card, 1 for EMI), EMI bank and tenure, and
 * payment method and option as arguments, which onViewCreated reads to set up the bank row and
 * title. While the card number is typed, onTextChanged looks up the issuer once and shows its
 * icon. Pressing pay checks the fields in a fixed order and then passes the request body to
 * beginPayment. The processPayment override copies the fields into PaymentParams, builds the "CC"
 * or "EMI" post data and launches the PayU screen.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.Validator;
import com.app.pepperfry.data.api.model.PaymentData;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.PayuUtils;
import com.payu.india.PostParams.PaymentPostParams;

import java.util.Calendar;

public class PayUCardFragment extends BasePaymentFragment<Void>
        implements TextWatcher, Validator {
    /**
     * Argument key for the UI type: 0 shows the plain card form, 1 the EMI form with bank and
     * tenure.
     */
    static final String FRAGMENT_UI_TYPE = "PAYU_FRAGMENT_UI_TYPE";

    static final String EMI_TENURE = "emi_tenure";

    static final String EMI_BANK_NAME = "emi_bank_name";

    private static final String REQUEST_BODY = "request_body";

    private static final String PAYMENT_OPTION = "Payment option";

    private static final String PAYMENT_METHOD = "payment_method";

    /**
     * Screen title chosen in onViewCreated and passed to launchPayuActivity; it stays empty when
     * there are no arguments or the UI type is neither 0 nor 1.
     */
    String title = "";

    @BindView(R.id.payu_emi_banks_holder)
    View bankHolderView;

    @BindView(R.id.payu_bank_name)
    TextView payuBankName;

    @BindView(R.id.payu_bank_tenure)
    TextView payuBankTenure;

    @BindView(R.id.payu_card_number)
    EditText payuCardNumber;

    @BindView(R.id.payu_card_name)
    EditText payuCardName;

    @BindView(R.id.payu_card_cvv)
    EditText payuCardCvv;

    @BindView(R.id.payu_card_year)
    EditText payuCardYear;

    @BindView(R.id.payu_card_month)
    EditText payuCardMonth;

    @BindView(R.id.payu_issuer_type)
    ImageView payuIssuerType;

    @BindView(R.id.payu_card_cvv_sample)
    ImageView payuCardCvvSample;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Latch so the issuer lookup runs once while the card number has at least 5 characters; it is
     * cleared when the text drops below 5.
     */
    private boolean issuerDetected;

    String paymentMethod = "";

    String paymentOption;

    /**
     * Bank name and tenure are only read when uiType is 1, and the request body is only read when
     * pay is pressed.
     */
    public static PayUCardFragment newInstance(String requestBody,
            int uiType,
            String bankName,
            String tenure,
            String paymentMethod,
            String paymentOption) {
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_BODY, requestBody);
        bundle.putInt(FRAGMENT_UI_TYPE, uiType);
        bundle.putString(EMI_BANK_NAME, bankName);
        bundle.putString(EMI_TENURE, tenure);
        bundle.putString(PAYMENT_METHOD, paymentMethod);
        bundle.putString(PAYMENT_OPTION, paymentOption);

        PayUCardFragment fragment = new PayUCardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_payu_card;
    }

    /**
     * A payment counts as pending only when the inherited transactionId is non-empty and
     * paymentData is non-null.
     */
    private boolean hasPendingPayment() {
        return !TextUtils.isEmpty(this.transactionId) && this.paymentData != null;
    }

    /**
     * Returns true and shows the cancel dialog only while a payment is pending; otherwise it
     * returns false and shows nothing.
     */
    @Override
    public final boolean isValid() {
        if (hasPendingPayment()) {
            showCancelDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Only the card-number field drives issuer detection; the other fields have no watcher.
        this.payuCardNumber.addTextChangedListener(this);
        setupToolbarWithTitle(this.toolbar, getResources().getString(R.string.enter_card_details),
                new int[0]);
        enableHomeButton();

        if (getArguments() != null) {
            this.paymentMethod = getArguments().getString(PAYMENT_METHOD, "");
            this.paymentOption = getArguments().getString(PAYMENT_OPTION, "");
            // Bundle.getInt returns 0 when the key is absent, so missing arguments in this key
            // fall back to the card layout.
            int uiType = getArguments().getInt(FRAGMENT_UI_TYPE);
            // 0: credit/debit card, 1: EMI
            switch (uiType) {
                case 0:
                    this.bankHolderView.setVisibility(View.GONE);
                    this.title = getString(R.string.credit_debit_card);
                    break;
                case 1:
                    // The EMI row is shown only for type 1, filled from the bank and tenure that
                    // newInstance stored.
                    this.bankHolderView.setVisibility(View.VISIBLE);
                    this.payuBankName.setText(getArguments().getString(EMI_BANK_NAME));
                    this.payuBankTenure.setText(getArguments().getString(EMI_TENURE));
                    this.title = getString(R.string.emi);
                    break;
            }
        }
    }

    @OnClick(R.id.payu_card_month)
    public void onMonthClick(View clickedView) {
        // The month flag makes setSelectedItem keep just the first two characters of the chosen
        // entry.
        showPicker(getResources().getStringArray(R.array.months_list), (TextView) clickedView, true);
    }

    @OnClick(R.id.payu_card_year)
    public void onYearClick(View clickedView) {
        // Builds 30 entries from the current year Y through Y+29, so index i holds year Y+i.
        String[] list = new String[30];
        for (int i = Calendar.getInstance().get(Calendar.YEAR);
                i < Calendar.getInstance().get(Calendar.YEAR) + 30; i++) {
            list[i - Calendar.getInstance().get(Calendar.YEAR)] =
                    String.valueOf(i);
        }
        showPicker(list, (TextView) clickedView, false);
    }

    @OnClick(R.id.payu_make_payment)
    public void onPaymentClick(View clickedView) {
        // A pending payment is resumed through handlePaymentDetails without checking the form
        // again.
        if (hasPendingPayment()) {
            handlePaymentDetails(this.paymentData);
            return;
        }

        // The fields are checked in the order name, number, CVV, month, year. Each field that
        // passes has its error cleared before the next one is checked, so isValid becomes true
        // only after all five pass.
        boolean isValid = false;

        // Only the first invalid field gets flagged.
        if (payuCardName.getText().toString().isEmpty()) {
            payuCardName.setError(getString(R.string.enter_name_as_on_card));
        } else {
            payuCardName.setError(null);
            if (payuCardNumber.getText().toString().isEmpty()) {
                payuCardNumber.setError(getString(R.string.enter_valid_card_number));
            } else {
                payuCardNumber.setError(null);
                if (payuCardCvv.getText().toString().isEmpty()) {
                    payuCardCvv.setError(getString(R.string.enter_cvv_number));
                } else {
                    payuCardCvv.setError(null);
                    // Month and year count as unset while they still show the placeholder text
                    // from R.string.mm or R.string.yyyy, compared ignoring case.
                    if (payuCardMonth.getText().toString().equalsIgnoreCase(getResources().getString(R.string.mm))) {
                        payuCardMonth.setError(getString(R.string.select_valid_month));
                    } else {
                        payuCardMonth.setError(null);
                        if (payuCardYear.getText().toString().equalsIgnoreCase(getResources().getString(R.string.yyyy))) {
                            payuCardYear.setError(getString(R.string.select_valid_year));
                        } else {
                            payuCardYear.setError(null);
                            isValid = true;
                        }
                    }
                }
            }
        }

        // When the form is valid, the method and option are logged before the stored request body
        // is sent. Without arguments, nothing happens.
        if (isValid && getArguments() != null) {
            logError(paymentMethod, paymentOption);
            beginPayment(getArguments().getString(REQUEST_BODY));
        }
    }

    /**
     * Opens a themed list dialog titled month or year; tapping an item is handled by
     * setSelectedItem with the same list and target view.
     */
    private void showPicker(String[] list, TextView tv, boolean month) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireContext(), R.style.PayuDialogTheme);
        if (month) {
            builder.setTitle(getString(R.string.month));
        } else {
            builder.setTitle(getString(R.string.year));
        }
        builder.setItems(list,
                (dialog, position) -> setSelectedItem(list, month, tv, dialog, position));

        builder.show();
    }

    /**
     * For months, only the first two characters are written, so each month entry must have at
     * least two characters or substring throws. Years are written whole, and the dialog is
     * dismissed afterwards.
     */
    private static void setSelectedItem(String[] list, boolean month, TextView tv,
            DialogInterface dialog, int position) {
        String text = list[position];
        tv.setText(month ? text.substring(0, 2) : text);
        dialog.dismiss();
    }

    @Override
    public final void processPayment(PaymentParams paymentParams,
            PayuConfig paymentStatusEntry, PaymentData paymentData) throws Exception {
        // Card fields are copied into the params before the arguments check, so they are set even
        // when that check returns early.
        paymentParams.setCardNumber(payuCardNumber.getText().toString());
        paymentParams.setNameOnCard(payuCardName.getText().toString());
        paymentParams.setCvv(payuCardCvv.getText().toString());
        paymentParams.setExpiryYear(payuCardYear.getText().toString());
        paymentParams.setExpiryMonth(payuCardMonth.getText().toString());

        // Without arguments, no post data is built, no PayU screen opens and no error is shown.
        if (getArguments() == null) {
            return;
        }

        int uiType = getArguments().getInt(FRAGMENT_UI_TYPE);

        PostData response = null;
        // Type 0 posts as "CC". Type 1 first sets the bank code from paymentData.emiCode and posts
        // as "EMI". Any other type leaves response null, which falls to the invalid-details
        // branch.
        switch (uiType) {
            case 0:
                response = new PaymentPostParams(paymentParams, "CC").getPaymentPostParams();
                break;
            case 1:
                paymentParams.setBankCode(paymentData.emiCode);
                response = new PaymentPostParams(paymentParams, "EMI").getPaymentPostParams();
                break;
        }

        // Result code 0 is treated as success: the generated post string goes into the PayuConfig,
        // which is launched with the screen title.
        if (response != null && response.getCode() == 0) {
            paymentStatusEntry.setData(response.getResult());
            launchPayuActivity(this.title, paymentStatusEntry);
        } else {
            onItemCount(R.string.card_invalid_details);
        }
    }

    /**
     * Empty; required by TextWatcher, and only onTextChanged does the work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: typing the fifth digit triggers the lookup. If PayuUtils returns "MAST", that
        // maps to 4 and then to cc_master, and the icon and CVV sample become visible.
        if (charSequence.length() >= 5) {
            if (!this.issuerDetected) {
                final String issuer = new PayuUtils().getIssuer(charSequence.toString());
                // An empty issuer leaves the latch unset, so the lookup is retried on every later
                // change until one is found.
                if (!issuer.isEmpty()) {
                    // The latch is set even when the issuer string matches no case below, so an
                    // unknown issuer shows no icon and is not looked up again until the text drops
                    // under 5 characters.
                    this.issuerDetected = true;

                    // Map the detected issuer code to a card brand, then to its icon.
                    int issuerType = -1;
                    // Two steps are used: the issuer string becomes a type number, and that number
                    // becomes a drawable. "MAES" and "SMAE" both map to 3 (Maestro). Unmatched
                    // strings keep -1.
                    switch (issuer) {
                        case "VISA":
                            issuerType = 0;
                            break;
                        case "LASER":
                            issuerType = 1;
                            break;
                        case "DISCOVER":
                            issuerType = 2;
                            break;
                        case "MAES":
                        case "SMAE":
                            issuerType = 3;
                            break;
                        case "MAST":
                            issuerType = 4;
                            break;
                        case "AMEX":
                            issuerType = 5;
                            break;
                        case "DINR":
                            issuerType = 6;
                            break;
                        case "JCB":
                            issuerType = 7;
                            break;
                        case "RUPAY":
                            issuerType = 9;
                            break;
                    }

                    int resId = -1;
                    switch (issuerType) {
                        case 0:
                            resId = R.drawable.cc_visa;
                            break;
                        case 1:
                            resId = R.drawable.cc_laser;
                            break;
                        case 2:
                            resId = R.drawable.cc_discover;
                            break;
                        case 6:
                            resId = R.drawable.cc_diner;
                            break;
                        case 7:
                            resId = R.drawable.cc_jcb;
                            break;
                        case 3:
                            resId = R.drawable.cc_maestro;
                            break;
                        case 4:
                            resId = R.drawable.cc_master;
                            break;
                        case 5:
                            resId = R.drawable.cc_amex;
                            break;
                        case 9:
                            resId = R.drawable.cc_rupay;
                            break;
                    }

                    // -1 means no drawable was found, so the views are left unchanged.
                    if (resId != -1) {
                        payuIssuerType.setImageResource(resId);
                        payuIssuerType.setVisibility(View.VISIBLE);
                        payuCardCvvSample
                                .setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // The views are hidden only if an icon was shown before. INVISIBLE keeps their layout
            // space, so the form does not shift.
            if (this.issuerDetected) {
                payuIssuerType.setImageDrawable(null);
                payuIssuerType.setVisibility(View.INVISIBLE);
                payuCardCvvSample
                        .setVisibility(View.INVISIBLE);
            }
            this.issuerDetected = false;
        }
    }

    /**
     * Empty; required by TextWatcher.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
