/*
 * Presenter that only attaches an ArInfoListView. Whatever the response, refresh and saveResponse
 * do nothing and parseResponse returns false, so no data ever reaches the view.
 */
package com.app.pepperfry.ar_view.presenter;

import com.app.pepperfry.ar_view.contract.ArInfoListView;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class ArEmptyPresenter extends BasePresenter<ArInfoListView> {

    public ArEmptyPresenter(ArInfoListView view) {
        this.setView(view);
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {

    }

}
