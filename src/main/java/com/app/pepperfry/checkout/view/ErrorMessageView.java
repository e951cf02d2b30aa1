/*
 * DataView contract that adds one callback taking an error message string.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.common.mvp.DataView;

public interface ErrorMessageView extends DataView {
    void showError(String message);
}
