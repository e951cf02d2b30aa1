/*
 * Binds the pending screen's message field and sends debounced taps on the home button to
 * onHomeClick. unbind clears the message field and refuses to run twice.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderPendingFragment_ViewBinding implements Unbinder {

    private OrderPendingFragment target;

    private View btnHomeView;

    public OrderPendingFragment_ViewBinding(OrderPendingFragment orderPendingFragment, View view) {
        this.target = orderPendingFragment;
        orderPendingFragment.msg3Txt = Utils.findRequiredViewAsType(view, R.id.order_pending_msg3, "field 'msg3Txt'", TextView.class);

        // The button is looked up only to attach its click handler, so no field on the fragment
        // holds it.
        View homeButton = Utils.findRequiredView(view, R.id.btnHome, "method 'onHomeClick'");
        this.btnHomeView = homeButton;
        btnHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                orderPendingFragment.onHomeClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPendingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg3Txt = null;
    }
}
