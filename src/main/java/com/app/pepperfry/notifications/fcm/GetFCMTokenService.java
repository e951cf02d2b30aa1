/*
 * Background job that saves the current push token and registers it. It takes the token from the
 * refreshedToken extra, or asks FirebaseInstanceId when the extra is missing. It then stores the
 * token in preferences under fcm_token, hands it to CleverTap, and POSTs it as a JSON body to the
 * send_fcm_token endpoint. The service passes itself as the callback for that request, and
 * PfFirebaseInstanceIdService queues it under JOB_ID.
 */
package com.app.pepperfry.notifications.fcm;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.ResponseCallback;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.PrefUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFCMTokenService extends JobIntentService implements ResponseCallback {

    private final static String TAG = "com.app.pepperfry.notifications.fcm.GetFCMTokenService";
    /**
     * JobIntentService.enqueueWork expects the same job ID every time for a given service class;
     * callers pass this constant.
     */
    public static final int JOB_ID = 1001;

    @Override
    public final void onHandleWork(Intent intent) {
        String token = intent.getStringExtra("refreshedToken");
        // The extra is absent when the job was queued without a token.
        if (token == null) {
            token = FirebaseInstanceId.getInstance().getToken();
        }
        // getToken returns null while no token has been issued yet, and then the job stops before
        // saving or sending anything.
        if (token == null) {
            return;
        }
        PrefUtils.putString("fcm_token", token);
        PfApplication.getInstance();
        PfApplication.getCleverTap().setPushToken(token);

        final JSONObject body = new JSONObject();
        try {
            body.put("token_id", token);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        RequestExecutor executor = NetworkClient.getInstance();
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.send_fcm_token.getApi(), null), "POST");
        request.tag = ApiEndpoint.send_fcm_token.getTag();
        request.body = body.toString();
        request.useCache = false;
        try {
            // The response is delivered to this object's ResponseCallback methods. An AppException
            // raised while issuing the request is only printed, so the token stays stored locally
            // but is not sent this time.
            executor.execute(request, this);
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Response response, ApiRequest request, boolean isFromCache, String cacheKey) throws IOException {
        ((Integer) response.request().tag(Object.class)).intValue();
    }

    @Override
    public final void onFailure(Request request, IOException e, boolean isNetworkFailure) {
        new StringBuilder("network failure occurred for request ").append(request.url()).append(" with tag ")
                .append((Object) request.tag(Object.class));
    }

    @Override
    public final void onComplete() {
    }
}
