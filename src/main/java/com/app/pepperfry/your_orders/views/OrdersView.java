/*
 * Callback for an orders list: row clicks and load-more or list-change events.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.your_orders.base.OrderActions;

public interface OrdersView<T> extends OrderActions.OrderActionCallback<T> {

    void onOrderClicked(int position);

    void onLoadMore();

    void onListChanged();
}
