/*
 * Finds the order-failure screen's views inside a given root view and stores them in the fields of
 * an OrderStatusFragment.OrderCancelledView. unbind later sets those fields back to null. The
 * binding keeps a reference to its target until unbind runs, and calling unbind a second time
 * throws.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderStatusFragment$OrderCancelledView_ViewBinding implements Unbinder {

    private OrderStatusFragment.OrderCancelledView target;


    /**
     * Each lookup throws, naming the field, if its id is missing or the view is not a TextView, so
     * the layout must contain all five ids.
     */
    public OrderStatusFragment$OrderCancelledView_ViewBinding(OrderStatusFragment.OrderCancelledView target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'toolbarTitle'", TextView.class);
        target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'toolbarSubTitle'", TextView.class);
        target.unsuccessfulTxt = Utils.findRequiredViewAsType(source, R.id.unsuccessfulTxt, "field 'unsuccessfulTxt'", TextView.class);
        target.retryMessage = Utils.findRequiredViewAsType(source, R.id.retryMessage, "field 'retryMessage'", TextView.class);
        target.placeOrderAgain = Utils.findRequiredViewAsType(source, R.id.placeOrderAgain, "field 'placeOrderAgain'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStatusFragment.OrderCancelledView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any repeated call fails at the check
        // above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarSubTitle = null;
        target.unsuccessfulTxt = null;
        target.retryMessage = null;
        target.placeOrderAgain = null;
    }
}
