/*
 * Runs the payment step of checkout. On view creation it highlights the payment step, hides the
 * content and posts a payment-list request built from AppSession state, with presenter2 as the
 * callback. onSuccess checks the response's error fields in a fixed order and leaves the screen on
 * the first one that is set. Only when none is set does it fill in the price summary, the
 * addresses, and either the payment options or the bespoke/pay-now block. Item clicks and pay-now
 * start a payment from the stored response, and handlePaymentDetails opens the order status screen
 * for the resulting order id.
 */
package com.app.pepperfry.checkout.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.adpaters.PriceSummaryAdapter;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.checkout.adapter.PaymentListAdapter;
import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.checkout.model.PaymentExtras;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.checkout.model.PaymentSection;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.checkout.presenter.PaymentListHandler;
import com.app.pepperfry.checkout.view.CheckoutDetailView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.util.Validator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.api.model.GiftCardEvent;
import com.app.pepperfry.data.model.B2BDetails;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.ui.AddAddressFragment;
import com.app.pepperfry.util.AppSession;

public class CheckoutDetailFragment extends BasePaymentFragment<OrderData> implements CheckoutDetailView, BaseAdapter.ItemViewClickListener, Validator {

    /**
     * Argument key; when true, an assemblyError in the response is ignored instead of redirecting
     * to the issue screen.
     */
    private static final String KEY_IS_ASSEMBLY_ISSUE_SHOWN = "is_assembly_issue_shown";
    /**
     * Argument key; it chooses the second value passed to LmsLogger.buildRequest.
     */
    private static final String KEY_CHECKOUT_EXPRESS = "is_extressCheckout";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cart)
    PfTextView tvCart;
    @BindView(R.id.tv_address)
    PfTextView tvAddress;
    @BindView(R.id.tv_payment)
    PfTextView tvPayment;
    @BindView(R.id.line2)
    View lineAddress;
    @BindView(R.id.line3)
    View linePayment;
    @BindView(R.id.tvBillingAddress)
    TextView tvBillingAddress;
    @BindView(R.id.circle2)
    View circleAddress;
    @BindView(R.id.nsvContainer)
    View nsvContainer;
    @BindView(R.id.tv_num_of_items)
    TextView tvNumOfItems;
    @BindView(R.id.tv_you_pay_price)
    TextView tvYouPayPrice;
    @BindView(R.id.rv_price_summary)
    RecyclerView rvPriceSummary;
    @BindView(R.id.tvShippingAddress)
    TextView tvShippingAddress;
    @BindView(R.id.tvGrNote)
    TextView tvGrNote;
    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;
    @BindView(R.id.tvPayNow)
    TextView tvPayNow;
    @BindView(R.id.tvBespokeDescription)
    TextView tvBeSpokeDescription;
    @BindView(R.id.tvBespokeHeading)
    TextView tvBespokeHeading;
    @BindView(R.id.llBespoke)
    View llBespoke;
    @BindView(R.id.labelShippingAdd)
    TextView labelShippingAdd;
    @BindView(R.id.labelBillingAdd)
    TextView labelBillingAdd;
    @BindView(R.id.tvShippingChange)
    TextView tvShippingChange;
    @BindView(R.id.tvBillingChange)
    TextView tvBillingChange;
    @BindView(R.id.tvChoosePaymentMethod)
    TextView tvChoosePaymentMethod;
    @BindView(R.id.tvSameAsShipping)
    TextView tvSameAsShipping;
    @BindView(R.id.tvShippingName)
    TextView tvShippingName;
    @BindView(R.id.tvShippingMobile)
    TextView tvShippingMobile;
    @BindView(R.id.tvBillingName)
    TextView tvBillingName;
    @BindView(R.id.tvBillingMobile)
    TextView tvBillingMobile;
    private PriceSummaryAdapter priceSummaryAdapter;
    /**
     * Attached to this fragment in onViewCreated and passed to the executor as the request
     * callback.
     */
    private PaymentListHandler presenter2 = new PaymentListHandler();
    /**
     * Latest response, set in onSuccess. Pay-now, the address change links and item clicks read
     * it, and they only become usable after onSuccess has shown them.
     */
    private OrderData checkoutDetails;
    /**
     * Built with this fragment as its click listener, so option clicks arrive in onItemViewClick.
     */
    private PaymentListAdapter paymentListAdapter = new PaymentListAdapter(this);
    private boolean isAssemblyIssueShown;
    private boolean isExpressCheckout;

    public static CheckoutDetailFragment newInstance(boolean isAssemblyIssueShown,boolean isExpressCheckout) {
        CheckoutDetailFragment checkoutDetailFragment = new CheckoutDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ASSEMBLY_ISSUE_SHOWN, isAssemblyIssueShown);
        bundle.putBoolean(KEY_CHECKOUT_EXPRESS, isExpressCheckout);
        checkoutDetailFragment.setArguments(bundle);
        return checkoutDetailFragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_checkout_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingFlag = true;
        if (getArguments() != null) {
            isAssemblyIssueShown = getArguments().getBoolean(KEY_IS_ASSEMBLY_ISSUE_SHOWN);
            isExpressCheckout = getArguments().getBoolean(KEY_CHECKOUT_EXPRESS);
        }
        presenter2.attachView(this);
        setupToolbarWithTitle(toolbar, "", null);
        enableHomeButton();

        BottomNavController.getInstance().hideBottomBar();
        AnalyticsTracker.trackEventLabel("CheckoutPayment");
        // Styles the step indicator: the connecting lines, a red address circle and
        // secondary-coloured cart and address labels, with the payment label in colorPrimary_end.
        lineAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bottom_line));
        linePayment.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bottom_line));
        circleAddress.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.circle_red));
        tvCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_secondary));
        tvAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_secondary));
        tvPayment.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary_end));
        // Content stays hidden until onSuccess gets a response that has both a shipping and a
        // billing address.
        nsvContainer.setVisibility(View.GONE);

        // request the payment list
        BasePresenter basePresenter = presenter2;
        // The request step reads basePresenter.view, so it has to come after attachView(this)
        // above.
        boolean expressCheckout = isExpressCheckout;
        ((CheckoutDetailView) basePresenter.view).onFinish();
        RequestExecutor requestExecutor = NetworkClient.getInstance();
        String url = UrlBuilder.buildUrl(ApiEndpoint.getPaymentList.getApi(), null);
        ApiRequest apiRequest = new ApiRequest(url, "POST");
        PaymentExtras paymentExtras = new PaymentExtras('\0');
        paymentExtras.isGrowTree = AppSession.getInstance().isGrowTree;
        // The gift cards applied are sent only when there are some.
        if (!TextUtils.isEmpty(AppSession.getInstance().giftCardDetails)) {
            paymentExtras.gcCardDetails = AppSession.getInstance().giftCardDetails;
        }
        // A payment from this page places a new order, not one paid again.
        AppSession.getInstance().isL2pOrder = false;
        // B2B details go out only when the session flag is set and the object exists; note the
        // constructor takes the GST number first, then the company name.
        if (AppSession.getInstance().hasB2BDetails) {
            B2BDetails b2bDetails = AppSession.getInstance().b2bDetails;
            if (b2bDetails != null) {
                String companyName = b2bDetails.companyName;
                String gstNumber = b2bDetails.gstin;
                paymentExtras.b2bDetails = new PaymentExtras.B2bDetails(gstNumber, companyName);
            }
        }
        // The first value is always "cart"; the second is "cart" for express checkout and
        // "address" otherwise.
        paymentExtras.lmsData = LmsLogger.buildRequest("cart", expressCheckout ? "cart" : "address", null);
        apiRequest.body = JsonUtils.getGson().toJson(paymentExtras);
        apiRequest.tag = ApiEndpoint.getPaymentList.getTag();
        // Cache is off, so each time the screen opens it fetches a fresh payment list.
        apiRequest.useCache = false;
        try {
            requestExecutor.execute(apiRequest, basePresenter);
        } catch (AppException exception) {
            exception.printStackTrace();
            ((CheckoutDetailView) basePresenter.view).onStart2();
        }

        rvPriceSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPaymentMethods.setAdapter(paymentListAdapter);
        // Nested scrolling is turned off so the payment list scrolls together with its container
        // instead of on its own.
        rvPaymentMethods.setNestedScrollingEnabled(false);
    }

    /**
     * Toggles the price summary. When it is visible, the click hides it and sets the down arrow;
     * otherwise it shows it and sets the up arrow.
     */
    @OnClick(R.id.tv_you_pay_price)
    public void OnClickPriceHeader() {
        AnalyticsTracker.sendTrackingEvent("Click", "Payments", "Price details", "Payments");
        if (rvPriceSummary.getVisibility() == View.VISIBLE) {
            rvPriceSummary.setVisibility(View.GONE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
        } else {
            rvPriceSummary.setVisibility(View.VISIBLE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0);
        }
    }

    //===========================================METHOD FROM INTERFACE-CHECKOUTVIEW===================================================================================
    @Override
    public final void onSuccess(OrderData object) {
        OrderData checkoutResponse = (OrderData) object;
        // A response that arrives after the fragment has lost its context is dropped entirely.
        if (getContext() != null) {
            checkoutDetails = checkoutResponse;
            // The session keeps amountPayable as a string, while the header shows grandTotal; the
            // two fields are separate.
            AppSession.getInstance().amount = String.valueOf(checkoutResponse.amountPayable);
            if (StringUtils.isNonEmptyString(checkoutResponse.shippingPostalcode)) {
                PrefUtils.putString("pincode", checkoutResponse.shippingPostalcode);
            }
            // A new adapter is made for each response so it gets that response's couponCashback.
            priceSummaryAdapter = new PriceSummaryAdapter(false, checkoutResponse.couponCashback);
            rvPriceSummary.setAdapter(priceSummaryAdapter);

            // Errors are checked in priority order: stock/inventory, address, coupon, assembly,
            // B2B, then cart. Only the first one found acts, and customerData is used only when
            // none is set.
            if (checkoutResponse.oosError != null || checkoutResponse.inventoryError != null) {
                Navigator.getInstance().popFragmentsTo(CartFragment.class);
            } else if (checkoutResponse.addressError != null) {
                // handle address error
                ServiceabilityAlert alert = checkoutResponse.addressError;
                // Pops the top back-stack entry before adding the issue screen, which then takes
                // its place.
                getFragmentManager().popBackStack();
                // The alert is marked serviceable before it is handed to the issue screen.
                alert.serviceable = true;
                Navigator.getInstance().addFragment(DeliveryAssemblyIssueFragment.newInstance(alert, false), true);
            } else if (checkoutResponse.couponError != null) {
                Navigator.getInstance().popFragmentsTo(CartFragment.class);
            } else if (checkoutResponse.assemblyError != null && !isAssemblyIssueShown) {
                getFragmentManager().popBackStack();
                Navigator.getInstance().addFragment(DeliveryAssemblyIssueFragment.newInstance(checkoutResponse.assemblyError, false), true);
            } else if (checkoutResponse.b2bError != null) {
                // Clears to the root first, so the B2B error screen sits directly on top of it.
                Navigator.getInstance().popToRoot();
                Navigator.getInstance().addFragment(B2BPaymentErrorFragment.newInstance(checkoutResponse.b2bError), true);
            } else if (checkoutResponse.cartError != null) {
                if (StringUtils.isNonEmptyString(checkoutResponse.cartError.message)) {
                    showToast(checkoutResponse.cartError.message);
                }
                Navigator.getInstance().popFragmentsTo(CartFragment.class);
            } else if (checkoutResponse.customerData != null) {
                if (checkoutResponse.customerData.shippingAddress != null && checkoutResponse.customerData.billingAddress != null) {
                    nsvContainer.setVisibility(View.VISIBLE);
                    tvNumOfItems.setText(getResources().getQuantityString(R.plurals.text_item_small, AppSession.getInstance().itemCount, AppSession.getInstance().itemCount));
                    // The (int) cast keeps only the whole-number part of grandTotal before it is
                    // formatted.
                    tvYouPayPrice.setText(getString(R.string.you_pay, StringUtils.formatPrice((int) checkoutDetails.grandTotal)));

                    if (priceSummaryAdapter != null) {
                        priceSummaryAdapter.setItems(checkoutDetails.priceSummary);
                    }

                    // shipping address
                    AddressModel shippingAddress = checkoutResponse.customerData.shippingAddress;
                    AddressModel billingAddress = checkoutResponse.customerData.billingAddress;
                    labelShippingAdd.setText(checkoutDetails.shippingAddressLabel);
                    tvShippingChange.setVisibility(View.VISIBLE);
                    tvShippingName.setText(shippingAddress.name);
                    // Example: address "A", city "B", state "C", postcode "1" gives "A\nB, C-1".
                    tvShippingAddress.setText(String.format("%s\n%s, %s-%s", shippingAddress.address, shippingAddress.city, shippingAddress.state, shippingAddress.postcode));
                    tvShippingMobile.setText(shippingAddress.mobile);

                    // billing address
                    labelBillingAdd.setText(checkoutDetails.billingAddressLabel);
                    tvBillingChange.setVisibility(View.VISIBLE);

                    // same as shipping address
                    if (shippingAddress.addressId == billingAddress.addressId) {
                        AnalyticsTracker.sendTrackingEvent("Billing same as shipping", "Address", "Yes", "Checkout | Address");
                        tvSameAsShipping.setVisibility(View.VISIBLE);
                        tvBillingMobile.setVisibility(View.GONE);
                        tvBillingAddress.setVisibility(View.GONE);
                        tvBillingName.setVisibility(View.GONE);
                    } else {
                        AnalyticsTracker.sendTrackingEvent("Billing same as shipping", "Address", "No", "Checkout | Address");
                        tvSameAsShipping.setVisibility(View.GONE);
                        tvBillingName.setText(billingAddress.name);
                        tvBillingAddress.setText(String.format("%s\n%s, %s-%s", billingAddress.address, billingAddress.city, billingAddress.state, billingAddress.postcode));
                        tvBillingMobile.setText(billingAddress.mobile);
                    }

                    String grNote = AppSession.getInstance().grNote;
                    // The note view is hidden for a null or empty note.
                    if (TextUtils.isEmpty(grNote)) {
                        tvGrNote.setVisibility(View.GONE);
                    } else {
                        tvGrNote.setVisibility(View.VISIBLE);
                        tvGrNote.setText(grNote);
                    }

                    // show bespoke data
                    if (checkoutDetails.paymentOptions != null && !checkoutDetails.paymentOptions.isEmpty()) {
                        llBespoke.setVisibility(View.GONE);
                        tvPayNow.setVisibility(View.GONE);
                        rvPaymentMethods.setVisibility(View.VISIBLE);
                        tvChoosePaymentMethod.setText(checkoutDetails.paymentMethodLabel);
                        paymentListAdapter.setItems(checkoutDetails.paymentOptions);
                    } else {
                        rvPaymentMethods.setVisibility(View.GONE);
                        if (checkoutDetails.isBespoke) {
                            llBespoke.setVisibility(View.VISIBLE);
                            tvChoosePaymentMethod.setText(checkoutDetails.bespokeDetails.heading);
                            PaymentSection bespokeSection = checkoutDetails.bespokeDetails.note;
                            // Cleared first so a repeated response does not add to the old text;
                            // content ["x", "y"] produces "x\n\ny\n\n".
                            tvBeSpokeDescription.setText("");
                            tvBespokeHeading.setText(bespokeSection.heading);
                            for (String s : bespokeSection.content) {
                                tvBeSpokeDescription.append(s);
                                tvBeSpokeDescription.append("\n\n");
                            }
                        }
                        tvPayNow.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A response whose customer data lacks either address is handled like one with
                    // no customer data: onPositionChanged with something_went_wrong, then a pop to
                    // root.
                    onPositionChanged(R.string.something_went_wrong);
                    Navigator.getInstance().popToRoot();
                }
            } else {
                onPositionChanged(R.string.something_went_wrong);
                Navigator.getInstance().popToRoot();
            }
        }
    }

    @OnClick(R.id.tvShippingChange)
    public void onChangeshippingAdd() {
        AnalyticsTracker.sendTrackingEvent("Click", "Payments", "Change Shipping address", "Payments");
        AppSession.getInstance().shippingUpdated = false;
        AppSession.getInstance().shippingEditRequested = true;
        PfApplication.getInstance();
        if (PfApplication.isLoggedIn()) {
            requireActivity().onBackPressed();
        } else {
            AddAddressFragment addAddressFragment = AddAddressFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_checkout_flow", true);
            bundle.putBoolean("handle_cart_issues", false);
            bundle.putBoolean("is_edit_shipping_address", true);
            bundle.putParcelable("address_model", checkoutDetails.customerData.shippingAddress);
            // Same-as-shipping is worked out by comparing address ids, as in onSuccess.
            bundle.putBoolean("is_same_as_shipping_selected", checkoutDetails.customerData.shippingAddress.addressId == checkoutDetails.customerData.billingAddress.addressId);
            addAddressFragment.setArguments(bundle);
            Navigator.getInstance().addFragment(addAddressFragment, true);
        }
    }

    @OnClick(R.id.tvBillingChange)
    public void onChangeBillingAdd() {

        AnalyticsTracker.sendTrackingEvent("Click", "Payments", "Change billing address", "Payments");
        AppSession.getInstance().billingUpdated = false;
        AppSession.getInstance().billingEditRequested = true;
        PfApplication.getInstance();
        if (PfApplication.isLoggedIn()) {
            requireActivity().onBackPressed();
        } else {
            AddAddressFragment addAddressFragment = AddAddressFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_checkout_flow", true);
            bundle.putBoolean("handle_cart_issues", false);
            bundle.putBoolean("is_edit_billing_address", true);
            bundle.putParcelable("address_model", checkoutDetails.customerData.billingAddress);
            addAddressFragment.setArguments(bundle);
            Navigator.getInstance().addFragment(addAddressFragment, true);
        }
    }

    @Override
    public final void onItemViewClick(View v, Object clickItem) {
        // Every item the payment adapter reports must be a PaymentGroup, or this cast throws.
        onPaymentOptionSelected(v, (PaymentGroup) clickItem, checkoutDetails);
    }

    @OnClick(R.id.tvPayNow)
    public void onPayNowClick(View v) {
        logError("Bespoke", "NA");
        if (checkoutDetails.isBespoke) {
            AppSession.getInstance().isGrowTree = false;
            beginPayment(PaymentJsonBuilder.buildPaymentDetails(checkoutDetails.bespokeDetails.paymentId, false,hostActivity));
        } else if (checkoutDetails.pfwalletOptionId != 0) {
            beginPayment(PaymentJsonBuilder.buildAmountPaymentDetails(checkoutDetails.pfwalletOptionId, checkoutDetails.pfwalletAmount, hostActivity));
        }

    }
    //=================METHOD FROM BASE FRAGMENT FOR PAYMENTS===================

    @Override
    protected final void handlePaymentDetails(GiftCardEvent response) {
        // A finished payment opens the order status screen for the returned order id.
        Navigator.getInstance().addFragment(OrderStatusFragment.newInstance(response.orderId, false), true);
    }

    @Override
    public final void handleCartNavigation(boolean isOutOfStock) {
        if (getFragmentManager() != null) {
            if (isOutOfStock) {
                Navigator.getInstance().popFragmentsTo(CartFragment.class);
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public final boolean isValid() {
        AppSession.getInstance().validated = true;
        return false;
    }

}
