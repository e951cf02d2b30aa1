package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/** Stand-in for Firebase Performance's HttpMetric (not served here): times a call and logs it. */
public class HttpMetric {
    private final String url;
    private final String method;
    private long requestSize;
    private long responseSize;
    private int responseCode;
    private long startedAt;

    public HttpMetric(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void setRequestPayloadSize(long bytes) {
        requestSize = bytes;
    }

    public void setResponsePayloadSize(long bytes) {
        responseSize = bytes;
    }

    public void setHttpResponseCode(int code) {
        responseCode = code;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Only logs; the Firebase SDK's stop sends the metric to Performance Monitoring.
     */
    public void stop() {
        Log.d("FirebasePerf", method + " " + url + " -> " + responseCode + " (" + requestSize + "/" + responseSize
                + " bytes) " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
