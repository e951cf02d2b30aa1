package com.clevertap.android.sdk;

/** Stand-in for CleverTap's Application base class (the SDK is not served here). */
public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        super.onCreate();
    }
}
