/*
 * Declares the order-placement contract: the presenter posts the order details as a string, and
 * the view receives the decoded GiftCardEvent.
 */
package com.app.pepperfry.checkout.order;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ListingView;
import com.app.pepperfry.data.api.model.GiftCardEvent;

public interface ProcessOrderContract {

    abstract class ProcessOrderBasePresenter extends BasePresenter<ProcessOrderView> {
        public abstract void placeOrder(String orderdetails);
    }

    interface ProcessOrderView<T> extends ListingView<T> {
        void showOrder(GiftCardEvent orderDetails);
    }
}
