/*
 * Shows a screen for retrying payment on an order that already exists. onCreate reads the order
 * URL from the arguments, and onViewCreated marks a payment as pending in the app session and
 * sends a GET request with the presenter as callback. showCheckout then fills in the addresses,
 * price summary, cart items and payment options, and copies the order's amount and ids into the
 * session. showErrorMessage swaps the screen for a failure view instead. Tapping a payment option
 * passes that group and the stored order data to the base class's payment flow. The pending flag
 * is set on entry and cleared on back, on error and in isValid.
 */
package com.app.pepperfry.checkout.retry;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.PriceSummaryAdapter;
import com.app.pepperfry.checkout.adapter.PaymentListAdapter;
import com.app.pepperfry.checkout.adapter.RetryPaymentCartItemAdapter;
import com.app.pepperfry.checkout.fragment.BasePaymentFragment;
import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.presenter.RetryPaymentHandler;
import com.app.pepperfry.checkout.view.CheckoutPresenterView;
import com.app.pepperfry.common.base.adapter.BaseAdapter.ItemViewClickListener;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.BackendHost;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.util.Validator;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.lms.CheckoutLMSRequestModel;
import com.app.pepperfry.analytics.source.CouponAnalyticsSource;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;
import com.app.pepperfry.util.TrackingMapper.LmsPayload;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the click listener for payment rows, so a row tap relies
 * on showCheckout having stored checkoutData first.
 */
public class RetryPaymentFragment extends BasePaymentFragment implements CheckoutPresenterView, ItemViewClickListener, Validator {

    /**
     * Read from the "url" argument; it stays null when the fragment has no arguments and is passed
     * unchanged to BackendHost.of when the request is built.
     */
    private String retryUrl;
    /**
     * Created in onCreate and attached in onViewCreated; it is also handed to the request executor
     * as the callback for the retry request.
     */
    private RetryPaymentHandler presenter;

    private RetryPaymentCartItemAdapter cartItemAdapter;

    /**
     * Callers must put the order URL under the "url" key of args, because onCreate reads it from
     * there.
     */
    public static RetryPaymentFragment newInstance(Bundle args) {
        RetryPaymentFragment fragment = new RetryPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter and payment adapter exist before any view is bound; the adapter is given this
        // fragment, so row taps arrive in onItemViewClick.
        presenter = new RetryPaymentHandler();
        paymentListAdapter = new PaymentListAdapter(this);
        if (getArguments() != null) {
            retryUrl = getArguments().getString("url");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_retry_payment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // The root view must hold focus for the key listener below to receive the hardware back
        // key; without it a back press would leave the pending-payment flag set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        AppSession.getInstance().awaitingPaymentTransaction = true;
        // Only the ACTION_UP of back clears the flag, so it runs once per press; returning false
        // never consumes the key, so normal back handling still follows.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    AppSession.getInstance().awaitingPaymentTransaction = false;
                }
            }
            return false;
        });

        // Coupon, grow-tree and address change controls are hidden, since the order, its addresses
        // and its coupon are already fixed.
        vApplyCoupon.setVisibility(View.GONE);
        llGrowTree.setVisibility(View.GONE);
        tvShippingChange.setVisibility(View.GONE);
        tvBillingChange.setVisibility(View.GONE);

        setupToolbarWithTitle(toolbar, getString(R.string.retry_payment), null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        toolbar.setNavigationOnClickListener(v -> goBack(v));
        // The content stays hidden until showCheckout receives data, so an empty layout is not
        // shown while the order is being fetched.
        nsvContainer.setVisibility(View.GONE);

        // Request the checkout details of the order to retry
        BasePresenter basePresenter = presenter;
        // onFinish reaches this fragment through the presenter's view, which attachView set just
        // above. The request is marked uncached so every visit fetches the order's current state.
        String url = retryUrl;
        ((CheckoutPresenterView) basePresenter.view).onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        String requestUrl = UrlBuilder.buildUrl(BackendHost.of(url), null);
        ApiRequest request = new ApiRequest(requestUrl, "GET");
        request.tag = ApiEndpoint.retry_payment.getTag();
        request.useCache = false;
        try {
            // The body is the tracking payload serialised with Gson; if building it throws
            // AppException, executor.execute is skipped, no request is sent and the view is told
            // to show the generic error string.
            CheckoutLMSRequestModel lmsRequest = LmsLogger.buildRequest("cart", "l2p", null);
            LmsPayload payload = new LmsPayload(lmsRequest);
            request.body = JsonUtils.getGson().toJson(payload);
            executor.execute(request, basePresenter);
        } catch (AppException e) {
            ((CheckoutPresenterView) basePresenter.view).onItemCount(R.string.something_went_wrong);
            e.printStackTrace();
        }

        // Both payment and cart lists turn off nested scrolling so they scroll with the outer
        // container instead of on their own.
        rvPriceSummary.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        rvPaymentMethods.setAdapter(paymentListAdapter);
        rvPaymentMethods.setNestedScrollingEnabled(false);

        // Created only here, so showCheckout must not run before onViewCreated, or cartItemAdapter
        // would still be null.
        cartItemAdapter = new RetryPaymentCartItemAdapter();
        rvCartItems.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        rvCartItems.setAdapter(cartItemAdapter);
        rvCartItems.setNestedScrollingEnabled(false);
    }

    /**
     * Used by the toolbar arrow; it goes back through the activity and then clears the pending
     * flag, doing what the key listener does for the hardware back key.
     */
    private void goBack(View v) {
        getActivity().onBackPressed();
        AppSession.getInstance().awaitingPaymentTransaction = false;
    }

    @BindView(R.id.viewApplyCoupon)
    View vApplyCoupon;

    @BindView(R.id.llGrowTree)
    View llGrowTree;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_num_of_items)
    TextView tvNumOfItems;

    @BindView(R.id.tv_you_pay_price)
    TextView tvYouPayPrice;

    @BindView(R.id.rv_price_summary)
    RecyclerView rvPriceSummary;

    @OnClick(R.id.tv_you_pay_price)
    public void OnClickPriceHeader() {
        // Toggles the price breakdown: when the list was visible it collapses and the arrow points
        // down, otherwise it expands and the arrow points up.
        if (rvPriceSummary.getVisibility() == View.VISIBLE) {
            rvPriceSummary.setVisibility(View.GONE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
        } else {
            rvPriceSummary.setVisibility(View.VISIBLE);
            tvYouPayPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0);
        }
    }

    @BindView(R.id.labelShippingAdd)
    TextView labelShippingAdd;

    @BindView(R.id.tvShippingChange)
    TextView tvShippingChange;

    @BindView(R.id.tvShippingName)
    TextView tvShippingName;

    @BindView(R.id.tvShippingAddress)
    TextView tvShippingAddress;

    @BindView(R.id.tvShippingMobile)
    TextView tvShippingMobile;

    @BindView(R.id.tvChoosePaymentMethod)
    TextView tvChoosePaymentMethod;

    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;

    @BindView(R.id.labelBillingAdd)
    TextView labelBillingAdd;

    @BindView(R.id.tvBillingChange)
    TextView tvBillingChange;

    @BindView(R.id.tvBillingName)
    TextView tvBillingName;

    @BindView(R.id.tvBillingAddress)
    TextView tvBillingAddress;

    @BindView(R.id.tvBillingMobile)
    TextView tvBillingMobile;

    @BindView(R.id.tvSameAsShipping)
    TextView tvSameAsShipping;

    @BindView(R.id.nsvContainer)
    View nsvContainer;

    @BindView(R.id.rvCartItems)
    RecyclerView rvCartItems;

    /**
     * Null until showCheckout runs; onItemViewClick passes it on as it is.
     */
    private OrderData checkoutData;

    @Override
    public final void showCheckout(OrderData checkoutData) {
        // Returns early once detached, so neither the session nor any view is touched.
        if(getContext() == null)return;
        this.checkoutData = checkoutData;
        // isCharity is only ever set to true here and never reset, so an earlier true value
        // survives a non-charity order.
        if (checkoutData.isCharity) {
            AppSession.getInstance().isCharity = true;
        }

        // The amount, entity id and order id are stored in the session for the payment step that
        // follows option selection, which pays this order.
        AppSession.getInstance().amount = String.valueOf(checkoutData.amountPayable);
        AppSession.getInstance().orderEntityId = checkoutData.orderEntityId;
        AppSession.getInstance().orderId = checkoutData.orderId;
        AppSession.getInstance().isL2pOrder = true;

        // The adapter is rebuilt for every response, with the order's coupon cashback.
        priceSummaryAdapter = new PriceSummaryAdapter(false, checkoutData.couponCashback);
        rvPriceSummary.setAdapter(priceSummaryAdapter);

        // The item count uses the size of the cartItems map both to pick the plural form and as
        // its number, so 3 entries prints the form for 3. The (int) cast drops any fraction of
        // grandTotal before formatting, so 1499.75 shows as 1499.
        nsvContainer.setVisibility(View.VISIBLE);
        //Number of Items
        tvNumOfItems.setText(getResources().getQuantityString(R.plurals.text_item_small, checkoutData.cartItems.size(), checkoutData.cartItems.size()));

        //Price Summary
        tvYouPayPrice.setText(getString(R.string.you_pay, StringUtils.formatPrice((int) checkoutData.grandTotal)));
        if (priceSummaryAdapter != null)
            priceSummaryAdapter.setItems(checkoutData.priceSummary);

        // customerData and both addresses are dereferenced without checks. Each address prints as
        // "line\ncity, state-pincode", for example "12 Main Rd\nCity, State-400001".
        AddressModel shippingAddress = checkoutData.customerData.shippingAddress;
        AddressModel billingAddress = checkoutData.customerData.billingAddress;

        labelShippingAdd.setText(checkoutData.shippingAddressLabel);
        tvShippingName.setText(shippingAddress.name);
        tvShippingAddress.setText(String.format("%s\n%s, %s-%s",
                shippingAddress.addressLine, shippingAddress.city, shippingAddress.state, shippingAddress.pincode));

        tvShippingMobile.setText(shippingAddress.mobile);

        labelBillingAdd.setText(checkoutData.billingAddressLabel);

        // The same-as-shipping note is hidden and the billing address is always written out in
        // full.
        tvSameAsShipping.setVisibility(View.GONE);
        tvBillingName.setText(billingAddress.name);
        tvBillingAddress.setText(String.format("%s\n%s, %s-%s",
                billingAddress.addressLine, billingAddress.city, billingAddress.state, billingAddress.pincode));
        tvBillingMobile.setText(billingAddress.mobile);

        tvChoosePaymentMethod.setText(checkoutData.paymentMethodLabel);
        // Payment options go to the adapter; a tap on one returns to onItemViewClick.
        paymentListAdapter.setItems(checkoutData.paymentOptions);

        // The coupon code is recorded only when couponCashback exists and has a non-empty code;
        // otherwise null is stored.
        AppSession.getInstance().couponAnalyticsSource =
                new CouponAnalyticsSource("",
                        checkoutData.couponCashback != null && StringUtils.isNonEmptyString(checkoutData.couponCashback.code) ? checkoutData.couponCashback.code : null);


        // Tracking products come from the cart map. The adapter gets a new list of the map's
        // values, ordered as the map iterates.
        LmsLogger.setProducts(TrackingMapper.fromCartEntryMap(checkoutData.cartItems));
        cartItemAdapter.setItems(new ArrayList<>(checkoutData.cartItems.values()));
    }

    private PriceSummaryAdapter priceSummaryAdapter;
    private PaymentListAdapter paymentListAdapter;

    @Override
    public final void showErrorMessage(String message) {
        // The flag is cleared and the content and toolbar are hidden before the view check, so
        // this happens even when the failure view cannot be shown.
        AppSession.getInstance().awaitingPaymentTransaction = false;
        nsvContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        if (getView() == null) return;
        ViewStub viewStub = getView().findViewById(R.id.vsPaymentFailed);
        // A ViewStub leaves the hierarchy once inflated, so if it is not found here the method
        // returns and an earlier failure message stays on screen.
        if (viewStub == null) return;
        LinearLayout emptyView = (LinearLayout) viewStub.inflate();

        TextView tvEmptyTitle = (TextView) emptyView.findViewById(R.id.tvEmptyTitle);
        TextView tvEmptyMessage = (TextView) emptyView.findViewById(R.id.tvEmptyMessage);
        ImageView ivEmptyLogo = (ImageView) emptyView.findViewById(R.id.ivEmptyLogo);
        TextView tvEmptyButton = (TextView) emptyView.findViewById(R.id.tvEmptyButton);

        tvEmptyTitle.setText(getResources().getString(R.string.oops));
        tvEmptyMessage.setText(message);
        ivEmptyLogo.setImageResource(R.drawable.ic_nps_empty);
        tvEmptyButton.setText(getResources().getString(R.string.take_me_home));

        // The take-me-home button leaves through navigateBack.
        tvEmptyButton.setOnClickListener(v -> onCartClicked(v));
    }

    private void onCartClicked(View v) {
        navigateBack();
    }

    /**
     * Clears the pending-payment flag and returns false on every call.
     */
    @Override
    public final boolean isValid() {
        AppSession.getInstance().awaitingPaymentTransaction = false;
        return false;
    }

    /**
     * Every adapter item must be a PaymentGroup, or the cast throws. The stored checkoutData is
     * passed with it, which is null if no response has arrived yet.
     */
    @Override
    public final void onItemViewClick(View view, Object item) {
        PaymentGroup paymentGroup = (PaymentGroup) item;
        onPaymentOptionSelected(view, paymentGroup, checkoutData);
    }

}
