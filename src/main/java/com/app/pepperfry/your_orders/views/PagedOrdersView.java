/*
 * Callback for paged orders: page selection, removal counts, reload requests and load completion.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.your_orders.base.OrderActions;

public interface PagedOrdersView<T> extends OrderActions.OrderActionCallback<T> {

    void onPageSelected(int position);

    void onItemRemoved(int count);

    void onReloadRequested();

    void onLoadFinished();
}
