/*
 * Abstract presenter base for checkout screens bound to any ExtendedView. parseResponse returns
 * false, so no response is accepted unless a subclass overrides it, and saveResponse only reads
 * the processOrder endpoint tag.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ExtendedView;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

public abstract class CheckoutHandler<T extends ExtendedView> extends BasePresenter<T> {

    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        return false;
    }

    @Override
    public void saveResponse(ApiResponse response) throws IOException {
        ApiEndpoint.processOrder.getTag();
    }

}
