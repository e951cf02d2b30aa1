/*
 * Keeps its text only in reason; the Throwable message stays null.
 */
package com.app.pepperfry.network.error;

public final class ReasonException extends Throwable {

    public final String reason;

    public ReasonException(String message) {
        this.reason = message;
    }
}
