/*
 * Lists the payment options of a PaymentGroup in a RecyclerView with two levels. A group holding
 * one option selects that option directly, while a group holding several opens them as a sub-list.
 * ViewState carries the toolbar label and the flags that updateViews reads to show the agreement
 * checkbox and the Next button. Back, whether from the key or the toolbar, returns from a sub-list
 * to the top list or pops the fragment. Next sends PayU card layouts to the card fragment and
 * other options to beginPayment. processPayment posts "PAYU_MONEY" data.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.adapter.PaymentSubCatAdapter;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.checkout.model.ViewState;
import com.app.pepperfry.checkout.presenter.EmptyCheckoutHandler;
import com.app.pepperfry.checkout.view.CheckoutMvpView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.DividerDecoration;
import com.app.pepperfry.data.api.model.PaymentData;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.PostParams.PaymentPostParams;

import java.util.List;

public class PaymentSelectionFragment extends BasePaymentFragment<Void>
        implements CheckoutMvpView<Object> {

    private static final String PAYMENT_NOTE = "paymentNote";

    private static final String PAYMENT_MODEL = "paymentModel";

    @BindView(R.id.paymentSelectionSubCategoryRecycler)
    RecyclerView paymentSelectionSubCategoryRecycler;

    @BindView(R.id.recyclerContainer)
    View recyclerContainer;

    @BindView(R.id.checkboxContainer)
    View checkboxContainer;

    @BindView(R.id.agreeCheckbox)
    CheckBox agreeCheckbox;

    @BindView(R.id.checkboxDivider)
    View checkboxDivider;

    @BindView(R.id.additionalNote)
    TextView additionalNote;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.additionalNoteDivider)
    View additionalNoteDivider;

    @BindView(R.id.next)
    View next;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * isSelected means the current list holds groups, so a tap is treated as opening a group
     * rather than picking an option.
     */
    private ViewState viewState;

    /**
     * The option list currently shown in the recycler, either the top-level list or one group's
     * options.
     */
    private List<PaymentOption> subCategories;

    /**
     * Created in onAttach; holds the PaymentGroup (checkoutData) and the note string
     * (paymentToken) read from the arguments.
     */
    private EmptyCheckoutHandler presenter;

    /**
     * True while a group's sub-list is shown; goBack uses it to decide between returning to the
     * top list and popping the fragment.
     */
    private boolean inSubCategory;

    /**
     * The option that Next acts on. showOrderStatus does not reset it, so a choice stays in effect
     * after going back.
     */
    private PaymentOption selectedOption;

    /**
     * One shared divider instance: removing it before adding it again keeps dividers from stacking
     * each time the adapter is replaced.
     */
    private DividerDecoration itemDecoration;

    /**
     * With a group list (isSelected true), the tapped item is read as a group. With a sub-list, it
     * is the final choice and is selected directly.
     */
    @Override
    public final void onItemPositionClick(int position, Object object) {
        PaymentOption paymentOption = (PaymentOption) object;
        if (this.viewState.isSelected) {
            // A group with exactly one option skips the sub-list: that option is selected, isError
            // is set, and the tap is tracked.
            if (paymentOption.options.size() == 1) {
                this.viewState.setVisible(true);
                this.viewState.isError = true;
                paymentSelectionSubCategoryRecycler.scrollToPosition(position);

                this.selectedOption = paymentOption.options.get(0);
                AnalyticsTracker.sendTrackingEvent("Payment Option",
                        "Payments", this.selectedOption.label, "Payments");
            } else {
                // Opening a group switches the recycler to the group's options, uses the group's
                // label for the title, and marks items from now on as final choices.
                this.inSubCategory = true;
                this.viewState.isSelected = false;
                this.viewState.label = paymentOption.label;
                this.subCategories = paymentOption.options;

                paymentSelectionSubCategoryRecycler
                        .setAdapter(new PaymentSubCatAdapter(this.subCategories,
                                this.presenter.checkoutData.layout, this));
                paymentSelectionSubCategoryRecycler.removeItemDecoration(this.itemDecoration);
                paymentSelectionSubCategoryRecycler.addItemDecoration(this.itemDecoration);
                this.viewState.setVisible(false);
            }
        } else {
            this.viewState.setVisible(true);
            paymentSelectionSubCategoryRecycler.scrollToPosition(position);

            this.selectedOption = paymentOption;
            AnalyticsTracker.sendTrackingEvent("Payment Option",
                    "Payments", this.selectedOption.label, "Payments");
        }

        updateViews();
    }

    /**
     * The group is stored as a Parcelable and the note as a string; onViewCreated reads both.
     */
    public static PaymentSelectionFragment newInstance(PaymentGroup paymentGroup,
            String paymentNote) {
        PaymentSelectionFragment fragment = new PaymentSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PAYMENT_MODEL, paymentGroup);
        arguments.putString(PAYMENT_NOTE, paymentNote);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is created on each attach and given this view.
        this.presenter = new EmptyCheckoutHandler();
        this.presenter.attachView(this);
    }

    /**
     * Only calls through to the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every setup step runs inside one try block, so an exception is printed and any remaining
        // steps, including showOrderStatus, are skipped.
        try {
            setupToolbar(this.toolbar);
            enableHomeButton();
            this.toolbar.setNavigationOnClickListener(view1 -> onCartClicked(view1));
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.presenter.checkoutData = (PaymentGroup) arguments.getParcelable(PAYMENT_MODEL);
                this.presenter.paymentToken = arguments.getString(PAYMENT_NOTE);
            }
            this.viewState = new ViewState();
            this.paymentSelectionSubCategoryRecycler
                    .setLayoutManager(new LinearLayoutManager(getActivity()));
            this.itemDecoration = new DividerDecoration(getActivity());
            // The root view must be focusable and focused for its key listener to receive the back
            // key.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event)
                    -> handleKeyEvent(v, keyCode, event));

            showOrderStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is handled only on key release, where it is consumed; all other events return false so
     * they pass on.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    private void onCartClicked(View clickedView) {
        goBack();
    }

    /**
     * Resets to the top-level list. isSelected is false for a null or empty list; otherwise it is
     * true only when the first entry has a non-empty label. For example, a list whose first label
     * is "Cards" gives true.
     */
    private void showOrderStatus() {
        try {
            this.inSubCategory = false;
            this.subCategories = this.presenter.checkoutData.list;
            this.paymentSelectionSubCategoryRecycler
                    .setAdapter(new PaymentSubCatAdapter(this.subCategories,
                            this.presenter.checkoutData.layout, this));
            this.paymentSelectionSubCategoryRecycler.removeItemDecoration(this.itemDecoration);
            this.paymentSelectionSubCategoryRecycler.addItemDecoration(this.itemDecoration);

            boolean isSelected = true;
            if (this.presenter.checkoutData.list == null
                    || this.presenter.checkoutData.list.size() <= 0) {
                isSelected = false;
            } else {
                // Only the first entry is checked, and the result applies to the whole list.
                isSelected = StringUtils.isNonEmptyString(this.presenter.checkoutData.list.get(0).label);
            }
            this.viewState.label = this.presenter.checkoutData.label;
            this.viewState.message = this.presenter.paymentToken;
            this.viewState.isSelected = isSelected;
            this.viewState.setVisible(false);
            updateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From a sub-list, back rebuilds the top list; at the top level, it pops this fragment if a
     * FragmentManager exists.
     */
    private void goBack() {
        if (this.inSubCategory) {
            showOrderStatus();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The toolbar title is built by inserting the current label into the R.string.choose_your
     * format.
     */
    private void updateViews() {
        setToolbarTitle(String.format(getString(R.string.choose_your), this.viewState.label));
        getResources().getDimension(R.dimen.dp_16);
        getResources().getDimension(R.dimen.dp_25);
        getResources().getDimension(R.dimen.dp_114);

        // Padding is only zeroed, never restored, so once cleared it stays cleared for the rest of
        // the view's life.
        if (!this.viewState.isSelected) {
            this.recyclerContainer.setPadding(0, 0, 0, 0);
        }

        // The agreement checkbox row shows only while an option is selected, and the recycler
        // padding is cleared when it hides.
        if (this.viewState.isVisible) {
            this.checkboxContainer.setVisibility(View.VISIBLE);
        } else {
            this.paymentSelectionSubCategoryRecycler.setPadding(0, 0, 0, 0);
            this.checkboxContainer.setVisibility(View.GONE);
        }

        // The Next button shows only when isLoading is set.
        if (this.viewState.isLoading) {
            this.next.setVisibility(View.VISIBLE);
        } else {
            this.next.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.next)
    public void onClickNext(View clickedView) {
        // Next does nothing until an option has been picked.
        if (this.selectedOption == null) {
            return;
        }
        switch (this.presenter.checkoutData.layout) {
            case "AMERICAN_XPRESS_TYPE":
            case "CREDIT_CARD":
            case "DEBIT_CARD":
            case "RUPAY":
                // The gateway name is compared ignoring case. For PayU, the card fragment opens
                // with UI type 0 and empty bank and tenure. Example: layout "DEBIT_CARD" gives
                // "Debit Card", while "AMERICAN_XPRESS_TYPE" and "RUPAY" give "Card".
                if (this.selectedOption.gatewayName.toLowerCase().equals("payu")) {
                    String paymentDetails =
                            PaymentJsonBuilder.buildPaymentDetails(this.selectedOption.paymentId,
                                    true, this.hostActivity);
                    String layout = this.presenter.checkoutData.layout;
                    String paymentType;
                    String label = this.selectedOption.label;

                    switch (layout) {
                        case "CREDIT_CARD":
                            paymentType = "Credit Card";
                            break;
                        case "DEBIT_CARD":
                            paymentType = "Debit Card";
                            break;
                        default:
                            paymentType = "Card";
                    }

                    BasePaymentFragment.openCardFragment(paymentDetails, 0, "",
                            "", paymentType, label);
                } else {
                    beginPayment(PaymentJsonBuilder.buildPaymentDetails(this.selectedOption.paymentId,
                            true, this.hostActivity));
                }
                break;
            // Wallet choices are logged under "Wallet" with the option label before payment
            // begins. Layouts not listed here make Next do nothing.
            case "WALLET":
                logError("Wallet", this.selectedOption.label);
                beginPayment(PaymentJsonBuilder.buildPaymentDetails(this.selectedOption.paymentId,
                        true, this.hostActivity));
                break;

        }
    }

    @Override
    protected final void processPayment(PaymentParams paymentParams,
            PayuConfig paymentStatusEntry, PaymentData paymentData) throws Exception {
        // Uses the "PAYU_MONEY" type. Code 0 launches the PayU screen titled "Wallets"; any other
        // code calls finishPayment.
        PostData response = new PaymentPostParams(paymentParams, "PAYU_MONEY").getPaymentPostParams();
        if (response.getCode() == 0) {
            paymentStatusEntry.setData(response.getResult());
            launchPayuActivity("Wallets", paymentStatusEntry);
        } else {
            finishPayment();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_payment_selection;
    }
}
