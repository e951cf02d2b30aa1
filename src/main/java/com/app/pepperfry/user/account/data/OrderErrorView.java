/*
 * Adds an order-specific error message callback to the untyped DataView contract.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.common.mvp.DataView;

public interface OrderErrorView extends DataView {

    void showOrderError(String message);
}
