package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;

import java.util.ArrayList;

/**
 * Contract between the order screens, their adapters and the order presenters.
 */
public interface OrderActions {

    /**
     * Actions an order row or order details screen hands to its screen, and the results the
     * presenters report back; T is the data type the screen works with.
     */
    interface OrderActionCallback<T> extends BaseView {

        void onCancelItem(OrderDetails order, OrderItem item);

        void onCancelItemClicked(OrderDetails order, OrderItem item);

        void onContributorsClicked(ArrayList<String> contributors);

        void onOrderAgainClicked(OrderDetails order);

        void onOrderUpdated(OrderDetails order);

        void showOrders(Object data);

        void showMessage(String message);

        void showError(int messageRes);
    }
}
