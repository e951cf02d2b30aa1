/*
 * Shows the result of a checkout order on one screen. On view creation it sends either a
 * cancel-order request or an order-info request through the network client, with a ReorderHandler
 * as the callback. The handler holds this fragment as its PaymentView, and the PaymentView methods
 * here render each outcome. showShippingAddress fills a success layout and sends purchase
 * analytics, showBillingAddress fills a failure layout with a retry action, showLoading fills a
 * pending layout, and showPaymentList opens order details. Every layout goes into the one ViewStub
 * through showStatusView. The handler outlives the view: it is created in onCreate, reattached in
 * onViewCreated and detached in onDestroyView.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.checkout.adapter.CheckoutSuccessAdapter;
import com.app.pepperfry.checkout.model.OrderRef;
import com.app.pepperfry.checkout.presenter.ReorderHandler;
import com.app.pepperfry.checkout.view.PaymentView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.analytics.AppsFlyerTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.analytics.FloodlightTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.home.main.model.RatingConfigModel;
import com.app.pepperfry.rating.model.RatingSubmitRequest;
import com.app.pepperfry.rating.presenter.RatingPresenter;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.your_orders.ui.OrderDetailsFragment;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class OrderStatusFragment extends ToolbarFragment implements PaymentView {
    /**
     * Placeholder that showStatusView replaces with the success, failure or pending layout;
     * OrderStatusFragment_ViewBinding assigns it.
     */
    @BindView(R.id.vsStatus)
    ViewStub vsStatus;

    private OrderConfirmedView confirmedView;
    private OrderPendingView pendingView;
    private OrderCancelledView cancelledView;
    private ReorderHandler presenter;
    /**
     * Key of a flag that showPaymentList writes into this fragment's own arguments Bundle and
     * onViewCreated reads back; the arguments outlive the destroyed view.
     */
    private String nukeSelfKey = "nuke_self";
    /**
     * Only the value "COD" changes behaviour, adding the OTP verification event on success.
     */
    private String callerScreenTag;

    /**
     * Passes an empty caller tag, so the COD verification event is never sent for fragments built
     * this way.
     */
    public static OrderStatusFragment newInstance(final String orderId, final boolean isCancelOrder) {
        return newInstance(orderId, isCancelOrder, "");
    }

    /**
     * All three values travel in the arguments Bundle, so they are still present when the view is
     * created again.
     */
    public static OrderStatusFragment newInstance(final String orderId, final boolean isCancelOrder, final String fmTag) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putBoolean("is_cancel_order", isCancelOrder);
        args.putString("caller_screen_tag", fmTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance so that it lasts across view recreation; its view
        // link is set again in onViewCreated.
        presenter = new ReorderHandler(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed because onDestroyView nulls presenter.view; without it, the presenter.view calls
        // below would throw when the view is rebuilt.
        presenter.setView(this);
        // The root view must be focusable and hold focus to receive the key events that the
        // listener turns into back navigation.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));

        Bundle args = getArguments();
        // With no arguments nothing is requested and the stub stays empty.
        if (args == null) {
            return;
        }
        callerScreenTag = getArguments().getString("caller_screen_tag");
        String orderId = args.getString("order_id");
        presenter.orderId = orderId;
        // Set once order details were opened from here; coming back closes this screen.
        if (args.getBoolean(nukeSelfKey, false)) {
            // The back navigation is posted 150 ms later rather than run inside view creation, and
            // no request is sent.
            new Handler().postDelayed(() -> navigateBack(), 150);
            return;
        }

        // Cancel branch: the cancelOrder URL is built with no parameters and then used as a format
        // string, so any format specifier in it receives orderId.
        if (args.getBoolean("is_cancel_order", false)) {
            presenter.view.onFinish();
            RequestExecutor executor = NetworkClient.getInstance();
            ApiRequest request = new ApiRequest(
                    String.format(UrlBuilder.buildUrl(ApiEndpoint.cancelOrder.getApi(),
                            null), orderId), "POST");
            // The endpoint tag is stored in the tag field, which presumably tells the presenter which
            // response this is.
            request.tag = ApiEndpoint.cancelOrder.getTag();
            request.useCache = false;
            try {
                executor.execute(request, presenter);
            } catch (AppException e) {
                // A failure thrown while sending passes the generic error string's resource id to
                // onItemCount.
                presenter.view.onItemCount(R.string.something_went_wrong);
                e.printStackTrace();
            }
        } else {
            presenter.view.onFinish();
            RequestExecutor executor = NetworkClient.getInstance();
            // Order-info branch: a POST whose JSON body is the order id wrapped in OrderRef; a
            // send failure is only logged, leaving the stub empty.
            ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.getOrderInfo.getApi(), null), "POST");
            OrderRef orderRef = new OrderRef(orderId);
            String orderRequest = JsonUtils.getGson().toJson(orderRef);
            request.body = orderRequest;
            request.tag = ApiEndpoint.getOrderInfo.getTag();
            request.useCache = false;
            try {
                executor.execute(request, presenter);
            } catch (AppException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on key release, so one press navigates once. Returning true consumes Back so the
     * host's default handling does not also run; other keys and key-down events return false.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void showShippingAddress(OrderResponse orderInfo) {
        // Inflates the success layout. The toolbar subtitle then shows the "home" label in place
        // of the title, and bindSuccessView turns it into a back button.
        showStatusView(StatusType.CONFIRMED);

        confirmedView.toolbarSubTitle.setText(getString(R.string.home));

        confirmedView.toolbarSubTitle.setVisibility(View.VISIBLE);
        confirmedView.toolbarTitle.setVisibility(View.GONE);

        bindSuccessView(orderInfo);

        if ("COD".equals(callerScreenTag)) {
            AnalyticsTracker.sendTrackingEvent("Verification", "COD OTP", "Success", "COD");
        }

        AnalyticsTracker.trackEventLabel("CheckoutSuccess");
        AnalyticsTracker.logFilterEvent("Success", "order_confirm", "thank_you", "Eventthank_you");

        //analytics
        try {
            ArrayList<Object> products = new ArrayList<>();

            JSONArray contentType = new JSONArray();
            JSONArray contentId = new JSONArray();

            List<CartItem> itemList = orderInfo.items;
            // Builds a product map per item plus two parallel JSON arrays; for items named "Sofa"
            // and "Lamp" the content types become ["Sofa","Lamp"], the ids follow in the same
            // order, and fb_num_items is 2.
            for (int i = 0; i < itemList.size() ; i++) {
                CartItem cartItem = itemList.get(i);
                Map<String, Object> map = AnalyticsTracker2.buildProductMapWithCoupon(
                        cartItem.itemName,
                        cartItem.itemId,
                        cartItem.totalPrice,
                        "NA",
                        cartItem.category,
                        "NA",
                        String.valueOf(cartItem.itemQuantity),
                        cartItem.couponCode
                );
                products.add(map);
                contentType.put(cartItem.itemName);
                contentId.put(cartItem.itemId);
            }
            AnalyticsTracker2.trackPurchase(
                    PfApplication.getInstance().getApplicationContext(),
                    products,
                    orderInfo.orderId,
                    String.valueOf(orderInfo.totalAmount),
                    "NA"
            );

            String contentTypeStr = contentType.toString();
            String contentIdsStr = contentId.toString();
            int num_items = itemList.size();
            // The order total is passed as the event's value, with the currency fixed to INR.
            float totalValue = orderInfo.totalAmount;
            Bundle eventParams = new Bundle();
            eventParams.putString("fb_content_type", contentTypeStr);
            eventParams.putString("fb_content_id", contentIdsStr);
            eventParams.putInt("fb_num_items",num_items);
            eventParams.putString("fb_currency", "INR");
            PfApplication.getAppEventsLogger().logEvent("fb_mobile_purchase", totalValue, eventParams);

            AppsFlyerTracker.trackPurchase(orderInfo, orderInfo.orderId);
            FloodlightTracker.trackOrderPurchase(orderInfo);
            EventTracker.trackPurchaseDetails(orderInfo);
        } catch (Exception ignore){

        }
        //analytics ends
        AppSession.getInstance().checkoutInProgress = false;
    }

    /**
     * Fills the inflated success views. onRateClick calls it again on the same views, without
     * inflating, to apply the rating state.
     */
    private void bindSuccessView(OrderResponse orderInfo) {
        // A null item list counts as zero items.
        int size = orderInfo.items != null ? orderInfo.items.size() : 0;

        // When labelEnabled, statusInfo.labelInfo and its subTexts must be non-null; subTexts
        // ["A","B"] yield "A\n\nB\n\n" and the plain success message is hidden.
        if (orderInfo.labelEnabled) {
            confirmedView.labelImp.setVisibility(View.VISIBLE);
            confirmedView.labelImp.setText(orderInfo.statusInfo.labelInfo.title);
            confirmedView.tvSubTextHeader.setVisibility(View.VISIBLE);
            confirmedView.tvSuccessMsg.setVisibility(View.GONE);
            confirmedView.tvSubTextHeader.setText("");
            for (String s : orderInfo.statusInfo.labelInfo.subTexts) {
                confirmedView.tvSubTextHeader.append(s);
                confirmedView.tvSubTextHeader.append("\n\n");
            }
        } else {
            confirmedView.labelImp.setVisibility(View.GONE);
            confirmedView.tvSubTextHeader.setVisibility(View.GONE);
            confirmedView.tvSuccessMsg.setVisibility(View.VISIBLE);
        }

        // With no cashbackInfo the two cashback views keep the visibility the layout or an earlier
        // bind gave them.
        if (orderInfo.cashbackInfo != null) {
            if (StringUtils.isNonEmptyString(orderInfo.cashbackInfo.heading)) {
                confirmedView.tvCbHeading.setVisibility(View.VISIBLE);
                confirmedView.tvCbHeading.setText(orderInfo.cashbackInfo.heading);
            } else {
                confirmedView.tvCbHeading.setVisibility(View.GONE);
            }

            if (StringUtils.isNonEmptyString(orderInfo.cashbackInfo.content)) {
                confirmedView.tvCbContent.setVisibility(View.VISIBLE);
                confirmedView.tvCbContent.setText(orderInfo.cashbackInfo.content);
            } else {
                confirmedView.tvCbContent.setVisibility(View.GONE);
            }
        }

        // size both picks the plural form and fills the format, so 1 uses the singular text with
        // 1, and 0 or 3 use the plural text in English.
        confirmedView.totalItemTxt.setText(getResources().getQuantityString(R.plurals.total_ordered_item, size, size));
        confirmedView.orderIdTxt.setText(String.format(getString(R.string.orderid), orderInfo.orderId));

        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        confirmedView.rvCartItems.setLayoutManager(layoutManager);
        // The adapter receives orderInfo.items as is, which may be null.
        CheckoutSuccessAdapter adapter = new CheckoutSuccessAdapter(orderInfo.items);
        confirmedView.rvCartItems.setAdapter(adapter);

        // The order-details link is offered only to logged-in users.
        if (PfApplication.getInstance().isLoggedIn()) {
            confirmedView.txtViewDetails.setVisibility(View.VISIBLE);
            confirmedView.txtViewDetails.setOnClickListener(view -> openOrderDetails(orderInfo, view));
        } else {
            confirmedView.txtViewDetails.setVisibility(View.GONE);
        }
        bindBackButton(confirmedView.toolbarSubTitle);

        // The rating prompt appears only when the home config exists, has orderSummaryPage set,
        // and the store rating preference is still false; otherwise the activity's bottom
        // container is hidden and its scroll view's padding zeroed.
        boolean isRatingPSDone = PrefUtils.getBoolean("rating_play_store_done");
        LinearLayout bottomContainer = hostActivity.findViewById(R.id.bottomContainer);
        RatingConfigModel ratingConfigModel = PfApplication.getInstance().homeConfig;
        if (ratingConfigModel != null && ratingConfigModel.orderSummaryPage) {

            if (!isRatingPSDone) {
                bottomContainer.setVisibility(View.VISIBLE);
                bottomContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_white_top_rounded_shape));
                bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
                bottomContainer.setGravity(Gravity.CENTER);
                // With attachToRoot true, inflate returns bottomContainer itself, so rateUs is
                // searched for within the whole container.
                View rateLayout = LayoutInflater.from(hostActivity).inflate(R.layout.view_rating_checkout_successful, bottomContainer, true);
                View btnRateUs = rateLayout.findViewById(R.id.rateUs);
                btnRateUs.setOnClickListener(v -> {
                    onRateClick(orderInfo, v);
                });
            } else {
                hostActivity.findViewById(R.id.scrollView).setPadding(0, 0, 0, 0);
                bottomContainer.setVisibility(View.GONE);
            }
        } else {
            hostActivity.findViewById(R.id.scrollView).setPadding(0, 0, 0, 0);
            bottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a GET for this order's details with the presenter as callback; a send failure is
     * passed straight to presenter.onError.
     */
    private void openOrderDetails(OrderResponse orderInfo, View view) {
        String orderId = orderInfo.orderId;
        presenter.view.onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.order_details.getApi(),
                ReorderHandler.orderParams(orderId)), "GET");
        request.tag = ApiEndpoint.order_details.getTag();
        request.useCache = false;
        try {
            executor.execute(request, presenter);
        } catch (AppException e) {
            presenter.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * The preference is set first so that the closing bindSuccessView call takes the hidden
     * branch: after a click, isRatingPSDone is true and bottomContainer becomes GONE. The rating
     * is submitted as proceeded-to-store (1) and not "not now" (0) before the store opens.
     */
    private void onRateClick(OrderResponse orderInfo, View view) {
        PrefUtils.putBoolean("rating_play_store_done", true);
        AnalyticsTracker.trackCustomEvent("False", "NA", "NA", "NA",
                "order_confirmation", "True", "False", "False");
        RatingSubmitRequest ratingRequest = new RatingSubmitRequest();
        ratingRequest.layout = "order_confirmation";
        ratingRequest.notNow = 0;
        ratingRequest.proceededToStore = 1;
        new RatingPresenter().submitRating(ratingRequest, true);
        AppUtils.openPlayStore(hostActivity);
        bindSuccessView(orderInfo);
    }

    @Override
    public final void showBillingAddress(OrderResponse orderInfo) {
        // Inflates the failure layout; the toolbar is set up the same way as on success.
        showStatusView(StatusType.CANCELLED);
        cancelledView.toolbarSubTitle.setText(getString(R.string.home));
        cancelledView.toolbarSubTitle.setVisibility(View.VISIBLE);
        cancelledView.toolbarTitle.setVisibility(View.GONE);

        // With a null orderInfo the texts keep their layout defaults and no events are sent, but
        // retry and back are still wired.
        if (orderInfo != null) {
            String[] messages = orderInfo.messages;
            if (messages != null) {
                // The first message goes to unsuccessfulTxt and the second to retryMessage, each
                // falling back to con_des; with one message, retryMessage gets con_des.
                cancelledView.unsuccessfulTxt.setText(messages.length > 0 ? messages[0] : getString(R.string.con_des));
                cancelledView.retryMessage.setText(messages.length > 1 ? messages[1] : getString(R.string.con_des));
            } else {
                cancelledView.unsuccessfulTxt.setText(getString(R.string.con_des));
                cancelledView.retryMessage.setText(getString(R.string.con_des));
            }
            // The events carry the first message, or "" when there is none.
            String message = messages != null && messages.length > 0 ? messages[0] : "";
            String orderID = orderInfo.orderId;
            String email = "";
            UserModel user = PrefUtils.getUser();
            if (user != null && StringUtils.isNonEmptyString(user.entityId)) {
                email = user.entityId;
            }
            // The array alternates labels and values; the customer id is the user's entityId, or
            // "" with no stored user.
            HashMap map = new HashMap<>(EventTracker.toParamMap(new String[]{"Customer ID", email, "Payment OrderID", orderID, "Message", message}));
            PfApplication.getInstance().getCleverTap().pushEvent("Incomplete Order", map);
            Map<String, Object> afMap = new HashMap<>();
            afMap.put("af_order_id", orderID);
            afMap.put("af_description", message);
            AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.appContext, "af_incomplete_order", afMap);
            AnalyticsTracker.trackEventLabel("CheckOut || Order Failure");
            AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "Transaction failure", "Failure",
                    "NA", "Order Failure");
        }
        cancelledView.placeOrderAgain.setOnClickListener(OrderStatusFragment.this::onRetryClick);
        bindBackButton(cancelledView.toolbarSubTitle);
    }

    /**
     * Prefers the order id from the presenter's loaded order and falls back to the id from the
     * arguments; if both are empty the click does nothing.
     */
    private void onRetryClick(View view) {
        if (presenter.orderInfo != null && StringUtils.isNonEmptyString(presenter.orderInfo.orderId)) {
            presenter.reorder(presenter.orderInfo.orderId);
            return;
        }
        if (StringUtils.isNonEmptyString(presenter.orderId)) {
            presenter.reorder(presenter.orderId);
        }
    }

    private void onCartClicked(View view) {
        navigateBack();
    }

    /**
     * The toolbar subtitle acts as the back control on both the success and failure screens.
     */
    private void bindBackButton(TextView button) {
        button.setOnClickListener(this::onCartClicked);
    }

    @Override
    public final void showLoading() {
        // Inflates the pending layout; the message resource holds HTML, hence Html.fromHtml.
        showStatusView(StatusType.PENDING);
        pendingView.msg3Txt.setText(Html.fromHtml(getString(R.string.order_pending_msg3)));
        AnalyticsTracker.trackEventLabel("CheckOut || Order Pending");
        AnalyticsTracker.logFilterEvent("Transaction awaiting",
                "Order Awaiting Authorization", "NA", "Order awaiting");
    }

    @Override
    public final void hideLoading() {
        // Pops the back stack down to CartFragment.
        Navigator.getInstance().popFragmentsTo(CartFragment.class);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_order_status;
    }

    /**
     * Does nothing when the stub was never bound or the code matches no StatusType. A ViewStub
     * leaves its parent once inflated, so only one layout can be inflated per view.
     */
    private void showStatusView(int code) {
        if (vsStatus == null) {
            return;
        }

        switch (code) {
            case StatusType.CONFIRMED:
                vsStatus.setLayoutResource(R.layout.fragment_checkout_order_success);
                confirmedView = new OrderConfirmedView(vsStatus.inflate());
                break;
            case StatusType.CANCELLED:
                vsStatus.setLayoutResource(R.layout.checkout_order_failure);
                cancelledView = new OrderCancelledView(vsStatus.inflate());
                break;
            case StatusType.PENDING:
                vsStatus.setLayoutResource(R.layout.fragment_order_pending);
                pendingView = new OrderPendingView(vsStatus.inflate());
                break;
        }
    }

    @Override
    public final void showPaymentList(OrderListResponse paymentlistItem) {
        // The flag is set before navigating so that, when this fragment's view is recreated,
        // onViewCreated closes it. Only the first entry of orderData is shown, so the list must
        // not be empty.
        if (getArguments() != null) {
            getArguments().putBoolean(nukeSelfKey, true);
        }
        OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(paymentlistItem.orderData.get(0), paymentlistItem.getRatingLabels(), "");
        Navigator.getInstance().addFragment(fragment, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the fragment from the presenter; onViewCreated attaches it again.
        presenter.view = null;
    }

    /**
     * Int codes that showStatusView switches on to choose the layout and holder.
     */
    final static class StatusType {

        protected StatusType() {
        }

        public static final int CONFIRMED = 1;
        public static final int CANCELLED = 2;
        public static final int PENDING = 3;
    }

    /**
     * Holder for the success layout's views; ButterKnife fills the package-private fields through
     * the matching ViewBinding class.
     */
    public class OrderConfirmedView {

        @BindView(R.id.title_txt)
        TextView toolbarTitle;
        @BindView(R.id.sub_text)
        TextView toolbarSubTitle;
        @BindView(R.id.orderIdTxt)
        TextView orderIdTxt;
        @BindView(R.id.totalItemTxt)
        TextView totalItemTxt;
        @BindView(R.id.tvSubTextHeader)
        TextView tvSubTextHeader;
        @BindView(R.id.tvSuccessMsg)
        TextView tvSuccessMsg;
        @BindView(R.id.rvCartItems)
        RecyclerView rvCartItems;
        @BindView(R.id.txtViewDetails)
        TextView txtViewDetails;
        @BindView(R.id.labelImp)
        TextView labelImp;
        @BindView(R.id.tvCbHeading)
        TextView tvCbHeading;
        @BindView(R.id.tvCbContent)
        TextView tvCbContent;

        OrderConfirmedView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the failure layout's views, filled in the same way from the inflated stub.
     */
    public class OrderCancelledView {

        @BindView(R.id.title_txt)
        TextView toolbarTitle;
        @BindView(R.id.sub_text)
        TextView toolbarSubTitle;
        @BindView(R.id.unsuccessfulTxt)
        TextView unsuccessfulTxt;
        @BindView(R.id.retryMessage)
        TextView retryMessage;
        @BindView(R.id.placeOrderAgain)
        TextView placeOrderAgain;


        OrderCancelledView(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the pending layout's only bound view.
     */
    public class OrderPendingView {

        @BindView(R.id.order_pending_msg3)
        TextView msg3Txt;

        OrderPendingView(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
