/*
 * Posts the mobile number as a JSON body to the get_otp endpoint and passes itself to the shared
 * network client as the callback. For a reply, parseResponse decodes the body into otpResponse and
 * saveResponse hands that stored object to the view. For any one response, parseResponse must
 * therefore run before saveResponse. Server failures go to reportServerError along with the HTTP
 * code.
 */
package com.app.pepperfry.checkout.cod;

import com.app.pepperfry.checkout.cod.CodContract.CodBasePresenter;
import com.app.pepperfry.checkout.cod.CodContract.CodView;
import com.app.pepperfry.checkout.cod.model.CodOtpResponse;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CodPresenter extends CodBasePresenter {

    protected final RequestExecutor client;
    /**
     * Holds the last decoded reply and stays null until parseResponse sees a get_otp response.
     */
    private CodOtpResponse otpResponse;

    public CodPresenter(CodView view) {
        client = NetworkClient.getInstance();
        setView(view);
    }

    @Override
    public void sendOtp(String mobileNumber) {
        if (isViewAttached()) view.onFinish();
        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("mobile", mobileNumber);
            ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.get_otp.getApi(), null), "POST");
            request.body = bodyObj.toString();
            // parseResponse and saveResponse recognise this request by finding this tag in
            // response.contentLength.
            request.tag = ApiEndpoint.get_otp.getTag();
            client.execute(request, this);
        } catch (AppException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        if (response.contentLength == ApiEndpoint.get_otp.getTag()) {
            otpResponse = JsonUtils.fromJson(response.reasonPhrase, CodOtpResponse.class);
            return true;
        }
        // Replies carrying any other tag are not parsed here.
        return false;
    }

    @Override
    public void saveResponse(ApiResponse response) throws IOException {
        if (!isViewAttached()) return;
        // Runs for every reply while a view is attached, before the tag check.
        view.onStart2();
        if (response.contentLength == ApiEndpoint.get_otp.getTag()) {
            view.showOtp(otpResponse);
        }
    }

    @Override
    public void reportServerError(int uniqueId, Throwable error,
                                  int responseCode, String errorMessage) {
        if (!isViewAttached()) return;
        view.onStart2();
        // The raw HTTP code is passed on so the view can branch on it, and the fragment treats 433
        // specially.
        view.showError(responseCode,errorMessage);
    }

    @Override
    public void refresh() {
        view = null;
    }
}
