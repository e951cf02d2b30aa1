package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.common.mvp.ExtendedView;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.your_orders.cancellation.CancellationPayload;
import com.app.pepperfry.your_orders.model.cancellation.CancellationSuccess;

import java.util.ArrayList;

/**
 * Contract between the order screens, their adapters and the order presenters.
 */
public interface OrderActions {

    /**
     * Actions an order row or order details screen hands to its screen, and the results the
     * presenters report back; T is the data type the screen works with.
     */
    interface OrderActionCallback<T> extends ExtendedView {

        void onCancelItem(OrderDetails order, OrderItem item);

        void showContributors(ArrayList contributors);

        void onOrderAgainClicked(OrderDetails order);

        void onOrderUpdated(OrderDetails order);

        void onOrdersLoaded(Object data);

        void onErrorMessage(String message);

        void onNetworkError();

        /** The cancellation reasons and refund choices the server offers for an item. */
        void onCancellationLoaded(OrderDetails order, OrderItem item, CancellationPayload payload);

        void onItemCancelled(CancellationSuccess success);
    }
}
