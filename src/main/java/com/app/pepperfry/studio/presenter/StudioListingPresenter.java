/*
 * Loads one city's studios into CityStudios for a RefreshCallback view. buildRequest makes a GET
 * tagged with the studio_landing endpoint tag and useCache off. parseResponse logs the response
 * and parses its body only for status 200. saveResponse logs again, calls onStart2, and passes
 * details to onSuccess when the status is 200 and details is non-null. refresh detaches the view;
 * after that saveResponse only logs and reportServerError does nothing.
 */
package com.app.pepperfry.studio.presenter;

import android.util.Log;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.studio.callbacks.RefreshCallback;
import com.app.pepperfry.studio.screen.CityStudios;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class StudioListingPresenter extends BasePresenter<RefreshCallback> {

    private String TAG = StudioListingPresenter.class.getName();
    public String studioName;
    private CityStudios details;

    public static ApiRequest buildRequest(String code) {
        String url = UrlBuilder.buildUrl(code, null);
        ApiRequest request = new ApiRequest(url, "GET");
        request.tag = ApiEndpoint.studio_landing.getTag();
        request.useCache = false;
        return request;
    }

    @Override
    public void refresh() {
        view = null;
    }

    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        Log.e("Studio List", response.toString());
        // A null response returns false; a non-200 response returns true and keeps details from
        // any earlier parse.
        if (response != null) {
            if (response.statusCode == 200) {
                details = JsonUtils.fromJson(response.reasonPhrase, CityStudios.class);
            }
        } else
            return false;
        return true;
    }

    @Override
    public void saveResponse(ApiResponse response) throws IOException {
        Log.e("Studio List", response.toString());
        if (view != null) {
            view.onStart2();
            if (response.statusCode == 200) {
                // With status 200 but a null parse result, the view gets onStart2 and nothing
                // else.
                if (details != null) {
                    view.onSuccess(details);
                }
            }
        }
    }

    @Override
    public void reportServerError(int requestId, Throwable t, int rid, String cid) {
        if (view != null) {
            view.onStart2();
            String msg = t == null ? "" : t.getMessage();
            // Errors whose message is "Canceled" are not passed to the base handler.
            if (!"Canceled".equals(msg)) {
                // the tag lookup's result is not used
                ApiEndpoint.studio_listing.getTag();
                super.reportServerError(requestId, t, rid, cid);
            }
        }
    }
}
