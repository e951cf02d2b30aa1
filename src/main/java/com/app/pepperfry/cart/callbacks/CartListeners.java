/*
 * Groups the cart's callback interfaces. CartActionListener is a BaseView that is told about
 * remove, move-to-wishlist and apply-coupon actions, each with one string.
 */
package com.app.pepperfry.cart.callbacks;

import com.app.pepperfry.common.mvp.BaseView;

public final class CartListeners {
    public interface CartListener {
    }

    public interface CartActionListener extends BaseView {
        void onRemoveItem(String str);

        void onMoveToWishlist(String str);

        void onApplyCoupon(String str);
    }
}
