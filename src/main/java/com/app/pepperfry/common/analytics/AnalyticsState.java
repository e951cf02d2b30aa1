/*
 * Two shared static strings, both starting empty, that any class may read or overwrite.
 */
package com.app.pepperfry.common.analytics;

public final class AnalyticsState {
    public static String lastKey = "";
    public static String lastValue = "";
}
