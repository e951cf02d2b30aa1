/*
 * A hit logs the tracker's fields overlaid by the hit's own fields, and nothing is queued for
 * dispatch as it is in the library.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' Tracker (not served here): keeps its fields and logs each hit. */
public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private boolean advertisingIdCollection;

    Tracker(String trackingId, String clientId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", clientId);
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Log.i("GoogleAnalytics", "hit " + sent);
    }
}
