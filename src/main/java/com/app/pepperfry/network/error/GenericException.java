/*
 * Throwable holding only a message; its no-argument constructor is private.
 */
package com.app.pepperfry.network.error;

public final class GenericException extends Throwable {

    private GenericException() {
        this(null);
    }

    public GenericException(String message) {
        super(message);
    }
}
