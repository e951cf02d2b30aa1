/*
 * Handles the network result of a feedback submission for an attached FeedbackView. Responses go
 * through parseResponse and then saveResponse, and server failures go through reportServerError.
 * Every callback returns early once refresh has cleared the view.
 */
package com.app.pepperfry.your_orders.presenters;

import static com.app.pepperfry.common.network.ApiEndpoint.post_feedback;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.your_orders.views.FeedbackView;
import com.google.gson.JsonParseException;

import java.net.HttpURLConnection;

public final class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public boolean submitting;

    @Override
    public final boolean parseResponse(ApiResponse res) throws JsonParseException {
        // Accepts any non-null response whatever its status; the status is checked later in
        // saveResponse.
        return res != null;
    }

    @Override
    public final void saveResponse(ApiResponse response) {

        if (view == null)
            return;

        view.onStart2();

        // The request id is carried in contentLength, as set through tag when the request
        // was sent.
        int requestId = response.contentLength;
        int statusCode = response.statusCode;

        // Any non-200 status shows a fixed error text. A 200 for a different tag shows nothing.
        if( statusCode != HttpURLConnection.HTTP_OK )
            view.onError("Error occurred");
        else if (requestId == post_feedback.getTag()) {
            view.onSuccess(null);
        }

        // Cleared after every handled response, whether it succeeded or failed.
        submitting = false;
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

        view.onError(message);
    }
}
