package com.app.pepperfry.your_orders.presenters;

import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.DataException;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.mvp.BasePresenter.PaginationHandler;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.your_orders.base.OrderBasePresenter;
import com.app.pepperfry.your_orders.views.OrdersView;
import com.google.gson.JsonParseException;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/** Presenter for fetching the paged order list. */
public final class OrderDetailsPresenter extends OrderBasePresenter {

    /**
     * The log tag is taken from OrderListPresenter, not from this class.
     */
    private static final String TAG = OrderListPresenter.class.getSimpleName();
    public PaginationHandler paginator;
    private HashMap<String, String> filters = new HashMap<>();
    /**
     * Set once a request is handed to the network client and cleared when it completes or fails,
     * so only one page fetch runs at a time.
     */
    private boolean loading;
    private OrderListResponse orderResponse;

    @Override
    public void attachView(BaseView view) {
        // Casts to OrdersView, so attaching any other BaseView throws ClassCastException.
        bindView((OrdersView) view);
    }

    public OrderDetailsPresenter(OrdersView view){
        bindView(view);
        paginator = new PaginationHandler();
    }

    /**
     * Each bind replaces the paginator, so paging restarts from its initial page, and resets the
     * status filter to "all".
     */
    private void bindView(OrdersView view) {
        super.attachView(view);
        paginator = new PaginationHandler();
        this.filters.put("status", "all");
    }

    /**
     * Requests the current page with the stored filters; does nothing while a request is in flight
     * or after the view is detached.
     */
    public void fetchOrders() {
        if (loading) return;
        if (view == null) return;
        if(!paginator.hasMaxPage()) {
            ((OrdersView) view).onFinish();
        }

        // Captured before the request is sent; the page only advances in saveResponse after
        // a non-empty result.
        final int page = paginator.page;

        final String apiUrl = ApiEndpoint.order_details.getApi();
        // Filter entries are copied after "p", so a filter with the key "p" would override the
        // page number.
        final Map<String, String> queryMap = filters;
        Map<String, String> params = new HashMap<>();
        params.put("p", String.valueOf(page));
        if (queryMap != null) {
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        String url = UrlBuilder.buildUrl(apiUrl, params);
        ApiRequest apiRequest = new ApiRequest(url, "GET");

        apiRequest.useCache = false;
        // The endpoint tag travels in the tag field and is matched against contentLength in the
        // response callbacks to route results.
        apiRequest.tag = ApiEndpoint.order_details.getTag();

        // perform api request
        try {
            NetworkClient.getInstance().execute(apiRequest, this);
            // Set only after execute returns without throwing, so a rejected request leaves the
            // presenter unlocked.
            loading = true;
        } catch (AppException e) {
            ((OrdersView) view).onStart2();
            onError(e);
            e.printStackTrace();
        }
    }

    /**
     * Parses the order list response and updates the page count.
     *
     * @param result {@link ApiResponse} of the request
     */
    @Override
    public boolean parseResponse(final ApiResponse result) throws JsonParseException {
        if (result == null) {
            return false;
        }

        try {
            if (result.statusCode == 200) {
                // Only the order list response is parsed here; other tags go to the base
                // presenter.
                if (result.contentLength == ApiEndpoint.order_details.getTag()) {
                    orderResponse = JsonUtils.fromJson(
                            result.reasonPhrase, OrderListResponse.class);
                    // ten orders per page
                    int count = orderResponse.orderCount;
                    // Page count is the ceiling of orderCount / 10, e.g. 25 orders gives 3 pages,
                    // 30 gives 3, 0 gives 0.
                    if(count%10==0){
                        count = count/10;
                    }
                    else{
                        count = count/10 + 1;
                    }
                    paginator.setMaxPage(count);
                } else {
                    super.parseResponse(result);
                }
            }
            // Returns true for any non-null response that parsed, including non-200 statuses;
            // false only on null input or an exception while parsing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void saveResponse(ApiResponse result) {
        if (view == null) return;

        ((OrdersView) view).onStart2();

        final int tag = result.contentLength;

        if (result.statusCode != HttpURLConnection.HTTP_OK) {
            ((OrdersView) view).onTitleChanged("Error occurred");
        } else {
            if (tag == ApiEndpoint.order_details.getTag()){
                // An empty or missing order list is reported through onListChanged instead of
                // onOrdersLoaded, and the page is not advanced.
                if (orderResponse != null && orderResponse.orderData != null && orderResponse.orderData.size() > 0) {
                    ((OrdersView) view).onOrdersLoaded(orderResponse);
                    try {
                        // Advancing past the last page throws DataException, which is turned into
                        // onLoadMore.
                        paginator.nextPage();
                    } catch (DataException e) {
                        e.printStackTrace();
                        ((OrdersView) view).onLoadMore();
                    }
                } else {
                    ((OrdersView) view).onListChanged();
                }
            }
            else{
                super.saveResponse(result);
            }
        }

        // unlock for the next request
        loading = false;
    }

    /**
     * Handles a failed request.
     *
     * @param tag tag associated with the request
     * @param t   optional Throwable
     * @param msg optional failure message
     */
    @Override
    public void reportServerError(int tag, Throwable t, int res, String msg) {
        if (view == null) return;

        ((OrdersView) view).onStart2();

        String message = t == null ? "" : t.getMessage();
        // A failure whose message is "Canceled" skips error display but still clears the loading
        // flag.
        if (!"Canceled".equals(message)) {
            if (tag == ApiEndpoint.order_details.getTag()) {
                int page = paginator.page;
            }
            else{
                ((OrdersView)view).onTitleChanged(msg);
            }
        }

        // unlock for the next request
        loading = false;
    }


    @Override
    public void refresh() {
        // After refresh, fetchOrders and the callbacks return early because view is null.
        paginator = null;
        view = null;
        loading = false;
    }
}
