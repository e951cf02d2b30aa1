/*
 * Turns a JSON response into the card list shown by an ArListView. parseResponse extracts and
 * stores the cards, and saveResponse later hands that stored list to the view, so both must run in
 * that order for the same response. The public loading flag, shared with ArItemView, marks a
 * request in flight; saveResponse and reportServerError clear it.
 */
package com.app.pepperfry.ar_view.presenter;

import com.app.pepperfry.ar_view.contract.ArListView;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArItemPresenter extends BasePresenter<ArListView> {

    private ArrayList<ArCardData> arModels;

    public boolean loading;

    public ArItemPresenter(ArListView view) {
        this.setView(view);
        loading = false;
    }

    @Override
    public final void refresh() {
        view = null;
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        // Only a response whose contentLength is 40 is parsed; any other value leaves arModels
        // untouched and returns false.
        switch (response.contentLength) {
            case 40:
                try {
                    // The JSON is read from reasonPhrase. Its "data" array is serialized again and
                    // passed to JsonUtils with a TypeToken, so the list elements come back typed
                    // as ArCardData.
                    JSONObject jsonObject = new JSONObject(response.reasonPhrase);
                    arModels = JsonUtils.fromJson(jsonObject.getJSONArray("data").toString()
                            , (new TypeToken<ArrayList<ArCardData>>() {
                            }));
                    return true;
                } catch (JSONException e) {
                    view.onError("something went wrong");
                    return false;
                }
        }


        return false;
    }

    @Override
    public final void reportServerError(int retryCount, Throwable e, int code, String message) {

        loading = false;
        if (view == null) return;
        // In ArItemView, onStart2 hides the progress wheel before the error is shown.
        view.onStart2();
        view.onError("Something Went wrong");
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        if (view == null) return;
        view.onStart2();
        loading = false;
        switch (response.contentLength) {
            case 40:
                view.onSuccess(arModels);
        }
    }
}
