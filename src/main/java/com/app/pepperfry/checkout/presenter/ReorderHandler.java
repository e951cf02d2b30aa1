/*
 * Handles a payment view that posts reorder requests and reads order-info, cancel-order, reorder
 * and order-details responses, each matched by the tag carried in the response's contentLength.
 * reorder sends a POST with an analytics payload through the shared NetworkClient, with this
 * presenter as the callback. parseResponse fills orderInfo or orderDetails, and for order info or
 * cancel it also clears the session's order and checkout state. saveResponse then reads those
 * fields to pick a view method, so it depends on parseResponse having run first. A 432 error
 * reading Order already cancelled goes to showBillingAddress instead of the base error handling.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.CartAnalyticsSource;
import com.app.pepperfry.checkout.view.PaymentView;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;

public final class ReorderHandler extends BasePresenter<PaymentView> {

    public OrderResponse orderInfo;
    public String orderId;

    private OrderListResponse orderDetails;

    /**
     * Binds the view at construction, so reorder can call view methods straight away.
     */
    public ReorderHandler(PaymentView view) {
        setView(view);
    }

    /**
     * Puts the id under key orderID. String.valueOf turns a null id into the text null instead of
     * failing.
     */
    public static HashMap<String, String> orderParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderID", String.valueOf(orderId));
        return params;
    }

    /**
     * The orderId argument is formatted into the URL that UrlBuilder returns; the orderId field is
     * not touched.
     */
    public final void reorder(String orderId) {
        view.onFinish();
        RequestExecutor requestExecutor = NetworkClient.getInstance();

        String url = String.format(UrlBuilder.buildUrl(ApiEndpoint.reorder.getApi(), null), orderId);
        ApiRequest request = new ApiRequest(url, "POST");
        // The endpoint tag rides in the tag field and caching is off so every reorder reaches the
        // server.
        request.tag = ApiEndpoint.reorder.getTag();
        request.useCache = false;
        try {
            // An AppException from anywhere in this block, payload or execute, is caught below,
            // and the view then gets the something_went_wrong string.
            final TrackingMapper.LmsPayload requestPayload = new TrackingMapper.LmsPayload(LmsLogger.buildLmsPayload("payment", new CartAnalyticsSource((byte) 0)));

            request.body = JsonUtils.getGson().toJson(requestPayload);

            requestExecutor.execute(request, this);
        } catch (AppException e) {
            view.onItemCount(R.string.something_went_wrong);
            e.printStackTrace();
        }
    }

    @Override
    public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
        int tag = response.contentLength;

        if (tag == ApiEndpoint.getOrderInfo.getTag() || tag == ApiEndpoint.cancelOrder.getTag()) {
            try {
                orderInfo = JsonUtils.fromJson(response.reasonPhrase, OrderResponse.class);
                AppSession appSession = AppSession.getInstance();
                // A parsed order-info or cancel response resets the session's order and checkout
                // state and marks the cart as not loaded. If the parse throws, the method returns
                // false before the session is changed.
                appSession.clearOrder();
                appSession.clearCheckout();
                appSession.orderPending = false;
                appSession.cartLoaded = false;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (tag == ApiEndpoint.reorder.getTag()) {
            // A reorder response is accepted without reading its body.
            return true;
        } else if (tag == ApiEndpoint.order_details.getTag()) {
            try {
                orderDetails = JsonUtils.fromJson(response.reasonPhrase, OrderListResponse.class);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {
        if (!isViewAttached())
            return;

        view.onStart2();

        int tag = response.contentLength;

        if (tag == ApiEndpoint.getOrderInfo.getTag() || tag == ApiEndpoint.cancelOrder.getTag()) {
            // If orderInfo is null nothing is shown. The status match ignores case: confirmed
            // shows the shipping address, pending shows loading, and any other status, null
            // included, shows the billing address.
            if (orderInfo != null) {
                if ("confirmed".equalsIgnoreCase(orderInfo.status))
                    view.showShippingAddress(orderInfo);
                else if ("pending".equalsIgnoreCase(orderInfo.status))
                    view.showLoading();

                else
                    view.showBillingAddress(orderInfo);
            }
        } else if (tag == ApiEndpoint.reorder.getTag()) {
            view.hideLoading();
        } else if (tag == ApiEndpoint.order_details.getTag()) {
            view.showPaymentList(orderDetails);
        }
    }


    @Override
    public final void reportServerError(int httpCode, Throwable error, int serverCode, String message) {
        // message is read only when serverCode is 432 and must be non-null then; orderInfo may
        // still hold an earlier value or be null.
        if (serverCode == 432 && message.equalsIgnoreCase("Order already cancelled")) {
            view.showBillingAddress(orderInfo);
        } else {
            super.reportServerError(httpCode, error, serverCode, message);
        }
        // onStart2 runs after either branch, but only while a view is attached.
        if (isViewAttached())
            view.onStart2();
    }

    @Override
    public final void refresh() {

    }

}
