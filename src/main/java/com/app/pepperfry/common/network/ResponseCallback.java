/*
 * Receives the results of NetworkClient sends; check is true for the network refresh that follows
 * a cache-only reply.
 */
package com.app.pepperfry.common.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface ResponseCallback {
    void onSuccess(Response response, ApiRequest request, boolean check, String string) throws IOException;

    void onFailure(Request request, IOException exception, boolean check);

    void onStart();

    void onComplete();
}
