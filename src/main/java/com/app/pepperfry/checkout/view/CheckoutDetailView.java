/*
 * View contract for checkout OrderData listings, adding a callback that decides how to return
 * toward the cart.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.common.mvp.ListingView;

public interface CheckoutDetailView extends ListingView<OrderData> {

    void handleCartNavigation(boolean isOOS);
}
