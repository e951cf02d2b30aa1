/*
 * Butter Knife binding for OrdersAdapter.ErrorPageViewHolder. It looks up tvNoData in the row view
 * and stores it on the holder, and unbind clears that reference and the target.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrdersAdapter$ErrorPageViewHolder_ViewBinding implements Unbinder {
    private OrdersAdapter.ErrorPageViewHolder target;

    public OrdersAdapter$ErrorPageViewHolder_ViewBinding(OrdersAdapter.ErrorPageViewHolder target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the layout has no tvNoData or if
        // that view is not a TextView.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        OrdersAdapter.ErrorPageViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
    }
}
