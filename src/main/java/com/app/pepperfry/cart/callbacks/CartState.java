package com.app.pepperfry.cart.callbacks;

/**
 * What the cart screen does after a cart answer: reload it, keep it as loaded with items out of
 * stock, or show it as it is.
 */
public final class CartState {
    public static final int DEFAULT = 0;
    public static final int LOADED = 1;
    public static final int SHOULD_REFRESH = 2;

    private CartState() {
    }
}
