/*
 * Presenter for the voucher screen built on BasePresenter. It attaches its view on construction.
 * Both saved responses and server errors are reported by hiding the loader and then calling
 * showError. parseResponse accepts every response without reading it.
 */
package com.app.pepperfry.voucher;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

public final class VoucherPresenter extends BasePresenter<VoucherView> {
    public VoucherPresenter(VoucherView voucherView) {
        setView(voucherView);
    }

    @Override
    public final boolean parseResponse(ApiResponse apiResponse) throws JsonParseException {
        return true;
    }

    @Override
    public final void saveResponse(ApiResponse apiResponse) {
        // The attachment check makes callbacks that arrive after the view is detached do nothing.
        if (isViewAttached()) {
            this.view.hideLoader();
            // The string shown is the response's url field.
            this.view.showError(apiResponse.url);
        }
    }

    @Override
    public final void reportServerError(int code, Throwable throwable, int status, String message) {
        if (isViewAttached()) {
            this.view.hideLoader();
            // Only the message is shown; code, status and throwable are not used here.
            this.view.showError(message);
        }
    }

    @Override
    public final void refresh() {
        this.view = null;
    }
}
