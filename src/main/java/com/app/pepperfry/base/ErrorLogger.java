package com.app.pepperfry.base;

import android.util.Log;

/**
 * Records that an error was caught under the given tag.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag) {
        Log.e(tag, "error caught");
    }
}
