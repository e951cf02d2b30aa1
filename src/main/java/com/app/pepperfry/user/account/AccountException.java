package com.app.pepperfry.user.account;

/**
 * Reported to the crash trackers when a guest checkout form field fails validation; the message
 * names the field and what was typed.
 */
public final class AccountException extends Exception {
    public AccountException(String message) {
        super(message);
    }
}
