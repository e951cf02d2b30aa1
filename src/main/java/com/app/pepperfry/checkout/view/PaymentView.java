/*
 * ExtendedView contract for a payment screen. Its callbacks take an OrderResponse for the shipping
 * or billing address and an OrderListResponse for the payment list, and it has a pair of show and
 * hide loading calls.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.common.mvp.ExtendedView;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.OrderListResponse;

public interface PaymentView extends ExtendedView {
    void showShippingAddress(OrderResponse orderResponse);

    void showPaymentList(OrderListResponse orderListResponse);

    void showBillingAddress(OrderResponse orderResponse);

    void showLoading();

    void hideLoading();
}
