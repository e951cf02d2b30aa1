package com.app.pepperfry.session;

/**
 * The id of the cart this process works with: the signed-in user's entity id, or none for a guest.
 */
public final class CartSession {

    private static String cartId;

    private CartSession() {
    }

    public static void setCartId(String id) {
        cartId = id;
    }
}
