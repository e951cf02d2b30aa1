/*
 * Butter Knife binding for OrdersAdapter.OrderSingleViewHolder. The constructor finds five views
 * in the row view by id and assigns them to the holder's fields: the date, id and status texts,
 * the nested RecyclerView and the order-again button. Each lookup must find a view of the stated
 * type. unbind nulls the same five fields and the target, and it can run only once.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrdersAdapter$OrderSingleViewHolder_ViewBinding implements Unbinder {
    private OrdersAdapter.OrderSingleViewHolder target;

    public OrdersAdapter$OrderSingleViewHolder_ViewBinding(OrdersAdapter.OrderSingleViewHolder target, View source) {
        this.target = target;

        // Each call throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so binding stops at the first mismatch.
        target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", TextView.class);
        target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
        target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.btnOrderAgain = Utils.findRequiredViewAsType(source, R.id.order_order_again, "field 'btnOrderAgain'", Button.class);
    }

    @Override
    public void unbind() {
        OrdersAdapter.OrderSingleViewHolder target = this.target;
        // Clearing target first makes any later unbind throw instead of writing to a holder that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrderDate = null;
        target.textOrderId = null;
        target.textOrderStatus = null;
        target.recyclerView = null;
        target.btnOrderAgain = null;
    }
}
