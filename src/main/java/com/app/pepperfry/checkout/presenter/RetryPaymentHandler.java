/*
 * Loads retry-payment options as an OrderData model and shows them through a checkout presenter
 * view. parseResponse parses the body and recomputes totals into a field, which saveResponse then
 * passes to showCheckout, so parsing must run first. Errors show their message only for one code.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.checkout.view.CheckoutPresenterView;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class RetryPaymentHandler extends BasePresenter<CheckoutPresenterView> {

    private OrderData paymentOptions;

    @Override
    public final boolean parseResponse(final ApiResponse response) throws JsonParseException {

        // response must be non-null here, since it is read without a check.
        int tag = response.contentLength;

        if (tag == ApiEndpoint.retry_payment.getTag()) {
            paymentOptions = JsonUtils.fromJson(response.reasonPhrase, OrderData.class);
            // Totals are recomputed only on a non-null parse; a matching tag returns true even
            // when the parse gives null.
            if (paymentOptions != null) {
                paymentOptions.updateGrandTotal();
                paymentOptions.updateOnlineShippingCharge();
            }


            return true;
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {

        // The tag is read before the view check, so a null response fails even with no view.
        int tag = response.contentLength;

        if (view == null)
            return;

        view.onStart2();

        if (tag == ApiEndpoint.retry_payment.getTag()) {
            view.showCheckout(paymentOptions);
        }
    }

    @Override
    public final void reportServerError(int httpCode, Throwable e, int responseCode, String errorMessage) {
        if (view == null)
            return;
        view.onStart2();
        // onStart2 runs whenever a view is set; the message is shown only when httpCode equals the
        // retry_payment tag.
        if (httpCode == ApiEndpoint.retry_payment.getTag()) {
            view.showErrorMessage(errorMessage);
        }
    }

    @Override
    public final void refresh() {

    }

}
