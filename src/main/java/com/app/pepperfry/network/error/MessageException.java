/*
 * Throwable that also keeps its message in a public errorMessage field.
 */
package com.app.pepperfry.network.error;

public final class MessageException extends Throwable {

    public final String errorMessage;

    public MessageException(String message) {
        super(message);
        this.errorMessage = message;
    }
}
