/*
 * Reports whether the device runs API level 21 (Lollipop) or newer.
 */
package com.app.pepperfry.common.util;

import android.os.Build;

public final class VersionUtils {

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
