/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package com.app.pepperfry.wishlist.error;

public final class WishlistException extends Exception {
    public WishlistException() {
    }
}
