/*
 * Reports the unresolved-complaint reply to an order error view, passing response.url to
 * showOrderError on success.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.unresolvedComplain;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.user.account.data.OrderErrorView;
import com.google.gson.JsonParseException;

public final class UnresolvedComplaintPresenter extends BasePresenter<OrderErrorView> {

	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		return true;
	}
	
	@Override
	public final void saveResponse(final ApiResponse response) {
		view.onStart2();
		if (response.contentLength == unresolvedComplain.getTag()) {
			view.showOrderError(response.url);
		}
	}
	
	@Override
	public final void reportServerError(int tag, final Throwable cause, final int responseCode,
									 final String message) {
		view.onStart2();
		// A 201 on the error path also goes to showOrderError, with the server message; other
		// codes use onError. A view must be attached, since none of these methods checks it for
		// null.
		if (responseCode == 201) {
			view.showOrderError(message);
		} else {
			view.onError(message);
		}
	}
	
	@Override
	public final void refresh() {
	}

}
