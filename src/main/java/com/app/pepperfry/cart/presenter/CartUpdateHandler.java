/*
 * Presenter for add-to-cart replies. parseResponse keeps the decoded added items; saveResponse,
 * once a view is attached, merges them into the session cart, sets the cart animation preference
 * and notifies the listener with the request URL. Server errors are mapped by status code onto the
 * listener's coupon or wishlist callbacks.
 */
package com.app.pepperfry.cart.presenter;

import com.app.pepperfry.cart.callbacks.CartListeners.CartActionListener;
import com.app.pepperfry.cart.callbacks.CartListeners.CartListener;
import com.app.pepperfry.cart.model.AddedItemsResponse;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.ListUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;

public class CartUpdateHandler extends BasePresenter<CartActionListener> implements CartListener {

    private static final String                   TAG  = "a";
    private          AddedItemsResponse cartData;
    private final        CartActionListener actionListener;


    /**
     * The listener must be non-null; it serves both as the view and as actionListener.
     */
    public CartUpdateHandler(CartActionListener view) {
        ListUtils.checkNotNull(view);
        actionListener = view;
        setView(actionListener);
    }


    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {

        // Stores the result even when it is null and always reports success; saveResponse then
        // skips the session update for a null result.
        cartData = JsonUtils.fromJson(response.reasonPhrase, AddedItemsResponse.class);

        return true;
    }

    @Override
    public final void saveResponse(ApiResponse response) {

        if (!isViewAttached()) return;

        if (cartData != null) {
            AppSession.getInstance().addCartItems(cartData.addedItems);
            PrefUtils.putBoolean("is_cart_animate", true);

            view.onStart2();
            view.onRemoveItem(response.url);
        }
    }

    @Override
    public final void reportServerError(int tag, Throwable error, int code, String message) {

        view.onStart2();
        // Codes 432, 202 and 203 go to onApplyCoupon, and 201 goes to onMoveToWishlist; any other
        // code gets only onStart2.
        switch (code) {

            case 432:
                view.onApplyCoupon(message);
                break;
            case 201:
                view.onMoveToWishlist(message);
                break;

            case 202:
            case 203:
                view.onApplyCoupon(message);
                break;

            default:
        }
    }

    @Override
    public final void refresh() {

    }
}
