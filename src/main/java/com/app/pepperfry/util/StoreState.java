package com.app.pepperfry.util;

/**
 * A product's cart state as AppSession sees it: whether it is in the cart and how many.
 */
public final class StoreState {
    public final boolean inCart;
    public final int quantity;

    public StoreState(boolean inCart, int quantity) {
        this.inCart = inCart;
        this.quantity = quantity;
    }
}
