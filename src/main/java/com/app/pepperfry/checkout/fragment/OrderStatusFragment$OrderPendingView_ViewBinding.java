/*
 * Binds the single pending-message TextView of OrderStatusFragment.OrderPendingView from a root
 * view and nulls it on unbind; unbinding twice throws IllegalStateException.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderStatusFragment$OrderPendingView_ViewBinding implements Unbinder {

    private OrderStatusFragment.OrderPendingView target;


    public OrderStatusFragment$OrderPendingView_ViewBinding(OrderStatusFragment.OrderPendingView target, View source) {
        this.target = target;
        // The layout must contain order_pending_msg3 as a TextView, or binding throws.
        target.msg3Txt = Utils.findRequiredViewAsType(source, R.id.order_pending_msg3, "field 'msg3Txt'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStatusFragment.OrderPendingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg3Txt = null;
    }
}
