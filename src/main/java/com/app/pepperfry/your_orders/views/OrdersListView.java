/*
 * Data view that receives a list of form fields and a text error.
 */
package com.app.pepperfry.your_orders.views;

import java.util.ArrayList;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.your_orders.returns.FormField;

public interface OrdersListView extends DataView<ArrayList<FormField>> {
    void showError(String error);
}
