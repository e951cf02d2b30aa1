/*
 * Presenter for an empty-cart request that ignores the reply. Parsing succeeds whenever a body
 * string is present, saving and errors do nothing, and refresh detaches the view.
 */
package com.app.pepperfry.cart.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

public final class EmptyCartCallback extends BasePresenter<DataView> {

    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        return response.reasonPhrase != null;
    }

    @Override
    public void saveResponse(ApiResponse response) {
    }

    @Override
    public void reportServerError(int tag, Throwable error, int code, String message) {
    }

    @Override
    public void refresh() {
        view = null;
    }
}
