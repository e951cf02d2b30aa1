/*
 * Reports the escalate-to-founders reply to an error view: every reply counts as parsed, and a
 * success shows response.url through showError.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.escalate_to_founders;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.user.account.data.ErrorView;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class EscalatePresenter extends BasePresenter<ErrorView> {
	public EscalatePresenter(final ErrorView view) {
		setView(view);
	}
	
	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		return true;
	}
	
	@Override
	public final void saveResponse(final ApiResponse response) throws IOException {
		view.onStart2();
		if (response.contentLength == escalate_to_founders.getTag()) {
			view.showError(response.url);
		}
	}
	
	@Override
	public final void reportServerError(int tag, final Throwable cause, final int responseCode,
									 final String message) {
		view.onStart2();
		// Code 432 shows the server message through showError, as a success does; other codes go
		// to onError. The view must be attached while a request is out.
		if (responseCode == 432) {
			view.showError(message);
		} else {
			view.onError(message);
		}
	}
	
	@Override
	public final void refresh() {
	}
}
