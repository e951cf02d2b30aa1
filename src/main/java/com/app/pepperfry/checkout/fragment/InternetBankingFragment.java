/*
 * Lets the shopper pick a net banking bank, either from a grid of top banks or from a searchable,
 * collapsible list of all banks, and then pays with it. Both lists come from the PaymentGroup
 * passed to newInstance. Each list has this fragment as its listener, and onProgress stores the
 * tapped bank's payment id and name and clears the pick in the other list, so only one choice is
 * live. The pay button in onClick turns that id into payment details for beginPayment.
 * processPayment then builds the PayU net banking post data and launches the gateway screen.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.adapter.AllBanksAdapter;
import com.app.pepperfry.checkout.adapter.TopBanksAdapter;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.checkout.payu.PayuProgressListener;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.analytics.FacebookEvents;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.decoration.GridSpacingDecoration;
import com.app.pepperfry.data.api.model.PaymentData;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.payu.india.Model.PostData;

import java.util.List;

public class InternetBankingFragment extends BasePaymentFragment<Void> implements View.OnClickListener, PayuProgressListener {

    @BindView(R.id.paynow)
    TextView payNow;

    @BindView(R.id.topBanksRv)
    RecyclerView topBanksRv;

    @BindView(R.id.rlOtherBanks)
    RelativeLayout rlOtherBanks;

    @BindView(R.id.imgDropdown)
    ImageView imgDropDown;

    @BindView(R.id.selectTitle)
    TextView selectTitle;

    @BindView(R.id.nestedScrollBank)
    NestedScrollView nestedScrollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvBanks)
    RecyclerView rvBanks;

    @BindView(R.id.tilSearch)
    TextInputLayout tilSearch;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.llAllBanks)
    View llAllBanks;

    /**
     * Read from the "bank_data" argument; holds both the top banks and the full bank list.
     */
    PaymentGroup bankData;

    AllBanksAdapter allBanksAdapter;

    /**
     * Payment id of the chosen bank, kept as text; null or empty means nothing is chosen, and the
     * pay button then only prompts.
     */
    private String selectedBankCode;
    private String selectedBankName;
    /**
     * True after a top bank pick and false after a pick from the full list; expanding the full
     * list keeps the current choice only while this is true.
     */
    private boolean otherBankSelected;

    private TopBanksAdapter topBanksAdapter;

    List<PaymentOption> topBanks;
    List<PaymentOption> allBanks;

    /**
     * Guarded because the watcher is attached even when the full list is empty and no adapter is
     * built.
     */
    TextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            if (allBanksAdapter == null) {
                return;
            }
            allBanksAdapter.getFilter().filter(editable.toString());
        }
    };

    public static InternetBankingFragment newInstance(PaymentGroup paymentGroup) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bank_data", paymentGroup);
        InternetBankingFragment fragment = new InternetBankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle(this.toolbar, getResources().getString(R.string.choose_bank), new int[0]);
        enableHomeButton();
        this.rlOtherBanks.setOnClickListener(this);
        this.payNow.setOnClickListener(this);
        this.imgDropDown.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_thick));

        if (getArguments() != null) {
            bankData = getArguments().getParcelable("bank_data");
            if (bankData != null) {
                if (bankData.topBanks != null) {
                    this.topBanks = bankData.topBanks.paymentOptions;
                }
                // The grid is set up only when there is at least one top bank; with none it gets
                // no adapter.
                if (this.topBanks != null && this.topBanks.size() > 0) {

                    // Three columns, matching the span count of 3 given to the spacing decoration.
                    this.topBanksRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));

                    topBanksRv.addItemDecoration(new GridSpacingDecoration(3, 10, false));
                    this.topBanksAdapter = new TopBanksAdapter(getContext(), this.topBanks);
                    topBanksAdapter.listener = this;
                    this.topBanksRv.setAdapter(this.topBanksAdapter);
                }
                allBanks = bankData.list;
                // With no banks in the full list, its section and list are hidden and
                // allBanksAdapter stays null.
                if (allBanks != null && !allBanks.isEmpty()) {
                    this.llAllBanks.setVisibility(View.VISIBLE);
                    this.rvBanks.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    this.rvBanks.setLayoutManager(layoutManager);
                    this.rvBanks.setNestedScrollingEnabled(false);
                    this.allBanksAdapter = new AllBanksAdapter(this, this.allBanks);
                    allBanksAdapter.bankSelectListener = this;
                    this.rvBanks.setAdapter(this.allBanksAdapter);
                } else {
                    this.llAllBanks.setVisibility(View.GONE);
                    this.rvBanks.setVisibility(View.GONE);
                }
            }
        }
        // Runs even without arguments, so the search field always has its watcher and touch
        // handler.
        this.edtSearch.addTextChangedListener(this.searchWatcher);
        edtSearch.setOnTouchListener(this::onSearchTouch);
        if (getView() == null) {
            return;
        }
        // Focus is requested first because key events reach the root view only while it is
        // focusable and focused.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
        this.toolbar.setNavigationOnClickListener(this::onCartClicked);
    }

    /**
     * Shows the keyboard and focuses the field; returning false still lets the EditText handle the
     * touch.
     */
    private boolean onSearchTouch(View view, MotionEvent event) {
        ((InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.edtSearch, 0);
        edtSearch.requestFocus();
        return false;
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_UP of the back key is consumed, so one press pops the fragment once.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            showOrderStatus();
            return true;
        }
        return false;
    }

    private void onCartClicked(View view) {
        showOrderStatus();
    }

    private void showOrderStatus() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.paynow) {
            if (id == R.id.rlOtherBanks) {
                if (this.rvBanks.getVisibility() == View.VISIBLE) {
                    this.imgDropDown.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_thick));
                    this.rvBanks.setVisibility(View.GONE);
                    this.tilSearch.setVisibility(View.GONE);
                    this.edtSearch.setText("");
                    return;
                }
                this.imgDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_black));
                this.rvBanks.setVisibility(View.VISIBLE);
                this.tilSearch.setVisibility(View.VISIBLE);
                this.selectTitle.setText(this.getResources().getString(R.string.select_from_other_banks));
                if (this.otherBankSelected) {
                    return;
                }
                this.selectedBankCode = null;
                this.selectedBankName = null;
                return;
            }
        } else if (StringUtils.isNonEmptyString(this.selectedBankCode)) {
            String bankName = this.selectedBankName;
            FacebookEvents.trackFbAddPaymentInfo();
            AnalyticsTracker2.trackEvent(getActivity(), "Click", "Checkout", bankName, "Checkout");
            this.logError("Internet Banking", this.selectedBankName);
            // The stored code is parsed back to an int, so "1234" becomes 1234; a code that is not
            // numeric would throw NumberFormatException.
            this.beginPayment(PaymentJsonBuilder.buildPaymentDetails(Integer.parseInt(this.selectedBankCode), true, this.hostActivity));
            return;
        } else {
            this.onItemCount(R.string.select_bank);
        }
    }

    @Override
    protected final void processPayment(com.payu.india.Model.PaymentParams request, com.payu.india.Model.PayuConfig paymentEntry, PaymentData paymentState) throws Exception {
        PostData result = new com.payu.india.PostParams.PaymentPostParams(request, "NB").getPaymentPostParams();
        if (result.getCode() == 0) {
            paymentEntry.setData(result.getResult());
            launchPayuActivity("NetBanking", paymentEntry);
        } else {
            finishPayment();
        }
    }

    @Override
    public final void onProgress(int position, int clickedItem) {
        if (2 == clickedItem) {
            this.otherBankSelected = false;
            this.selectedBankCode = String.valueOf(this.allBanks.get(position).options.get(0).paymentId);
            this.selectedBankName = this.allBanks.get(position).label;
            // A pick from the full list collapses it, clears the search, and shows the bank name
            // in the header. It also unmarks any selected top bank, resets that grid's positions
            // to -1 and redraws it.
            this.rvBanks.setVisibility(View.GONE);
            this.tilSearch.setVisibility(View.GONE);
            this.edtSearch.setText("");
            this.selectTitle.setText(this.allBanks.get(position).label);
            this.imgDropDown.setImageDrawable(this.getResources().getDrawable(R.drawable.arrow_down_thick));
            TopBanksAdapter topBanksAdapter = this.topBanksAdapter;
            if (topBanksAdapter != null && topBanksAdapter.selectedPosition != -1) {
                topBanksAdapter.banks.get(topBanksAdapter.selectedPosition).isSelected = false;
                topBanksAdapter.selectedPosition = -1;
                topBanksAdapter.previousPosition = -1;
                topBanksAdapter.notifyDataSetChanged();
            }

        } else {
            // A top bank pick resets the full list's selected and previous positions to -1 and
            // puts the header prompt back.
            this.otherBankSelected = true;
            this.selectedBankCode = String.valueOf(this.topBanks.get(position).options.get(0).paymentId);
            this.selectedBankName = this.topBanks.get(position).label;
            this.selectTitle.setText(this.getResources().getString(R.string.select_from_other_banks));
            if (allBanksAdapter != null) {
                allBanksAdapter.selectedPosition = -1;
                allBanksAdapter.previousPosition = -1;
            }
        }

        // Sent for both kinds of pick, using the name just stored.
        AnalyticsTracker.sendTrackingEvent("Payment Option", "Payments", this.selectedBankName, "Payments");

    }


    @Override
    public final int getLayoutResId() {
        return R.layout.layout_internet_banking;
    }
}
