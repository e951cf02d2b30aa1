package com.app.pepperfry.util;

/**
 * Clears what this process keeps about the signed-in user when the session ends: the checkout
 * and order state and LMS listing session (clearUser), and the cart (clearCart), all held in
 * AppSession.
 */
public final class SessionCache {

    private static final SessionCache INSTANCE = new SessionCache();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    private SessionCache() {
    }

    public void clearUser() {
        AppSession session = AppSession.getInstance();
        session.clearCheckout();
        session.clearOrder();
        session.orderPending = false;
        session.listingSessionId = null;
        session.grNote = null;
        session.couponAnalyticsSource = null;
    }

    public void clearCart() {
        AppSession.getInstance().clearCart();
    }
}
