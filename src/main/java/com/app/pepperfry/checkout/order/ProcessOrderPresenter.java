/*
 * Posts a prepared order body to one of two order endpoints, chosen by the session's isL2pOrder
 * flag, and passes itself to the shared client as the callback. parseResponse decodes a 200 reply
 * carrying the processOrder tag into orderResponse. saveResponse then shows that stored object, so
 * it relies on parseResponse running first.
 */
package com.app.pepperfry.checkout.order;

import com.app.pepperfry.checkout.order.ProcessOrderContract.ProcessOrderBasePresenter;
import com.app.pepperfry.checkout.order.ProcessOrderContract.ProcessOrderView;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.api.model.GiftCardEvent;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class ProcessOrderPresenter
        extends ProcessOrderBasePresenter {

    private final ProcessOrderView processOrderView;
    /**
     * Null until parseResponse accepts a reply.
     */
    private GiftCardEvent orderResponse;

    public ProcessOrderPresenter(ProcessOrderView view) {
        setView(view);
        this.processOrderView = view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void placeOrder(String values) {
        if (isViewAttached()) view.onFinish();
        RequestExecutor apiManagerProxy = NetworkClient.getInstance();
        ApiRequest request;
        // Both branches post the same body; only the endpoint URL differs.
        if (AppSession.getInstance().isL2pOrder) {
            request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.l2p_process_order.getApi(), null), "POST");
        } else {
            request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.processOrder.getApi(), null), "POST");
        }
        request.body = values;
        // The processOrder tag is used on both branches, so parseResponse and saveResponse accept
        // replies from either endpoint.
        request.tag = ApiEndpoint.processOrder.getTag();
        request.useCache = false;
        try {
            apiManagerProxy.execute(request, this);
        } catch (AppException e) {
            view.onEmpty();
            e.printStackTrace();
        }
    }

    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        try {
            // A null response, any status other than 200, or a different tag returns false. A
            // decoding exception is printed and also returns false.
            if (response != null && response.statusCode == 200 && response.contentLength == ApiEndpoint.processOrder.getTag()) {
                orderResponse = JsonUtils.fromJson(response.reasonPhrase, GiftCardEvent.class);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void saveResponse(ApiResponse response) throws IOException {
        // Checks the view field directly, whereas reportServerError uses isViewAttached.
        if (view == null) return;
        if (response.contentLength == ApiEndpoint.processOrder.getTag()) {
            view.showOrder(orderResponse);
        }
    }

    @Override
    public void reportServerError(int uniqueId, Throwable error, int responseCode, String errorMessage) {
        if (!isViewAttached()) return;
        // The error message is sent to the view both as its title and as its error.
        view.onStart2();
        view.onTitleChanged(errorMessage);
        view.onError(errorMessage);
    }


}
