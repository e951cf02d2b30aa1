/*
 * Binds the fragment's ViewStub field from its root view and clears it on unbind; the stub must
 * exist in the layout, and a second unbind throws IllegalStateException.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderStatusFragment_ViewBinding implements Unbinder {

    private OrderStatusFragment target;


    public OrderStatusFragment_ViewBinding(final OrderStatusFragment target, View source) {
        this.target = target;
        target.vsStatus = Utils.findRequiredViewAsType(source, R.id.vsStatus, "field 'vsStatus'", ViewStub.class);
    }

    @Override
    public void unbind() {
        OrderStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vsStatus = null;
    }
}
