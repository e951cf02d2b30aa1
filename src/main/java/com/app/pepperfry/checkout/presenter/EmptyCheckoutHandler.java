/*
 * Checkout presenter whose refresh, parseResponse and saveResponse do nothing; parseResponse
 * returns false, so it accepts no response. Nothing here reads or writes the public checkoutData
 * and paymentToken fields.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.view.CheckoutMvpView;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class EmptyCheckoutHandler extends CheckoutHandler<CheckoutMvpView<Object>> {

    public PaymentGroup checkoutData;
    public String paymentToken;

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
