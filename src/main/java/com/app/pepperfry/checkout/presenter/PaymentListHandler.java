/*
 * Loads the list of payment options as an OrderData model and passes it to a checkout detail view.
 * parseResponse parses the body and recomputes totals into a field, and saveResponse hands that
 * field to the view. Errors update the view title and choose cart navigation from the message
 * text.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.checkout.view.CheckoutDetailView;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;

/*
 * This handles the payment options for an order.
 */
public final class PaymentListHandler extends BasePresenter<CheckoutDetailView> {

    /**
     * Set only by a getPaymentList response; it may be null if the parse yields null.
     */
    private OrderData paymentOptions;

    @Override
    public final boolean parseResponse(final ApiResponse response) throws JsonParseException {

        try {
            if (response == null) return false;
            else if (response.contentLength == ApiEndpoint.getPaymentList.getTag()) {
                paymentOptions = JsonUtils.fromJson(response.reasonPhrase, OrderData.class);
                // Grand total and online shipping charge are recomputed only on a non-null parse;
                // a matching tag returns true either way, so onSuccess may receive null.
                if (paymentOptions != null) {
                    paymentOptions.updateGrandTotal();
                    paymentOptions.updateOnlineShippingCharge();
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {

        if (view == null)
            return;

        int tag = response.contentLength;

        // onStart2 runs for every tag; only getPaymentList delivers the model.
        view.onStart2();

        if (tag == ApiEndpoint.getPaymentList.getTag()) {
            view.onSuccess(paymentOptions);
        }
    }

    @Override
    public final void reportServerError(int httpCode, Throwable e, int responseCode, String errorMessage) {
        if (view == null)
            return;

        view.onStart2();

        view.onTitleChanged(errorMessage);
        // errorMessage must be non-null. Cart navigation gets true when the message contains the
        // text cart, for example "cart is empty".
        view.handleCartNavigation(errorMessage.contains("cart"));
    }

    @Override
    public final void refresh() {
    }

}
