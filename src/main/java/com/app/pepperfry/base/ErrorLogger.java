package com.app.pepperfry.base;

import com.app.pepperfry.analytics.util.LogUtils;

/**
 * Records that an error was caught under the given tag.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag) {
        LogUtils.log(tag);
    }
}
