package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/** Stand-in for Firebase Performance's Trace (not served here): times itself and logs it. */
public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startedAt == -1) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** A second stop, or a stop without a start, is ignored. */
    public synchronized void stop() {
        if (startedAt >= 0) {
            Log.d("FirebasePerf", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -2;
        }
    }
}
