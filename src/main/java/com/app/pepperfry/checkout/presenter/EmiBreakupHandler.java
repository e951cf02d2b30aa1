/*
 * Turns the EMI breakup response into a TopBanks model and shows it on the checkout summary view.
 * parseResponse stores the parsed model in a field and saveResponse reads that field, so parsing
 * must come first for the same response. A static helper also builds a page parameter map from the
 * session's link-to-pay state.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.checkout.model.TopBanks;
import com.app.pepperfry.checkout.view.CheckoutSummaryView;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;

import java.util.HashMap;

public final class EmiBreakupHandler extends BasePresenter<CheckoutSummaryView> {

    /**
     * Holds the last parsed breakup; it stays null until an emi_breakup response parses.
     */
    private TopBanks emiBreakup;


    /**
     * Builds a new map on each call. A link-to-pay order gives page=link_to_pay plus the session
     * increment id; any other order gives only page=payment_options.
     */
    public static HashMap<String, String> notifyError() {
        HashMap<String, String> params = new HashMap<>();
        if (AppSession.getInstance().isL2pOrder) {
            params.put("page", "link_to_pay");
            params.put("increment_id", AppSession.getInstance().incrementId);
        } else {
            params.put("page", "payment_options");
        }
        return params;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final boolean parseResponse(final ApiResponse response) throws JsonParseException {

        // The contentLength field carries the endpoint tag and reasonPhrase the JSON body. Any
        // other tag returns false and leaves emiBreakup unchanged.
        if (response.contentLength == ApiEndpoint.emi_breakup.getTag()) {
            emiBreakup = JsonUtils.fromJson(response.reasonPhrase, TopBanks.class);
            return true;
        }
        return false;
    }

    @Override
    public final void saveResponse(final ApiResponse response) {
        if (!isViewAttached())
            return;

        int tag = response.contentLength;
        if (ApiEndpoint.emi_breakup.getTag() == tag) {
            view.showCheckoutDetails(emiBreakup);

        }
        // onStart2 runs for every tag once the view is attached, not only for emi_breakup.
        this.view.onStart2();
    }

    @Override
    public final void reportServerError(final int httpCode, final Throwable e, final int responseCode, final String errorMessage) {
        if (!isViewAttached())
            return;
        this.view.onStart2();
        this.view.showMessage(errorMessage);
    }


}
