/*
 * Finds the order-success screen's views inside a given root view and stores them in the fields of
 * an OrderStatusFragment.OrderConfirmedView. These are ten TextViews and the RecyclerView that
 * lists the ordered items. unbind sets every one of those fields to null and drops the target, so
 * calling it twice throws IllegalStateException.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderStatusFragment$OrderConfirmedView_ViewBinding implements Unbinder {

    private OrderStatusFragment.OrderConfirmedView target;


    /**
     * title_txt and sub_text are the same ids the failure binding uses. Each of the eleven ids
     * must exist in the layout with the requested type, or the lookup throws an exception naming
     * the field. That makes a layout change fail at bind time rather than later with a null field.
     */
    public OrderStatusFragment$OrderConfirmedView_ViewBinding(OrderStatusFragment.OrderConfirmedView target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'toolbarTitle'", TextView.class);
        target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'toolbarSubTitle'", TextView.class);
        target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.orderIdTxt, "field 'orderIdTxt'", TextView.class);
        target.totalItemTxt = Utils.findRequiredViewAsType(source, R.id.totalItemTxt, "field 'totalItemTxt'", TextView.class);
        target.tvSubTextHeader = Utils.findRequiredViewAsType(source, R.id.tvSubTextHeader, "field 'tvSubTextHeader'", TextView.class);
        target.tvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tvSuccessMsg, "field 'tvSuccessMsg'", TextView.class);
        target.rvCartItems = Utils.findRequiredViewAsType(source, R.id.rvCartItems, "field 'rvCartItems'", RecyclerView.class);
        target.txtViewDetails = Utils.findRequiredViewAsType(source, R.id.txtViewDetails, "field 'txtViewDetails'", TextView.class);
        target.labelImp = Utils.findRequiredViewAsType(source, R.id.labelImp, "field 'labelImp'", TextView.class);
        target.tvCbHeading = Utils.findRequiredViewAsType(source, R.id.tvCbHeading, "field 'tvCbHeading'", TextView.class);
        target.tvCbContent = Utils.findRequiredViewAsType(source, R.id.tvCbContent, "field 'tvCbContent'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStatusFragment.OrderConfirmedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a second unbind hits the check
        // above instead of touching the view holder again.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarSubTitle = null;
        target.orderIdTxt = null;
        target.totalItemTxt = null;
        target.tvSubTextHeader = null;
        target.tvSuccessMsg = null;
        target.rvCartItems = null;
        target.txtViewDetails = null;
        target.labelImp = null;
        target.tvCbHeading = null;
        target.tvCbContent = null;
    }
}
