package com.app.pepperfry.network.error;

public final class DetailedException extends Throwable {

    public final String title;
    public final String errorMessage;

    /**
     * Bit 1 of {@code defaults} replaces the title and bit 2 the message with an empty string.
     */
    public DetailedException(String title, String message, int defaults) {
        // For example defaults 3 empties both: 1 blanks the title, 2 the message.
        this((defaults & 1) != 0 ? "" : title, (defaults & 2) != 0 ? "" : message);
    }

    public DetailedException(String title, String message) {
        // Only the message goes to the throwable; the title lives solely in its field.
        super(message);
        this.title = title;
        this.errorMessage = message;
    }

    public DetailedException() {
        // Passing 3 makes both title and message empty strings, not null.
        this(null, null, 3);
    }
}
