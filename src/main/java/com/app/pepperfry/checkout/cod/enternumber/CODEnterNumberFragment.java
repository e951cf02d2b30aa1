/*
 * Shows the COD step, where the user confirms a mobile number, ticks a checkbox and requests an
 * OTP. All display text, the payment id and the price summary arrive as fragment arguments written
 * by newInstance and read back in onViewCreated. Tapping send while the box is checked passes the
 * field's current text to CodPresenter. The presenter answers through showOtp, which replaces this
 * screen with the OTP-entry screen, or through showError. Tapping the price line shows or hides
 * the price summary list.
 */
package com.app.pepperfry.checkout.cod.enternumber;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.PriceSummaryAdapter;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.checkout.cod.CodContract.CodBasePresenter;
import com.app.pepperfry.checkout.cod.CodContract.CodView;
import com.app.pepperfry.checkout.cod.CodPresenter;
import com.app.pepperfry.checkout.cod.model.CodOtpResponse;
import com.app.pepperfry.checkout.cod.otp.CODEnterOTPFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.util.AppSession;

import java.util.ArrayList;

public class CODEnterNumberFragment extends ToolbarFragment implements CodView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvError)
    PfTextView tvError;
    @BindView(R.id.tvCODTitle)
    PfTextView tvCODTitle;
    @BindView(R.id.edtPhonenumber)
    PfEditText edtPhonenumber;
    @BindView(R.id.cbAgree)
    PfCheckBox cbAgree;
    @BindView(R.id.btnSendOTP)
    PfTextView btnSendOTP;
    @BindView(R.id.tvNoticeLabel)
    PfTextView tvNoticeLabel;
    @BindView(R.id.tvNotice)
    PfTextView tvNotice;
    @BindView(R.id.tv_num_of_items)
    PfTextView tvNumOfItems;
    @BindView(R.id.tv_you_pay_price)
    PfTextView tvYouPayPrice;
    @BindView(R.id.rv_price_summary)
    RecyclerView rvPriceSummary;

    /**
     * These are defaults used when no arguments were set, and onViewCreated overwrites them from
     * the arguments bundle.
     */
    private String header = "";
    private String title = "";
    private String mobileNumber = "";
    private String checkboxText = "";
    private String noticeHeading = "";
    private String notice = "";
    /**
     * Not used on this screen except to be forwarded to the OTP screen in showOtp.
     */
    private int selectedPaymentId = 0;
    private ArrayList<PriceSummaryItem> priceSummaryItems = new ArrayList<>();
    private long grandTotal = 0;
    /**
     * Created in the constructor and kept for the fragment's whole life; only its link to the view
     * is cleared and restored along with the views.
     */
    private CodBasePresenter presenter;
    private PriceSummaryAdapter priceSummaryAdapter;

    /**
     * These ListingView callbacks are left empty, because this screen gets its results through
     * showOtp and showError instead.
     */
    @Override
    public final void onSuccess(Void data) {

    }

    @Override
    public final void onError(String error) {

    }

    @Override
    public final void onEmpty() {

    }

    /**
     * The bundle keys written here must match the ones onViewCreated reads, for example "notice_h"
     * for the notice heading.
     */
    public static CODEnterNumberFragment newInstance(String header, String title, String mobileNumberStr,
                                                     String checkboxtext, String noticetitle,
                                                     String notice, int selectedPaymentId,
                                                     ArrayList<PriceSummaryItem> priceSummaryItems,
                                                     long grandTotal) {

        Bundle args = new Bundle();
        CODEnterNumberFragment fragment = new CODEnterNumberFragment();
        args.putString("header", header);
        args.putString("title", title);
        args.putString("mobile_number", mobileNumberStr);
        args.putString("checkbox", checkboxtext);
        args.putString("notice_h", noticetitle);
        args.putString("notice", notice);
        args.putInt("selected_payment_id", selectedPaymentId);
        args.putParcelableArrayList("price_summary", priceSummaryItems);
        args.putLong("grand_total", grandTotal);
        fragment.setArguments(args);
        return fragment;
    }

    public CODEnterNumberFragment() {
        // The CodPresenter constructor already calls setView with this fragment, before any views
        // are bound.
        presenter = new CodPresenter(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_cod_enter_number;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, every field keeps its default, such as an empty title and a grand
        // total of zero.
        if (getArguments() != null) {
            header = getArguments().getString("header", "");
            title = getArguments().getString("title", "");
            mobileNumber = getArguments().getString("mobile_number", "");
            checkboxText = getArguments().getString("checkbox", "");
            noticeHeading = getArguments().getString("notice_h", "");
            notice = getArguments().getString("notice", "");
            selectedPaymentId = getArguments().getInt("selected_payment_id", 0);
            // Unlike the string reads, this read has no default, so a missing key yields null
            // here.
            priceSummaryItems = getArguments().getParcelableArrayList("price_summary");
            grandTotal = getArguments().getLong("grand_total");
        }
        setupToolbarWithTitle(toolbar, header, null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();
        tvCODTitle.setText(title);
        // The number is shown in an editable field, and the OTP request sends the number as
        // currently entered in the field.
        edtPhonenumber.setText(mobileNumber);
        cbAgree.setText(Html.fromHtml(checkboxText));
        tvNoticeLabel.setText(noticeHeading);
        tvNotice.setText(notice);
        // Re-attaches the view each time the views are created, because onDestroyView sets
        // presenter.view to null.
        presenter.setView(this);
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> updateButtonStyle(buttonView, isChecked));
        btnSendOTP.setOnClickListener(view1 -> {
            onSendOtpClicked(view1);
        });
        // The item count comes from AppSession rather than from the arguments. It both picks the
        // plural form and fills in the number.
        tvNumOfItems.setText(this.getResources().getQuantityString(R.plurals.text_item_small,
                AppSession.getInstance().itemCount, AppSession.getInstance().itemCount));
        // grandTotal is narrowed to int for formatPrice, so a total of 24999 is passed on as
        // 24999.
        tvYouPayPrice.setText(getString(R.string.you_pay, StringUtils.formatPrice((int) grandTotal)));
        // The adapter is created once and reused when the view is rebuilt, but its items are reset
        // every time.
        if (priceSummaryAdapter == null) {
            priceSummaryAdapter = new PriceSummaryAdapter(false, null);
        }
        priceSummaryAdapter.setItems(priceSummaryItems);
        rvPriceSummary.setAdapter(priceSummaryAdapter);

    }

    /**
     * Only restyles the button; taps are gated separately by the checkbox state inside
     * onSendOtpClicked.
     */
    private void updateButtonStyle(CompoundButton buttonView, boolean isChecked) {
        btnSendOTP.setBackground(ContextCompat.getDrawable(hostActivity, isChecked ? R.drawable.border_color_primary_bg : R.drawable.border_top_grey));
        btnSendOTP.setTextColor(ContextCompat.getColor(hostActivity, isChecked ? R.color.colorPrimary_end : R.color.bg_stroke_color));
    }

    /**
     * Toggles the price summary list and flips the arrow on the right of the price line to match:
     * a visible list gets the up arrow and a hidden list gets the down arrow.
     */
    @OnClick(R.id.tv_you_pay_price)
    public void onViewClicked() {
        if (rvPriceSummary.getVisibility() == View.VISIBLE) {
            rvPriceSummary.setVisibility(View.GONE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
        } else {
            rvPriceSummary.setVisibility(View.VISIBLE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0);
        }
    }

    private void onSendOtpClicked(View v) {
        // Any earlier error is hidden on every tap, even when the box is unchecked and no request
        // is sent.
        tvError.setVisibility(View.GONE);
        if (cbAgree.isChecked()) {
            AnalyticsTracker.sendTrackingEvent("Click", "COD OTP", "Send", "COD");
            presenter.sendOtp(edtPhonenumber.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view link so that it no longer points at this fragment while its
        // views are gone.
        presenter.view = null;
    }

    @Override
    public final void showOtp(CodOtpResponse otpResponse) {
        // Pops the top back-stack entry before adding the OTP screen. When this screen is on top,
        // going back from the OTP screen therefore does not return here.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
        // The mobile number shown on the next screen is the one from the reply, not the text typed
        // here.
        Navigator.getInstance().addFragment(CODEnterOTPFragment.newInstance(otpResponse.mobile, otpResponse.title,
                otpResponse.resend.label, selectedPaymentId), true);
    }

    @Override
    public final void showError(int code, String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);

        // For code 433 the button becomes "OK" and leads back to the root screen
        if (code == 433) {
            btnSendOTP.setText(R.string.ok);
            // This listener replaces the send-OTP listener for the rest of this view's life, so
            // the button no longer requests an OTP.
            btnSendOTP.setOnClickListener(v -> onCartClicked(v));
        }

    }

    /**
     * Pops the navigator back to its root screen; the view argument is not used.
     */
    private static void onCartClicked(View view) {
        Navigator.getInstance().popToRoot();
    }
}
