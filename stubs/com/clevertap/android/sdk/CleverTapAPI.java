/*
 * Calls are recorded on one lazily made default instance, and pushChargedEvent puts the items into
 * a copy of the details under "Items" and records that copy as a "Charged" event.
 */
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for CleverTap's API (the SDK is not served here). Nothing is uploaded: events, charged
 * events, profile values and the push token are kept in memory and logged.
 */
public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI defaultInstance;
    final List<String> events = new ArrayList<>();
    final Map<String, Object> profile = new HashMap<>();
    /**
     * This id is new in each process, whereas the SDK's id stays on the device.
     */
    private final String cleverTapId = "__" + UUID.randomUUID().toString().replace("-", "");
    private boolean networkInfoReporting;
    private String pushToken;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    /** Pushes sent through CleverTap carry its "wzrk_pn" marker. */
    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    public synchronized void enableDeviceNetworkInfoReporting(boolean enabled) {
        networkInfoReporting = enabled;
        Log.d(TAG, "Device Network Information reporting set to " + enabled);
    }

    public String getCleverTapID() {
        return cleverTapId;
    }

    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(eventName + " " + eventActions);
        Log.i(TAG, eventName + " " + eventActions);
    }

    public synchronized void pushChargedEvent(HashMap<String, Object> chargeDetails, ArrayList<HashMap<String, Object>> items) {
        HashMap<String, Object> charged = new HashMap<>(chargeDetails);
        charged.put("Items", items);
        pushEvent("Charged", charged);
    }

    public synchronized void pushProfile(Map<String, Object> profileValues) {
        profile.putAll(profileValues);
        Log.i(TAG, "profile " + profile);
    }
}
