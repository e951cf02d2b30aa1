package com.app.pepperfry.analytics.util;

import b.e.b.i;

public final class LogUtils {
    private static final String TAG = "LMS";

    private LogUtils() {
    }

    public static final LogUtils instance = new LogUtils();

    // Logging is disabled; the arguments are only null-checked.
    public static void log(String tag, String log) {
        i.b(tag, "tag");
        i.b(log, "log");
    }

    public static void log(String tag) {
        i.b(tag, "tag");
    }
}
