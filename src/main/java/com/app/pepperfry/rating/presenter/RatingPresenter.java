/*
 * Runs the rating flow against three endpoints, text, submit and config, through one set of
 * network callbacks on this presenter. For each response parseResponse runs first and stores the
 * parsed model in a field chosen by response.contentLength; saveResponse then reads that field to
 * update the view. A successful, non-empty submit response chains a config GET, whose result
 * updates the global home config and two preference values. refresh drops the view, after which
 * every callback that checks view leaves it alone.
 */
package com.app.pepperfry.rating.presenter;

import android.util.Log;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.ErrorCode;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.home.main.model.RatingConfigModel;
import com.app.pepperfry.rating.model.RatingResponse;
import com.app.pepperfry.rating.model.RatingSubmitRequest;
import com.app.pepperfry.rating.model.RatingTextConfig;
import com.app.pepperfry.rating.view.RatingView;
import com.google.gson.JsonParseException;

public class RatingPresenter extends BasePresenter<RatingView> {
    public static final String TAG = "a";
    public boolean shouldRateOnStore;
    /**
     * Each field holds the last parsed body for its endpoint and is only replaced when a matching
     * 200 response parses, so an older value survives later failures.
     */
    private RatingResponse ratingData;
    private RatingTextConfig submitResult;
    private RatingConfigModel configData;

    public final void submitRating(RatingSubmitRequest model, boolean isAutoSubmit) {
        // A manual submit calls onFinish before the request is sent; an auto submit leaves the
        // view untouched both here and when execution fails.
        if (!isAutoSubmit)
            view.onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        String url = UrlBuilder.buildUrl(ApiEndpoint.rating_submit_data.getApi(), null);
        ApiRequest request = new ApiRequest(url, "POST");
        // The endpoint tag goes into the tag field, and responses come back with it in contentLength.
        // That is how parseResponse and saveResponse tell the three endpoints apart.
        request.tag = ApiEndpoint.rating_submit_data.getTag();
        request.body = JsonUtils.getGson().toJson(model);
        try {
            // Passing this as the callback routes the eventual response to parseResponse and
            // saveResponse below.
            executor.execute(request, this);
        } catch (AppException e) {
            e.printStackTrace();
            // Any AppException thrown by execute is logged as lost connectivity, and only a manual
            // submit shows the empty state.
            Log.i(TAG, "internet is not available");
            if (!isAutoSubmit)
                view.onEmpty();
        }
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        if (response != null) {
            // Debug message that is built but never logged
            new StringBuilder("processResponseData: ").append(response.reasonPhrase);
            // Non-200 responses store nothing but still make the method return true.
            if (response.statusCode == 200) {
                if (response.contentLength == ApiEndpoint.rating_text_data.getTag()) {
                    // The raw body is cached under "rating_data" before the parse is attempted.
                    PrefUtils.putString("rating_data", response.reasonPhrase);
                    ratingData = JsonUtils.fromJson(response.reasonPhrase, RatingResponse.class);
                } else if (response.contentLength == ApiEndpoint.rating_submit_data.getTag() && !response.reasonPhrase.equals("[]")) {
                    submitResult = JsonUtils.fromJson(response.reasonPhrase, RatingTextConfig.class);
                } else if (response.contentLength == ApiEndpoint.rating_config_data.getTag()) {
                    configData = JsonUtils.fromJson(response.reasonPhrase, RatingConfigModel.class);
                }
            }
        } else {
            // Only a null response returns false; every non-null response returns true whatever
            // its status or tag.
            return false;
        }
        return true;
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        if (view != null) {
            int endpointTag = response.contentLength;
            // onStart2 runs for every response while a view is attached, before the status is
            // checked.
            view.onStart2();
            if (response.statusCode == 200) {
                if (endpointTag == ApiEndpoint.rating_text_data.getTag()) {
                    if (ratingData != null)
                        view.onSuccess(ratingData);
                } else if (endpointTag == ApiEndpoint.rating_submit_data.getTag()) {
                    if (submitResult != null) {
                        view.showRatingResult(submitResult);
                        // The config request is chained only after a non-null submit result, and
                        // its response comes back through these same callbacks under the config
                        // tag.
                        final ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.rating_config_data.getApi(), null), "GET");
                        request.tag = ApiEndpoint.rating_config_data.getTag();
                        request.useCache = false;
                        try {
                            NetworkClient.getInstance().execute(request, this);
                        } catch (AppException e) {
                            // A failure to start the config request goes through onError, so a
                            // DataView sees the empty or error state.
                            onError(e);
                        }
                    }
                } else if (endpointTag == ApiEndpoint.rating_config_data.getTag() && configData != null) {
                    // The assignment inside the expression first stores configData as the global
                    // home config, then saves the negation of otherPage; otherPage true stores
                    // false.
                    PrefUtils.putBoolean("rating_play_store_done", !(PfApplication.getInstance().homeConfig = configData).otherPage);
                    // The maximum equals the number of timeInterval entries, for example three
                    // entries store 3, and a null list stores 0.
                    if (configData.timeInterval != null) {
                        PrefUtils.putInt("rating_shown_count_max", configData.timeInterval.size());
                    } else {
                        PrefUtils.putInt("rating_shown_count_max", 0);
                    }
                }
            }
        }
    }

    @Override
    public final void reportServerError(int type, Throwable error, int code, String message) {
        if (view != null) {
            view.onStart2();
            // A null error becomes "", which differs from "Canceled", so its message is still
            // shown; only an error message of exactly "Canceled" is suppressed.
            String error_message = error == null ? "" : error.getMessage();
            if (!"Canceled".equals(error_message))
                view.showError(message);
        }
    }

    @Override
    public final void onError(AppException e) {
        // Only views that also implement DataView get feedback: NoNetwork maps to onEmpty,
        // DataProcessFail to its own message, and every other code to the default message.
        if (view != null && view instanceof DataView) {
            DataView view = (DataView) this.view;
            if (e.code.equals(ErrorCode.NoNetwork.getCode())) {
                view.onEmpty();
            } else if (e.code.equals(ErrorCode.DataProcessFail.getCode())) {
                view.onError(ErrorCode.DataProcessFail.getMsg());
            } else {
                view.onError(ErrorCode.Default.getMsg());
            }
        }
    }

    @Override
    public final void refresh() {
        // Clearing the view makes saveResponse, reportServerError and onError skip all view
        // updates for responses that arrive later.
        view = null;
    }
}
