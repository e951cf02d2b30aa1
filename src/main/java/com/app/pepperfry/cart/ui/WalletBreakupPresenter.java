/*
 * Loads a wallet breakup from the server for the dialog and hands the result back through
 * CartContract.View. loadData builds a GET request from the amount, charity and order-entity
 * values in the AppSession singleton. It tags the request with the show_wallet_breakup endpoint's
 * tag and passes itself to the shared NetworkClient as the callback. parseResponse keeps the
 * decoded WalletSummary in a field and saveResponse reads it, so a summary is shown only after
 * parseResponse has run for the same tag. A null result or a server error makes the view show its
 * empty state.
 */
package com.app.pepperfry.cart.ui;

import android.text.TextUtils;

import com.app.pepperfry.cart.contract.CartContract;
import com.app.pepperfry.cart.model.WalletSummary;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class WalletBreakupPresenter extends CartContract.Presenter {

    private final RequestExecutor requestExecutor;
    /**
     * Written by parseResponse and read by saveResponse. It stays null until a response with the
     * show_wallet_breakup tag has been parsed.
     */
    private WalletSummary walletBreakup;

    public WalletBreakupPresenter(CartContract.View view) {
        setView(view);
        requestExecutor = NetworkClient.getInstance();
    }

    @Override
    public final boolean parseResponse(ApiResponse apiResponse) throws JsonParseException {

        // The request tag is read from contentLength and the JSON body from reasonPhrase. Only the
        // show_wallet_breakup tag is handled; returning false reports that this presenter did not
        // parse the response.
        int tag = apiResponse.contentLength;

        if (tag == ApiEndpoint.show_wallet_breakup.getTag()) {
            walletBreakup = JsonUtils.fromJson(apiResponse.reasonPhrase, WalletSummary.class);
            return true;
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse apiResponse) throws IOException {

        // Skips all view updates once the view is no longer attached.
        if(!isViewAttached())
            return;

        view.hideProgress();

        int tag = apiResponse.contentLength;
        if (tag == ApiEndpoint.show_wallet_breakup.getTag()) {
            // A still-null walletBreakup means nothing usable was parsed, so the view's empty
            // handler runs instead of the summary.
            if (walletBreakup == null) {
                view.showEmpty();
                return;
            }
            view.showWalletSummary(walletBreakup);
        }
    }

    @Override
    public final void loadData() {

        if(!isViewAttached())
            return;

        view.showProgress();

        Map<String, String> params;

        // Without an amount in the session, no request is sent.
        if(TextUtils.isEmpty(AppSession.getInstance().amount))
            return;

        // Example: amount "2500" with hasOrderEntity false gives a map with only amount=2500 and
        // is_charity set to String.valueOf(isCharity). order_entity_id is added only when
        // hasOrderEntity is true.
        params = new HashMap<>();
        params.put("amount", AppSession.getInstance().amount);
        params.put("is_charity", String.valueOf(AppSession.getInstance().isCharity));
        if (AppSession.getInstance().hasOrderEntity)
            params.put("order_entity_id", String.valueOf(AppSession.getInstance().orderEntityId));

        ApiRequest apiRequest = new ApiRequest(
                UrlBuilder.buildUrl(ApiEndpoint.show_wallet_breakup.getApi(), params)
                , "GET");
        // This is the same endpoint tag that parseResponse and saveResponse test for when the
        // response comes back.
        apiRequest.tag = ApiEndpoint.show_wallet_breakup.getTag();
        try {
            requestExecutor.execute(apiRequest, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public final void refresh() {

    }

    /**
     * Every server error, whatever its tag, response code or payload, sends an attached view to
     * its empty state, which closes the dialog.
     */
    @Override
    public final void reportServerError(int tag, Throwable throwable, int responseCode, String payload) {
        if(isViewAttached()){
            view.showEmpty();
        }
    }
}
