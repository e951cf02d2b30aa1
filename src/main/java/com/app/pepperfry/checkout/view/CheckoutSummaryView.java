/*
 * BaseView contract that receives a TopBanks list for the checkout details, or an error string.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.checkout.model.TopBanks;
import com.app.pepperfry.common.mvp.BaseView;

public interface CheckoutSummaryView extends BaseView {

    void showCheckoutDetails(TopBanks bankList);

    void showMessage(String error);
}
