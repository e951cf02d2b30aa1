package com.app.pepperfry.common.analytics;

/**
 * Holds one shared tracker instance, null until assigned.
 */
public final class GoogleTrackerHolder {
    public static com.google.android.gms.tagmanager.ContainerHolder tracker;
}
