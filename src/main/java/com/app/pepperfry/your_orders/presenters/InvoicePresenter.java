/*
 * Requests an order invoice and hands its URL to the attached view. Other order actions are
 * delegated to OrderBasePresenter. requestInvoice builds a GET request tagged with
 * request_invoice. parseResponse stores the response's url for that tag. saveResponse then passes
 * the URL to an OrderActionsListener view; other tags go to the superclass.
 */
package com.app.pepperfry.your_orders.presenters;

import static com.app.pepperfry.common.network.ApiEndpoint.request_invoice;

import com.app.pepperfry.R;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.your_orders.base.OrderActions;
import com.app.pepperfry.your_orders.base.OrderBasePresenter;
import com.app.pepperfry.your_orders.views.OrderActionsListener;
import com.google.gson.JsonParseException;

import java.net.HttpURLConnection;

public final class InvoicePresenter extends OrderBasePresenter<OrderActions.OrderActionCallback> {

	private String invoiceUrl;

	public InvoicePresenter(OrderActions.OrderActionCallback mView) {
		attachView(mView);
	}

	@Override
	public final boolean parseResponse(ApiResponse response) throws JsonParseException {
		if (response == null) {
			return false;
		}

		try {
			if (response.statusCode == HttpURLConnection.HTTP_OK) {
				// For the invoice tag, the link is taken from the response's url field rather than
				// from a parsed body.
				if (response.contentLength == request_invoice.getTag()) {
					invoiceUrl = response.url;
				}else {
					super.parseResponse(response);
				}
			}
			// True for any non-null response that gets here without throwing, including non-200
			// statuses.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public final void saveResponse(ApiResponse response) {
		if (view == null)
			return;

		view.onStart2();

		int requestId = response.contentLength;
		int statusCode = response.statusCode;

		// Non-200 results pass the error_occured string resource through onItemCount, and only for
		// OrderActionsListener views. Other views get nothing beyond onStart2.
		if (statusCode != HttpURLConnection.HTTP_OK) {
			if (view instanceof OrderActionsListener) {
				view.onItemCount(R.string.error_occured);
			}
			return;
		}

		// An invoice result reaches the view only if it is an OrderActionsListener. Otherwise it
		// falls through to super.saveResponse.
		if (requestId == request_invoice.getTag() && view instanceof OrderActionsListener) {
			((OrderActionsListener) view).onOrderMessage(invoiceUrl);
			return;
		}
		super.saveResponse(response);
	}

	@Override
	public final void reportServerError(int requestId, Throwable throwable, int statusCode, String message) {
		if (view == null)
			return;
		view.onStart2();
		view.onErrorMessage(message);
	}

	/**
	 * Leaves the view attached, unlike the other presenters, which clear it here.
	 */
	@Override
	public final void refresh() {
	}

	public final void requestInvoice(String orderId, String label) {
		if (isViewAttached()) {
			view.onFinish();
		}
		// String.format fills the built URL's format specifiers with orderId first and label
		// second.
		String inUrl = String.format(UrlBuilder.buildUrl(request_invoice.getApi(), null), orderId, label);
		ApiRequest request = new ApiRequest(inUrl, "GET");
		// Caching is turned off so each request goes back to the server.
		request.useCache = false;
		request.tag = request_invoice.getTag();
		try {
			NetworkClient.getInstance().execute(request, this);
		} catch (AppException e) {
			// As above, view is used only while it is attached.
			if (isViewAttached()) {
				view.onStart2();
			}
			onError(e);
			e.printStackTrace();
		}
	}

}
