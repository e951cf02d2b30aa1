/*
 * Defines every callback a cart screen must answer. That covers the cart calls declared here plus
 * those inherited from the keyboard editor-action listener, the adapter's item-position listener
 * for CartItem, ListingView and VoucherView. A presenter or adapter holding one CartView reference
 * can drive loading states, item updates, coupon results, the summary and checkout navigation
 * without knowing the concrete screen.
 */
package com.app.pepperfry.cart.contract;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.mvp.ListingView;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.data.model.CouponResponse;
import com.app.pepperfry.data.model.InventoryError;
import com.app.pepperfry.data.request.ItemSelection;
import com.app.pepperfry.voucher.VoucherView;

/**
 * Because the view is itself the editor-action and item-position listener, one implementation can
 * be passed straight to text fields and the cart adapter. T is used only by the ListingView
 * methods.
 */
public interface CartView<T> extends TextView.OnEditorActionListener, BaseAdapter.ItemPositionListener<CartItem>, ListingView<T>, VoucherView {
    void updateItem(int position, ItemSelection object);
    void setItemText(int currentPosition, String result);
    /**
     * Takes a Fragment as it stands; the view decides how to show it.
     */
    void showFragment(Fragment fragment);
    void navigateToCheckout(ServiceabilityAlert serviceabilityAlert);
    void showCoupon(CouponResponse coupon);
    void updateCartItem(CartResponse cartResponse, boolean isDeleted);
    void showCouponResponse(CouponResponse couponResponse);
    void showSummary(InventoryError inventoryError);
    void setLoading(boolean loading);
    void showToast(String message);
    void showTitle(String title);
    void showMessage(String message);
    void showEmptyCart();
    void showPrice(String price);
    void hideCart();
    void showWarning(String warning);
    void refresh();
    void showRemark(String remark);
    void showLoader();
    void dismissLoader();
    void onCartUpdated();
    void showDialogMessage(String message, String details);
}
