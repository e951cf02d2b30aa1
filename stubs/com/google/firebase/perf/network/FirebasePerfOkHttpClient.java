package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.HttpMetric;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stand-in for Firebase Performance's OkHttp hook (not served here): enqueues and times the call. */
public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, final Callback callback) {
        final HttpMetric metric = new HttpMetric(call.request().url().toString(), call.request().method());
        metric.start();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                metric.stop();
                callback.onFailure(failed, e);
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                // Only the code is recorded; Firebase's hook also records payload sizes, which log
                // as 0 here.
                metric.setHttpResponseCode(response.code());
                metric.stop();
                callback.onResponse(done, response);
            }
        });
    }
}
