/*
 * Registers one callback per process whose only effect is to log resumed activities, whereas
 * CleverTap's callback passes creation, resume and pause to CleverTapAPI.
 */
package com.clevertap.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for CleverTap's ActivityLifecycleCallback (the SDK is not served here): registers once
 * and logs which activity is shown.
 */
public final class ActivityLifecycleCallback {
    private static boolean registered;

    public static synchronized void register(android.app.Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) {
                Log.d("CleverTap", "resumed " + activity.getClass().getSimpleName());
            }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
