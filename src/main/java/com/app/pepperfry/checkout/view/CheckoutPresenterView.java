/*
 * ExtendedView contract with two callbacks: one takes a loaded OrderData, the other an error
 * message string.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.common.mvp.ExtendedView;

public interface CheckoutPresenterView extends ExtendedView {
     void showCheckout(OrderData orderData);
     void showErrorMessage(String error_message);
}
