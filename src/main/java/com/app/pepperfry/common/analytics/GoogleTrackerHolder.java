package com.app.pepperfry.common.analytics;

/**
 * Holds the loaded Tag Manager container, null until it has loaded.
 */
public final class GoogleTrackerHolder {
    public static com.google.android.gms.tagmanager.ContainerHolder containerHolder;
}
