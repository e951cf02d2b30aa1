/*
 * Adds one callback, showError, to the untyped DataView contract.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.common.mvp.DataView;

public interface ErrorView extends DataView {

    void showError(String error);
}
