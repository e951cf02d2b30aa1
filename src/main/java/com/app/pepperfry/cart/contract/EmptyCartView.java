/*
 * Implements every CartView callback as a no-op, so it can stand wherever a CartView is required
 * with no screen behind it. Calls that would show data, toggle loaders or navigate simply return.
 * It implements the raw CartView type, so generic callbacks such as onSuccess and
 * onItemPositionClick take Object. Almost every method is final, so a subclass cannot change it.
 */
package com.app.pepperfry.cart.contract;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.data.model.CouponResponse;
import com.app.pepperfry.data.model.InventoryError;
import com.app.pepperfry.data.request.ItemSelection;

public class EmptyCartView implements CartView {

    /**
     * Returning false tells the TextView the editor action was not consumed, so the platform still
     * applies its default handling for that action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public final void onItemCount(int count) {

    }

    @Override
    public final void updateItem(int position, ItemSelection object) {

    }

    @Override
    public final void onItemPositionClick(int position, Object result) {

    }

    @Override
    public final void setItemText(int currentPosition, String result) {

    }

    @Override
    public final void showFragment(Fragment fragment) {

    }

    @Override
    public final void navigateToCheckout(ServiceabilityAlert serviceabilityAlert) {

    }

    @Override
    public final void showCoupon(CouponResponse coupon) {

    }

    @Override
    public final void updateCartItem(CartResponse cartResponse, boolean isDeleted) {

    }

    @Override
    public final void showCouponResponse(CouponResponse couponResponse) {

    }

    @Override
    public final void showSummary(InventoryError inventoryError) {

    }

    /**
     * Accepts any result, null included, and ignores it; with the raw interface type no cast or
     * type check happens here.
     */
    @Override
    public final void onSuccess(Object result) {

    }


    @Override
    public final void showDialogMessage(String message, String details) {

    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void onPositionChanged(int position) {
    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void onStart2() {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showEmptyCart() {

    }

    @Override
    public final void showPrice(String price) {

    }

    @Override
    public final void hideCart() {

    }

    @Override
    public final void showWarning(String warning) {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void showRemark(String remark) {

    }

    /**
     * Unlike the other callbacks, showLoader is not final. It is the one method a subclass may
     * override, for example to show a spinner while everything else stays silent.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public final void onError(String msg) {

    }

    @Override
    public final void dismissLoader() {

    }

    @Override
    public final void showError(String msg) {

    }

    @Override
    public final void onCartUpdated() {

    }

    @Override
    public final void onTitleChanged(String title) {

    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void onMessage(String message) {

    }

    @Override
    public final void hideLoader() {

    }

    @Override
    public final void reload() {

    }
}
