/*
 * Throwable whose message is also exposed as the public errorMessage field.
 */
package com.app.pepperfry.network.error;

public final class FailureException extends Throwable {

    public final String errorMessage;

    public FailureException(String message) {
        super(message);
        this.errorMessage = message;
    }
}
