package com.app.pepperfry.user.account;

/**
 * Reported to the crash trackers when an address form field fails validation; the message names
 * the field and what was typed.
 */
public final class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
