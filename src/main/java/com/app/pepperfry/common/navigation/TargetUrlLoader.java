/*
 * Presenter that posts a url as JSON to the getUrlTag endpoint and passes the resolved target url
 * back to its TargetUrlView. loadTargetUrl sends the request through NetworkClient with this
 * object as the callback. parseResponse extracts target_url and the response url, and saveResponse
 * delivers both to the view unless refresh has cleared it. On a server error the stored target url
 * is opened in a browser instead.
 */
package com.app.pepperfry.common.navigation;

import com.app.pepperfry.common.network.BackendHost;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.IntentUtils;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves the target url for a given url and hands it to the view.
 */
public class TargetUrlLoader extends BasePresenter<TargetUrlView> {
    private static final String LOG_TAG = "com.app.pepperfry.common.g.b";

    private String fallbackUrl;

    private String targetUrl;

    public TargetUrlLoader(TargetUrlView view) {
        setView(view);
    }

    private TargetUrlLoader() {
    }

    public final void loadTargetUrl(String targetUrl) {

        // Stored before the request is sent, so reportServerError has a url to open if the call
        // fails.
        this.targetUrl = targetUrl;

        try {
            JSONObject requestjsonObject = new JSONObject();
            requestjsonObject.put("target_url", targetUrl);

            final ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.getUrlTag.getApi(), null), "POST");
            request.tag = ApiEndpoint.getUrlTag.getTag();
            request.body = requestjsonObject.toString();
            NetworkClient.getInstance().execute(request, this);

            // Reached only when building and submitting the request threw nothing.
            view.onFinish();
        } catch (AppException exception) {
            onError(exception);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        // The response's reasonPhrase is parsed as the JSON body, and its url is kept as the
        // fallback passed to the view.
        String body = response.reasonPhrase;

        this.fallbackUrl = response.url;

        try {
            JSONObject jsonObject = new JSONObject(body);
            targetUrl = jsonObject.getString("target_url");
            // false means the body was not JSON or lacked a target_url string; targetUrl then
            // still holds the requested url.
            return true;
        } catch (JSONException e) {
            e.getMessage();
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        // refresh nulls the view, so a response arriving afterwards is dropped without notice.
        if (view == null) {
            return;
        }
        view.onStart2();
        view.onTargetUrlLoaded(targetUrl, fallbackUrl);
    }

    @Override
    public final void reportServerError(int code, Throwable exception, int requestTag, String endpoint) {

        // Urls containing the API host have that part replaced with the web host before opening;
        // other urls open unchanged.
        if (targetUrl.contains(BackendHost.of("https://api.shop.example/v2"))) {
            targetUrl = targetUrl.replace(BackendHost.of("https://api.shop.example/v2"), BackendHost.of("https://www.shop.example"));
        }
        IntentUtils.openInBrowser(targetUrl, PfApplication.getInstance().getApplicationContext());
    }

    @Override
    public final void refresh() {
        view = null;
    }
}
