/*
 * Collects a six-digit cash-on-delivery OTP across six one-character boxes and submits it as a
 * payment. onViewCreated reads the arguments, draws the highlighted header and the resend link,
 * and chains the boxes so focus moves forward on input and back on delete. It then starts the SMS
 * Retriever and listens for local "otp_broadcast" intents, whose first six-digit run fills the
 * boxes. Once all six boxes hold digits and no payment or transaction is under way, the code is
 * saved and confirm is enabled. Confirm builds the payment details and begins payment, and
 * presenter callbacks show errors or open the order status screen.
 */
package com.app.pepperfry.checkout.cod.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.cod.CodContract;
import com.app.pepperfry.checkout.cod.CodPresenter;
import com.app.pepperfry.checkout.cod.model.CodOtpResponse;
import com.app.pepperfry.checkout.fragment.BasePaymentFragment;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.api.model.GiftCardEvent;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CODEnterOTPFragment extends BasePaymentFragment<Void> implements CodContract.CodView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvHeader)
    PfTextView tvHeader;
    @BindView(R.id.tvOTPError)
    PfTextView tvOTPError;
    @BindView(R.id.edtOne)
    PfEditText edtOne;
    @BindView(R.id.edtTwo)
    PfEditText edtTwo;
    @BindView(R.id.edtThree)
    PfEditText edtThree;
    @BindView(R.id.edtFour)
    PfEditText edtFour;
    @BindView(R.id.edtFive)
    PfEditText edtFive;
    @BindView(R.id.edtSix)
    PfEditText edtSix;
    @BindView(R.id.tvResend)
    PfTextView tvResend;
    @BindView(R.id.tvConfirmOrder)
    PfTextView tvConfirmOrder;
    /**
     * The presenter is built in the constructor and given this view again in onViewCreated.
     */
    private CodContract.CodBasePresenter presenter;
    /**
     * Set only when all six boxes hold digits and confirm is armed. onClickBtn sends this value,
     * not the live box contents.
     */
    private String otpCode;
    private String mobileNumber = "";
    private String headerTitle = "";
    private String resendCaption = "";
    private int selectedPaymentId = 0;

    /**
     * The presenter exists from construction, before any view does.
     */
    public CODEnterOTPFragment() {
        presenter = new CodPresenter(this);
    }

    public static CODEnterOTPFragment newInstance(String mobileNumber, String title, String resendCaption, int selectedPaymentId) {
        Bundle args = new Bundle();
        CODEnterOTPFragment fragment = new CODEnterOTPFragment();
        args.putString("number", mobileNumber);
        args.putString("title", title);
        args.putString("resend_caption", resendCaption);
        args.putInt("selected_payment_id", selectedPaymentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_codenter_otp;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingFlag = true;

        setupToolbarWithTitleRes(toolbar, R.string.proceed_to_cashpay, null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        // Registered on each view creation and unregistered in onDestroyView, so the receiver
        // lives exactly as long as the view.
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(otpReceiver, new IntentFilter("otp_broadcast"));
        presenter.setView(this);

        if (getArguments() != null) {
            headerTitle = getArguments().getString("title", "");
            mobileNumber = getArguments().getString("number", "");
            resendCaption = getArguments().getString("resend_caption", "");
            selectedPaymentId = getArguments().getInt("selected_payment_id", 0);
        }

        // The number follows the title after a space. For "Code sent to 12345", the colour span
        // starts at index 13.
        highlightHeader(headerTitle + " " + mobileNumber);

        // Arguments are previous, current and next box. The first box serves as its own previous
        // and the last as its own next, so focus stays put at either end.
        linkOtpBoxes(edtOne, edtOne, edtTwo);
        linkOtpBoxes(edtOne, edtTwo, edtThree);
        linkOtpBoxes(edtTwo, edtThree, edtFour);
        linkOtpBoxes(edtThree, edtFour, edtFive);
        linkOtpBoxes(edtFour, edtFive, edtSix);
        linkOtpBoxes(edtFive, edtSix, edtSix);
        edtOne.requestFocus();

        setResendLink(true);
        // On success the header switches to the waiting text. On failure the plain header is
        // restored.
        Task<Void> task = SmsRetriever.getClient(hostActivity).startSmsRetriever();
        task.addOnSuccessListener(this::showVerifying);
        task.addOnFailureListener(this::resetHeader);
        // Confirm starts disabled and is armed only by the box watcher once six digits are
        // present.
        disableConfirmButton();
    }

    private void highlightHeader(String headerTitle) {
        Spannable word = new SpannableString(headerTitle);
        // The colour runs from the first occurrence of the number to the end of the text. An empty
        // number gives index 0, which colours the whole header.
        word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.colorPrimary_end)), headerTitle.indexOf(mobileNumber), headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeader.setText(word);
    }

    /**
     * The flag is captured by the span. A disabled link still shows but turns grey, and its clicks
     * do nothing.
     */
    private void setResendLink(boolean isEnabled) {
        String text = resendCaption + " Resend Code";
        SpannableString ss = new SpannableString(text);
        // The clickable part starts at the first "Resend" in the text, so a caption that itself
        // contains "Resend" moves the start earlier.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (isEnabled) {
                    AnalyticsTracker.sendTrackingEvent("Click", "COD OTP", "Resend", "COD");
                    presenter.sendOtp(mobileNumber);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                if (isEnabled)
                    ds.setColor(getResources().getColor(R.color.colorPrimary_end));
                else
                    ds.setColor(getResources().getColor(R.color.text_color_secondary));
            }
        }, text.indexOf("Resend"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResend.setText(ss);
        // Without LinkMovementMethod a ClickableSpan in a TextView receives no taps.
        tvResend.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the default tint shown while the link is pressed.
        tvResend.setHighlightColor(Color.TRANSPARENT);
        // The view stays enabled even for a disabled link. Blocking happens inside the span's
        // onClick.
        tvResend.setEnabled(true);
    }

    /**
     * The unused parameter only fits the success listener signature of the SMS retriever task.
     */
    private void showVerifying(Void aVoid) {
        highlightHeader(String.format(getString(R.string.waiting_otp_verify), mobileNumber));
    }

    private void resetHeader(Exception e1) {
        highlightHeader(headerTitle + " " + mobileNumber);
    }

    /**
     * Fills the boxes from a broadcast message. A missing extra is ignored, and an empty message
     * only resets the header.
     */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("otp_broadcast")) {
                String message;
                if (intent.getStringExtra("otp_content") != null) {
                    message = intent.getStringExtra("otp_content");
                } else {
                    return;
                }

                if (TextUtils.isEmpty(message)) {
                    highlightHeader(headerTitle + " " + mobileNumber);
                } else {
                    String code = "";
                    // find takes the first run of six digits. In "code 123456789" it matches
                    // "123456", so longer numbers are cut to their first six digits.
                    Pattern pattern = Pattern.compile("\\d{6}");
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        code = message.substring(matcher.start(), matcher.end());
                    }
                    if (!TextUtils.isEmpty(code) && code.length() == 6) {
                        // Each setText fires that box's watcher, which moves focus forward and
                        // arms confirm once the sixth box is filled.
                        edtOne.setText(String.valueOf(code.charAt(0)));
                        edtTwo.setText(String.valueOf(code.charAt(1)));
                        edtThree.setText(String.valueOf(code.charAt(2)));
                        edtFour.setText(String.valueOf(code.charAt(3)));
                        edtFive.setText(String.valueOf(code.charAt(4)));
                        edtSix.setText(String.valueOf(code.charAt(5)));
                        // Puts the cursor after the digit in the last box so a delete key clears
                        // it.
                        edtSix.setSelection(edtSix.getText().length());
                    }
                }
            }
        }
    };

    /**
     * Adds a watcher and a delete-key handler to one box, moving focus to the next box on input
     * and back to the previous box on clearing.
     */
    private void linkOtpBoxes(PfEditText previousBox, PfEditText currentBox, PfEditText nextBox) {
        currentBox.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides an earlier OTP error.
                tvOTPError.setVisibility(View.GONE);
                if (s.length() > 0) {
                    // Two characters in one box, for example "47", leave "4" here and move "7" to
                    // the next box. The inner setText re-runs this watcher with a single
                    // character.
                    if (s.length() > 1) {
                        currentBox.setText(s.subSequence(0, 1));
                        nextBox.setText(s.subSequence(1, 2));
                        nextBox.setSelection(1);
                    }
                    nextBox.setEnabled(true);
                    nextBox.requestFocus();
                    // A filled box is disabled, so only the focused box accepts input.
                    currentBox.setEnabled(false);
                    String otp = getTrimmedText(edtOne) + getTrimmedText(edtTwo) + getTrimmedText(edtThree) +
                            getTrimmedText(edtFour) + getTrimmedText(edtFive) + getTrimmedText(edtSix);
                    if (otp.length() == 6) {
                        // The current box may be the last one, just disabled above, so it is
                        // re-enabled to allow a delete.
                        edtSix.setEnabled(true);
                        if (TextUtils.isDigitsOnly(otp)) {
                            // Confirm is armed only when no payment is processing and no
                            // transaction id exists yet.
                            if (!processing) {
                                if (TextUtils.isEmpty(transactionId)) {
                                    otpCode = otp;
                                    tvConfirmOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                    tvConfirmOrder.setEnabled(true);
                                    tvConfirmOrder.setClickable(true);
                                    tvConfirmOrder.setBackground(ContextCompat.getDrawable(tvConfirmOrder.getContext(), R.drawable.button_gradiant));
                                }
                            }
                        } else {
                            // Code -1 is not 433, so a non-digit entry shows the error but keeps
                            // the resend link active.
                            showError(-1, getString(R.string.enter_valid_otp));
                        }
                    }
                } else {
                    // A box that becomes empty hands focus back and disables confirm, since the
                    // code is no longer complete.
                    previousBox.setEnabled(true);
                    previousBox.requestFocus();
                    previousBox.setSelection(getTrimmedText(previousBox).length());
                    disableConfirmButton();
                }
            }
        });

        // Delete on an already empty box changes no text, so the watcher never fires. This handler
        // moves focus back instead and consumes the key.
        currentBox.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (getTrimmedText(currentBox).length() <= 0) {
                    disableConfirmButton();
                    previousBox.setEnabled(true);
                    previousBox.requestFocus();
                    previousBox.setSelection(getTrimmedText(previousBox).length());
                    return true;
                }
                return false;
            } else {
                return false;
            }
        });
    }

    /**
     * Payment success opens the order status screen for the returned order id.
     */
    @Override
    public final void handlePaymentDetails(GiftCardEvent response) {
        AnalyticsTracker.sendTrackingEvent("Verification", "COD OTP", "Success", "COD");
        Navigator.getInstance().addFragment(OrderStatusFragment.newInstance(response.orderId, false, "COD"), true);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(otpReceiver);
        super.onDestroyView();
    }

    /**
     * The result of a resend needs nothing shown here.
     */
    @Override
    public final void showOtp(CodOtpResponse response) {
    }

    @Override
    public final void showError(int errorCode, String errorMessage) {
        showOtpError(errorMessage);
        // Error code 433 greys out the resend link and stops its clicks until the view is rebuilt.
        if (errorCode == 433) {
            setResendLink(false);
        }
    }

    /**
     * Shows the given text as a verification failure and re-enables the last box so the code can
     * be corrected.
     */
    @Override
    public final void onTitleChanged(String title) {
        showOtpError(title);
        AnalyticsTracker.sendTrackingEvent("Verification", "COD OTP", "Fail", "COD");
        edtSix.setEnabled(true);
    }

    private void showOtpError(String text) {
        tvOTPError.setText(text);
        tvOTPError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvConfirmOrder)
    public void onClickBtn() {
        KeyboardUtils.hideKeyboard(hostActivity);
        logError("OTP", "NA");
        // Uses the code stored when confirm was armed, together with the payment id and number
        // from the arguments.
        beginPayment(PaymentJsonBuilder.buildOtpPaymentDetails(selectedPaymentId, otpCode, mobileNumber, hostActivity));
    }

    /**
     * Greys out confirm and replaces the gradient background with a flat colour. It stays blocked
     * until the watcher re-arms it.
     */
    private void disableConfirmButton() {
        tvConfirmOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.color_grey_disabled_text));
        tvConfirmOrder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_grey_disabled_bg));
        tvConfirmOrder.setEnabled(false);
        tvConfirmOrder.setClickable(false);
    }
}
