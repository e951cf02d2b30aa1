/*
 * Butter Knife binding for OrdersAdapter.OrdersHeaderViewHolder. It assigns the total text, filter
 * spinner, know-more text and divider line from the row view. It also installs a click listener on
 * tvKnowMore that calls the holder's onKnowMoreClicked. The know-more view is kept in
 * knowMoreView. unbind nulls the four holder fields and the target, and it throws if run twice.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrdersAdapter$OrdersHeaderViewHolder_ViewBinding implements Unbinder {
    private OrdersAdapter.OrdersHeaderViewHolder target;

    /**
     * Holds the tvKnowMore view that received the click listener below.
     */
    private View knowMoreView;

    public OrdersAdapter$OrdersHeaderViewHolder_ViewBinding(OrdersAdapter.OrdersHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        target.orderTotalHeaders = Utils.findRequiredViewAsType(source, R.id.orders_total_header, "field 'orderTotalHeaders'", TextView.class);
        target.orderSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'orderSpinner'", Spinner.class);
        // One lookup serves both the field and the click handler, so its error message names both.
        view = Utils.findRequiredView(source, R.id.tvKnowMore, "field 'tvKnowMore' and method 'onKnowMoreClicked'");
        target.tvKnowMore = Utils.castView(view, R.id.tvKnowMore, "field 'tvKnowMore'", TextView.class);
        knowMoreView = view;
        // Butter Knife's debouncing listener drops extra clicks that arrive before the first click
        // has been handled, so fast repeated taps open the know-more page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowMoreClicked(p0);
            }
        });
        // Assigned as a plain View with no cast, because the holder only changes its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        OrdersAdapter.OrdersHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTotalHeaders = null;
        target.orderSpinner = null;
        target.tvKnowMore = null;
        target.line = null;
    }
}
