package com.clevertap.android.sdk;

/** Stand-in for CleverTap's NotificationInfo (the SDK is not served here). */
public final class NotificationInfo {
    public final boolean fromCleverTap;

    NotificationInfo(boolean fromCleverTap) {
        this.fromCleverTap = fromCleverTap;
    }
}
