/*
 * Voucher screen operations: reload, show an error message and hide the loader.
 */
package com.app.pepperfry.voucher;

import com.app.pepperfry.common.mvp.BaseView;

public interface VoucherView extends BaseView {
    void reload();

    void showError(String message);

    void hideLoader();
}
