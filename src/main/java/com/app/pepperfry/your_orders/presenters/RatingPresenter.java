/*
 * Handles the result of a rating submission for an attached TrackingView. Only a 200 response
 * tagged send_rating passes parseResponse. saveResponse then refreshes the view, while any server
 * error shows the empty state.
 */
package com.app.pepperfry.your_orders.presenters;

import static com.app.pepperfry.common.network.ApiEndpoint.send_rating;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.your_orders.views.TrackingView;
import com.google.gson.JsonParseException;

import java.net.HttpURLConnection;

public final class RatingPresenter extends BasePresenter<TrackingView> {
    public boolean submitting;

    public RatingPresenter(TrackingView view) {
        attachView(view);
        // The constructor starts with no submission in progress.
        submitting = false;
    }

    @Override
    public final boolean parseResponse(ApiResponse res) throws JsonParseException {
        // All three conditions must hold; a null response short-circuits before its fields are
        // read.
        return res != null && res.statusCode == HttpURLConnection.HTTP_OK
                && res.contentLength == send_rating.getTag();
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        // Like the other callbacks, this does nothing once the view is detached.
        if (view == null) {
            return;
        }
        view.onStart2();
        // A successful rating triggers a refresh of the tracking view.
        view.onRefresh();
    }

    @Override
    public final void refresh() {
        view = null;
    }

    @Override
    public final void reportServerError(int requestId, Throwable throwable, int statusCode, String message) {
        if (view == null) {
            return;
        }
        view.onStart2();
        // Every server error, whatever the request or status, ends in the empty state.
        view.showEmptyState();
    }
}
