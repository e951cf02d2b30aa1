/*
 * One shared instance holds the settings, while the customer user id goes into AppsFlyerProperties
 * under "AppUserId".
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the AppsFlyer attribution SDK (not served here). Nothing is sent anywhere: the
 * settings and the tracked events are kept in memory and logged. No conversion data arrives, so
 * the registered listener is kept but never called.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    final List<String> events = new ArrayList<>();
    private AppsFlyerConversionListener listener;
    private String devKey;
    private String uid;
    private String uninstallToken;
    private List<String> emailHashes = new ArrayList<>();
    private boolean collectImei = true;
    private boolean collectAndroidId = true;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    public synchronized void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        this.listener = listener;
    }

    public synchronized void startTracking(Application application, String devKey) {
        this.devKey = devKey;
        Log.i(TAG, "tracking started for " + application.getPackageName());
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName + " " + eventValues);
        Log.i(TAG, eventName + " " + eventValues);
    }

    public void setCustomerUserId(String id) {
        AppsFlyerProperties.getInstance().set("AppUserId", id);
    }

    /**
     * The crypt type is ignored and every email becomes a hex SHA-256 digest, whereas the SDK
     * hashes as the type says.
     */
    public synchronized void setUserEmails(AppsFlyerProperties.EmailsCryptType cryptType, String... emails) {
        emailHashes = new ArrayList<>();
        for (String email : emails) {
            emailHashes.add(sha256(email));
        }
    }

    public synchronized void setCollectIMEI(boolean collect) {
        collectImei = collect;
    }

    public synchronized void setCollectAndroidID(boolean collect) {
        collectAndroidId = collect;
    }

    public void sendDeepLinkData(Activity activity) {
        Log.i(TAG, "deep link " + activity.getIntent().getData());
    }

    /**
     * The id is made on the first call and kept only for this process, whereas the SDK keeps its
     * id across launches.
     */
    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
        }
        return uid;
    }

    public synchronized void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
