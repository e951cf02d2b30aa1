/*
 * Parses the selection page response and delivers it to a DataView. parseResponse reads JSON text
 * from the response's reasonPhrase and stores the parsed SelectionModel in result. saveResponse
 * later hands over whatever result the last parse stored. Both success and error paths call
 * onStart2 on an attached view before reporting.
 */
package com.app.pepperfry.selection_pages.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.selection_pages.model.SelectionModel;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectionPagePresenter extends BasePresenter<DataView> {

    private SelectionModel result;

    public SelectionPagePresenter(DataView view) {
        setView(view);
    }

    @Override
    public final boolean parseResponse(ApiResponse apiResponse) throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject(apiResponse.reasonPhrase);
            // A top-level message of exactly "success" means the model sits under the data key, as
            // in {"message":"success","data":{...}}; a different or missing message makes the
            // whole body parse as the model.
            if (jsonObject.has("message") && jsonObject.getString("message").equals("success")) {
                result = JsonUtils.fromJson(jsonObject.getString("data"), SelectionModel.class);
            } else {
                result = JsonUtils.fromJson(apiResponse.reasonPhrase, SelectionModel.class);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void saveResponse(ApiResponse apiResponse) {
        if (isViewAttached()) {
            view.onStart2();
            view.onSuccess(result);
        }
    }

    @Override
    public final void reportServerError(int apiId, Throwable t, int apiStatus, String errorMessage) {
        if (isViewAttached()) {
            view.onStart2();
            // Status 432 sends the server's message straight to onError; every other status goes
            // to the base presenter's handling.
            if (apiStatus == 432) {
                view.onError(errorMessage);
            } else {
                super.reportServerError(apiId, t, apiStatus, errorMessage);
            }
        }
    }

    @Override
    public final void refresh() {
        // Drops the view reference; saveResponse and reportServerError check isViewAttached before
        // touching the view.
        view = null;
    }
}
