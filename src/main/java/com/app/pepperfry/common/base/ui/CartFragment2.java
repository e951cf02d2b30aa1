/*
 * Adds cart handling to the loading fragment. onCreate builds one CartCallback and hands it to a
 * CartUpdateHandler and, through attachView, to a CartManager, so results from either come back to
 * it. The callback refreshes the list adapter, rebuilds the options menu and shows a snackbar on
 * the host activity. Because adapter is set only in onViewCreated, callbacks that touch it need
 * the view to have been created.
 */
package com.app.pepperfry.common.base.ui;

import android.os.Bundle;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.callbacks.CartListeners;
import com.app.pepperfry.cart.contract.EmptyCartView;
import com.app.pepperfry.cart.presenter.CartManager;
import com.app.pepperfry.cart.presenter.CartUpdateHandler;
import com.app.pepperfry.common.util.IntentHelper;

public abstract class CartFragment2 extends BaseLoadingFragment {
    private CartListeners.CartListener cartPresenter;
    private CartManager cartManager;
    private CartCallback cartListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cartListener = new CartCallback();
        this.cartPresenter = new CartUpdateHandler(this.cartListener);
        this.cartManager = new CartManager();
        this.cartManager.attachView(this.cartListener);
    }

    final class CartCallback extends EmptyCartView
            implements CartListeners.CartActionListener {
        @Override
        public final void onRemoveItem(String message) {
            // The adapter refresh happens before the activity check, so it runs even without an
            // activity; the menu and snackbar need one.
            CartFragment2.this.adapter.notifyDataSetChanged();
            if (CartFragment2.this.getActivity() == null) {
                return;
            }
            CartFragment2.this.getActivity().invalidateOptionsMenu();
            IntentHelper.showSnackbar(CartFragment2.this.getActivity(), message);
        }

        @Override
        public final void onMoveToWishlist(String message) {
            IntentHelper.showSnackbar(CartFragment2.this.getActivity(), message);
        }

        @Override
        public final void onApplyCoupon(String message) {
            IntentHelper.showSnackbar(CartFragment2.this.getActivity(), message);
        }

        @Override
        public final void showLoader() {
            // Same steps as onRemoveItem, but with a fixed item-removed message from resources.
            CartFragment2.this.adapter.notifyDataSetChanged();
            if (CartFragment2.this.getActivity() == null) {
                return;
            }
            CartFragment2.this.getActivity().invalidateOptionsMenu();
            IntentHelper
                    .showSnackbar(CartFragment2.this.getActivity(),
                            CartFragment2.this.getString(R.string.item_removed_from_cart));
        }

        /**
         * Private, so only CartFragment2 creates it.
         */
        private CartCallback() {
        }

    }
}
