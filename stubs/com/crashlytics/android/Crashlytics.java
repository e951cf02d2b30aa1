package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Crashlytics (Fabric crash reporting, not served here): keeps the keys, user
 * details, log lines and reported exceptions in memory and writes them to the log.
 */
public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    static final Map<String, String> keys = new LinkedHashMap<>();
    static final List<String> lines = new ArrayList<>();
    static final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w(TAG, "non-fatal " + keys, throwable);
    }

    public static synchronized void log(String message) {
        lines.add(message);
        Log.i(TAG, String.valueOf(message));
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static void setUserEmail(String email) {
        setString("userEmail", email);
    }

    public static void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public static void setUserName(String name) {
        setString("userName", name);
    }
}
