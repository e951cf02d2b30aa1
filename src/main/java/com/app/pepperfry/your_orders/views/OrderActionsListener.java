/*
 * Callback for order-item actions, typed to item responses, adding item clicks, status-update
 * results and plain messages.
 */
package com.app.pepperfry.your_orders.views;

import android.view.View;

import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;
import com.app.pepperfry.your_orders.base.OrderActions;

public interface OrderActionsListener
        extends OrderActions.OrderActionCallback<ItemResponseModel> {
    /**
     * Gives the clicked view, its order and the row position.
     */
    void onOrderItemClicked(View view, OrderDetails order, int position);

    /**
     * isSuccess tells whether the status change for the item went through.
     */
    void onOrderStatusUpdated(OrderItem orderItem, boolean isSuccess);

    void onOrderMessage(String errorMessage);
}
