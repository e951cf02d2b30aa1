package com.appsflyer;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AppsFlyer's properties (the SDK is not served here): values kept in memory. */
public class AppsFlyerProperties {
    private static final AppsFlyerProperties instance = new AppsFlyerProperties();
    private final Map<String, String> values = new HashMap<>();

    public enum EmailsCryptType { SHA256 }

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public synchronized String getString(String key) {
        return values.get(key);
    }

    synchronized void set(String key, String value) {
        values.put(key, value);
    }
}
