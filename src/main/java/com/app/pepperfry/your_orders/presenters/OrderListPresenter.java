/*
 * Loads a paged list of orders for a PagedOrdersView. loadOrders sends one GET at a time, with the
 * current page and optional filters. parseResponse decodes the page and derives the last page
 * number. saveResponse delivers the data and advances the paginator. The loading flag is shared by
 * these methods: it blocks new requests while one is in flight and is cleared when a result, an
 * error or a refresh arrives.
 */
package com.app.pepperfry.your_orders.presenters;

import static com.app.pepperfry.common.network.ApiEndpoint.order_details;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.mvp.BasePresenter.PaginationHandler;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.DataException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.your_orders.base.OrderBasePresenter;
import com.app.pepperfry.your_orders.views.PagedOrdersView;
import com.google.gson.JsonParseException;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends OrderBasePresenter {

	private static final String TAG = "d";
	/**
	 * Public flag set by callers. When set, an empty page is delivered once as
	 * onOrdersLoaded(null) and the flag is cleared.
	 */
	public boolean retried;
	private PaginationHandler paginator;
	private OrderListResponse orderPage;
	/**
	 * Set only after execute returns without throwing. Cleared in saveResponse, reportServerError
	 * and refresh.
	 */
	private boolean loading;

	public OrderListPresenter(PagedOrdersView pagedOrdersView) {
		attachOrderView(pagedOrdersView);
		paginator = new PaginationHandler();
	}

	@Override
	public final void attachView(BaseView mView) {
		attachOrderView((PagedOrdersView) mView);
	}

	private void attachOrderView(PagedOrdersView pagedOrdersView) {
		super.attachView(pagedOrdersView);
		// Each attach starts a fresh paginator, so paging restarts from its initial page.
		paginator = new PaginationHandler();
	}

	public final void loadOrders(final boolean isReset, HashMap<String, String> filters) {
		if (view == null)
			return;

		// The reset runs before the loading check, so a reset during an in-flight request replaces
		// the paginator but sends nothing new.
		if (isReset)
			paginator = new PaginationHandler();

		if (loading) {
			return;
		}

		if (!paginator.hasMaxPage()) {
			((PagedOrdersView) view).onFinish();
		}

		int pageNumber = paginator.page;
		String inUrl = ApiEndpoint.order_details.getApi();

		Map<String, String> params = new HashMap<>();
		// Filters are added after "p", so a filter whose key is "p" overrides the page number.
		params.put("p", String.valueOf(pageNumber));
		if (filters != null) {
			for (Map.Entry<String, String> entry : filters.entrySet()) {
				params.put(entry.getKey(), entry.getValue());
			}
		}

		inUrl = UrlBuilder.buildUrl(inUrl, params);
		ApiRequest request = new ApiRequest(inUrl, "GET");
		request.useCache = false;
		request.tag = order_details.getTag();
		try {
			NetworkClient.getInstance().execute(request, this);
			loading = true;
		} catch (AppException e) {
			((PagedOrdersView) view).onStart2();
			onError(e);
			e.printStackTrace();
		}
	}

	@Override
	public final boolean parseResponse(ApiResponse res) throws JsonParseException {
		try {
			if (res == null || res.statusCode != HttpURLConnection.HTTP_OK) {
				return false;
			}
			if (res.contentLength == order_details.getTag()) {
				// The JSON body is carried in reasonPhrase.
				this.orderPage = JsonUtils.fromJson(res.reasonPhrase, OrderListResponse.class);

				int orderCount = orderPage.orderCount;
				// ten orders per page, last page rounded up
				final int lastPage = orderCount % 10 == 0 ? orderCount / 10 : orderCount / 10 + 1;
				paginator.setMaxPage(lastPage);
				return true;
			}


			// Responses with other tags go to OrderBasePresenter.
			return super.parseResponse(res);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public final void saveResponse(ApiResponse response) {
		if (view == null)
			return;

		((PagedOrdersView) view).onStart2();

		int requestId = response.contentLength;
		int statusCode = response.statusCode;

		if (statusCode != HttpURLConnection.HTTP_OK) {
			((PagedOrdersView) view).onErrorMessage(PfApplication.getInstance().getString(R.string.something_went_wrong));
		} else if (requestId == order_details.getTag()) {
			// A missing or empty order list ends loading through onLoadFinished, unless retried is
			// set.
			if (orderPage == null || orderPage.orderData == null || orderPage.orderData.isEmpty()) {
				if (retried) {
					retried = false;
					((PagedOrdersView) view).onOrdersLoaded(null);
				} else {
					((PagedOrdersView) view).onLoadFinished();
				}
			} else {
				((PagedOrdersView) view).onOrdersLoaded(orderPage);

				try {
					// The page advances only after a non-empty page has been delivered. A
					// DataException from nextPage asks the view to reload instead.
					paginator.nextPage();
				} catch (DataException e) {
					e.printStackTrace();
					((PagedOrdersView) view).onReloadRequested();
				}
			}
		} else {
			super.saveResponse(response);
		}

		// Runs on every path after the view check, so the next loadOrders call is allowed.
		loading = false;
	}

	@Override
	public final void refresh() {
		paginator = null;
		view = null;
		loading = false;
	}

	@Override
	public final void reportServerError(int requestId, Throwable throwable, int statusCode, String message) {
		if (view == null)
			return;
		((PagedOrdersView) view).onStart2();
		// A null throwable counts as an empty message, so it is not treated as cancelled.
		String msg = throwable == null ? "" : throwable.getMessage();
		// a cancelled request shows nothing
		if (!"Canceled".equals(msg)) {
			if (requestId == order_details.getTag()) {
				// Order-list errors reach the view only past the first page, and then only as
				// onLoadFinished. Errors for other tags show the server message.
				if (paginator.page > 1) {
					((PagedOrdersView) view).onLoadFinished();
				}
			} else {
				((PagedOrdersView) view).onErrorMessage(message);
			}
		}
		loading = false;
	}
}
