/*
 * Throwable carrying a numeric code with its message, which goes to Throwable and a private field.
 */
package com.app.pepperfry.network.error;

public final class CodedException extends Throwable {

    public final int code;
    private final String message;

    private CodedException() {
        this(0, null);
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
