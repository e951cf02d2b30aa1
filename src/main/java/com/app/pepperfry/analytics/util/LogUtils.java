/*
 * Static logging entry points under a shared tag and a singleton instance, whose bodies only
 * enforce that their arguments are non-null.
 */
package com.app.pepperfry.analytics.util;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtils {
    private static final String TAG = "LMS";

    private LogUtils() {
    }

    public static final LogUtils instance = new LogUtils();

    // Logging is disabled; the arguments are only null-checked.
    public static void log(String tag, String log) {
        // Throws for a null tag before log is checked, so tag is the argument named in the error.
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(log, "log");
    }

    /**
     * Single-argument form: only tag is checked.
     */
    public static void log(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }
}
