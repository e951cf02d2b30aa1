/*
 * Lets the shopper pick a bank for EMI, then a plan from that bank, and starts payment for the
 * chosen plan. onViewCreated requests the EMI breakup for the order total through
 * EmiBreakupHandler, and the bank list from a breakup result is built in showCheckoutDetails.
 * Tapping a bank reaches onProgress, which swaps the same list over to that bank's plans. Tapping
 * a plan reaches onItemPositionClick, which records selectedBank and reveals the pay button.
 * onClickProceedToPay then routes the selection either to the card screen or to beginPayment, and
 * the back key and toolbar navigation both pop this fragment off the back stack.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.adapter.AllBanksAdapter;
import com.app.pepperfry.checkout.adapter.PaymentSubCatAdapter;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.checkout.model.TopBanks;
import com.app.pepperfry.checkout.payu.PayuProgressListener;
import com.app.pepperfry.checkout.presenter.EmiBreakupHandler;
import com.app.pepperfry.checkout.view.CheckoutSummaryView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.analytics.FacebookEvents;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;

import java.util.List;

public class EmiFragment extends BasePaymentFragment<Void> implements PayuProgressListener, CheckoutSummaryView, BaseAdapter.ItemPositionListener {

    @BindView(R.id.pay_now)
    TextView payNow;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvBanks)
    RecyclerView rvBanks;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    /**
     * Attached to this fragment in onViewCreated before any request goes out, so its callbacks
     * have a view to deliver to.
     */
    private EmiBreakupHandler presenter3 = new EmiBreakupHandler();
    /**
     * Banks from the last breakup result; onProgress indexes this list by the tapped position.
     */
    List<PaymentOption> banks;
    /**
     * Plan chosen in the second step; it stays null until onItemPositionClick runs, and
     * onClickProceedToPay does nothing while it is null.
     */
    private PaymentOption selectedBank;

    AllBanksAdapter allBanksAdapter;

    private float grandTotal;
    /**
     * Label of the bank tapped in the first step, later joined with the plan tenure to form the
     * card screen title.
     */
    private String selectedBankName;

    /**
     * Attached only in showCheckoutDetails, after allBanksAdapter exists, so it needs no null
     * check on the adapter.
     */
    TextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            EmiFragment.this.allBanksAdapter.getFilter().filter(editable.toString());
        }
    };

    /**
     * Stores the total under "grandTotal"; if arguments are missing, onViewCreated returns early
     * and no request is made.
     */
    public static EmiFragment newInstance(float grandTotal) {
        Bundle bundle = new Bundle();
        bundle.putFloat("grandTotal", grandTotal);
        EmiFragment fragment = new EmiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter3.attachView(this);
        setupToolbarWithTitle(this.toolbar, getResources().getString(R.string.choose_bank_for_emi), new int[0]);
        enableHomeButton();

        if (getArguments() == null) {
            return;
        }
        this.grandTotal = getArguments().getFloat("grandTotal");
        EmiBreakupHandler presenter3 = this.presenter3;
        float f = this.grandTotal;
        // The request only goes out while the presenter still holds a view.
        if (!presenter3.isViewAttached()) {
            return;
        }
        presenter3.view.onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        // The total is truncated to an int before it goes into the endpoint, so 24999.75 becomes
        // 24999 in the URL.
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(String.format(ApiEndpoint.emi_breakup.getApi(), (int) f), EmiBreakupHandler.notifyError()), "GET");
        request.tag = ApiEndpoint.emi_breakup.getTag();
        // The response and any failure go to the presenter; an AppException thrown by execute
        // itself is passed to the same onError path.
        try {
            executor.execute(request, presenter3);
        } catch (AppException e) {
            e.printStackTrace();
            presenter3.onError(e);
        }
    }

    @Override
    public final void showCheckoutDetails(TopBanks topBanks) {
        this.banks = topBanks.paymentOptions;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvBanks.setLayoutManager(layoutManager);
        this.rvBanks.setNestedScrollingEnabled(false);
        this.allBanksAdapter = new AllBanksAdapter(this, this.banks);
        this.allBanksAdapter.bankSelectListener = this;
        this.rvBanks.setAdapter(this.allBanksAdapter);
        this.edtSearch.setVisibility(View.VISIBLE);
        this.edtSearch.addTextChangedListener(this.searchWatcher);
        this.edtSearch.setOnTouchListener(this::onSearchTouch);

        // The root view receives key events only when it is focusable and focused, so focus is
        // requested before the back handler is set.
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
        this.toolbar.setNavigationOnClickListener(this::onCartClicked);
    }

    /**
     * Shows the keyboard and focuses the field; returning false lets the EditText still handle the
     * touch itself.
     */
    private boolean onSearchTouch(View view, MotionEvent event) {
        ((InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtSearch, 0);
        edtSearch.requestFocus();
        return false;
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_UP of the back key is consumed, so one press pops once; every other key
        // is left to default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            showOrderStatus();
            return true;
        }
        return false;
    }

    private void onCartClicked(View view) {
        showOrderStatus();
    }


    @Override
    public final void showMessage(String message) {
        showToast(message);
        Navigator.getInstance().popToRoot();

    }

    private void showOrderStatus() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.pay_now)
    public void onClickProceedToPay(View view) {
        PaymentOption paymentOption = this.selectedBank;
        if (paymentOption != null) {
            String label = paymentOption.label;
            FacebookEvents.trackFbAddPaymentInfo();
            AnalyticsTracker2.trackEvent(getActivity(), "Click", "Checkout", label, "Checkout");
            if (this.selectedBank.gatewayName.toLowerCase().equals("payu")) {
                String paymentDetails = PaymentJsonBuilder.buildPaymentDetails(this.selectedBank.paymentId, true, hostActivity);
                String bankName = this.selectedBankName;
                String tenure = this.selectedBank.tenure;
                BasePaymentFragment.openCardFragment(paymentDetails, 1, bankName, tenure, "EMI", bankName + " - " + tenure);
                return;
            }
            beginPayment(PaymentJsonBuilder.buildPaymentDetails(this.selectedBank.paymentId, true, hostActivity));
        }
    }


    @Override
    public final void onProgress(int position, int clickedItem) {
        setToolbarTitle(getString(R.string.choose_emi));
        this.edtSearch.setVisibility(View.GONE);
        this.scrollView.setBackgroundColor(ContextCompat.getColor(this.scrollView.getContext(), R.color.window_color));
        this.rvBanks.setAdapter(new PaymentSubCatAdapter(this.banks.get(position).options, "CREDIT_CARD_EMI", this, this.grandTotal));
        this.selectedBankName = this.banks.get(position).label;
    }

    @Override
    public final void onItemPositionClick(int position, Object object) {
        PaymentOption option = (PaymentOption) object;
        payNow.setVisibility(View.VISIBLE);
        rvBanks.scrollToPosition(position);
        selectedBank = option;
        AnalyticsTracker.sendTrackingEvent(
                "Payment Option",
                "Payments",
                selectedBank.label,
                "Payments"
        );
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_emi_payment;
    }
}
