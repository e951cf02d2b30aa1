/*
 * Butter Knife binding for OrdersAdapter.OrdersMultipleViewHolder, the holder used for every order
 * row. The constructor finds seven views in the row view and assigns them to the holder's fields.
 * These are the date, id, status and replacement texts, the nested RecyclerView, the order-again
 * button and the contributors text. The holder's constructor uses btnOrderAgain,
 * tvContributorsName and recyclerView right after this binding, so all three must resolve here.
 * unbind nulls all seven fields and the target, and a second call throws.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrdersAdapter$OrdersMultipleViewHolder_ViewBinding implements Unbinder {
    private OrdersAdapter.OrdersMultipleViewHolder target;

    public OrdersAdapter$OrdersMultipleViewHolder_ViewBinding(OrdersAdapter.OrdersMultipleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming its field when the id is absent or the view has
        // another type, so a layout without any one of these seven views cannot create an order
        // row.
        target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", TextView.class);
        target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
        target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
        target.tvOrderReplacement = Utils.findRequiredViewAsType(source, R.id.tvOrderReplacement, "field 'tvOrderReplacement'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.btnOrderAgain = Utils.findRequiredViewAsType(source, R.id.order_order_again, "field 'btnOrderAgain'", Button.class);
        target.tvContributorsName = Utils.findRequiredViewAsType(source, R.id.tvContributorsName, "field 'tvContributorsName'", TextView.class);
    }

    @Override
    public void unbind() {
        OrdersAdapter.OrdersMultipleViewHolder target = this.target;
        // The target is read into a local variable and the field is cleared before the holder's
        // views are released, which marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrderDate = null;
        target.textOrderId = null;
        target.textOrderStatus = null;
        target.tvOrderReplacement = null;
        target.recyclerView = null;
        target.btnOrderAgain = null;
        target.tvContributorsName = null;
    }
}
