/*
 * Fetches return reasons and submits return requests for a view that is cast to OrdersListView
 * when results arrive. submitReturnRequest posts the form map as multipart data tagged
 * submit_return_request. parseResponse decodes the reason list only for the return_reason_list
 * tag. saveResponse and reportServerError choose what to show by comparing the request tag and the
 * status code.
 */
package com.app.pepperfry.your_orders.presenters;

import static com.app.pepperfry.common.network.ApiEndpoint.return_reason_list;
import static com.app.pepperfry.common.network.ApiEndpoint.submit_return_request;

import android.app.Activity;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.your_orders.returns.FormField;
import com.app.pepperfry.your_orders.views.OrdersListView;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

public final class ReturnRequestPresenter extends BasePresenter<BaseView> {

    private Activity activity;

    /**
     * Filled only by parseResponse for the reason-list tag; it stays null until such a response
     * arrives.
     */
    private ArrayList<FormField> reasons;

    public ReturnRequestPresenter(BaseView view, Activity activity) {
        attachView(view);
        this.activity = activity;
    }

    public final void submitReturnRequest(Map<String, Object> data) {
        if (view == null)
            return;

        // onFinish is called before the request. onStart2 follows on the response, the error
        // callback or a failed execute.
        view.onFinish();

        String url = UrlBuilder.buildUrl(submit_return_request.getApi(), null);
        ApiRequest request = new ApiRequest(url, "POST");
        // The map in extras is sent as multipart form data.
        request.contentType = "multipart/form-data";
        request.extras = data;
        request.useCache = false;
        // The endpoint tag is carried in the tag field and later comes back as the response's
        // contentLength.
        request.tag = submit_return_request.getTag();
        try {
            NetworkClient.getInstance().execute(request, this);
        } catch (AppException e) {
            view.onStart2();
            onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        // The body in reasonPhrase is decoded as a JSON array of FormField through a TypeToken,
        // which keeps the generic element type.
        if (response.contentLength == return_reason_list.getTag()) {
            reasons = JsonUtils.fromJson(response.reasonPhrase, new TypeToken<ArrayList<FormField>>() {
            });
        }
        // Returns true for every response, including those it does not parse.
        return true;
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        if (view == null)
            return;

        view.onStart2();

        int requestId = response.contentLength;
        int statusCode = response.statusCode;

        // Non-200 results show nothing beyond onStart2.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            if (requestId == return_reason_list.getTag()) {
                // The reason list goes to onSuccess; a missing list shows the text "Response
                // null".
                if (reasons != null)
                    ((OrdersListView) view).onSuccess(reasons);
                else
                    ((OrdersListView) view).showError("Response null");
            } else if (requestId == submit_return_request.getTag()) {
                // A submit result shows the response's url text, or "Response null" when it is
                // absent.
                if (response.url != null)
                    ((OrdersListView) view).showError(response.url);
                else
                    ((OrdersListView) view).showError("Response null");
            }
        }
    }

    @Override
    public final void refresh() {
        view = null;
    }

    @Override
    public final void reportServerError(int requestId, Throwable throwable, int statusCode, String message) {

        if (view == null)
            return;

        view.onStart2();

        // only 201 and 401 are shown to the user
        if (requestId == return_reason_list.getTag()) {
            // 401 falls through into the 201 case; every other status shows nothing.
            switch (statusCode) {
                case 401:
                case 201:
                    ((OrdersListView) view).showError(message);
            }
        } else if (requestId == submit_return_request.getTag()) {
            switch (statusCode) {
                case 401:
                case 201:
                    ((OrdersListView) view).showError(message);
            }
        }
    }
}
