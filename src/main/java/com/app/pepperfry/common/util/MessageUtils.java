package com.app.pepperfry.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * Shows the message as a long toast; nothing happens without a context or text.
     */
    public static void showMessage(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
