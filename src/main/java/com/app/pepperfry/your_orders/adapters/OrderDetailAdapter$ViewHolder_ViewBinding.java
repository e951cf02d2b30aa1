/*
 * Wires the views of one order-detail card to the fields of an OrderDetailAdapter.ViewHolder, and
 * later releases them. The constructor finds twenty-three views in the given root by resource id
 * and stores each one on the holder. Most are checked against a widget class, while the two
 * separators are taken as plain Views. unbind nulls every one of those fields. It must follow
 * construction and may run only once.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Refers to the bound holder until unbind; null after that, which is how a repeated unbind is
     * detected.
     */
    private OrderDetailAdapter.ViewHolder target;

    /**
     * Every lookup is required. A missing id, or a view whose class does not match, fails with an
     * error that quotes the field text given. So the inflated layout must contain all twenty-three
     * ids, with the matching classes.
     */
    public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target, View view) {
        this.target = target;
        target.itemImage = Utils.findRequiredViewAsType(view, R.id.account_order_item_image, "field 'itemImage'", ImageView.class);
        target.txtOrderSku = Utils.findRequiredViewAsType(view, R.id.order_sku, "field 'txtOrderSku'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(view, R.id.item_status, "field 'itemStatus'", TextView.class);
        target.itemName = Utils.findRequiredViewAsType(view, R.id.item_name, "field 'itemName'", TextView.class);
        // These targets are checked as PfTextView, not TextView. A plain TextView under this id
        // would fail, and the adapter relies on the subclass for setDrawableTop.
        target.tvRequestInvoice = Utils.findRequiredViewAsType(view, R.id.tvRequestInvoice, "field 'tvRequestInvoice'", PfTextView.class);
        target.orderQty = Utils.findRequiredViewAsType(view, R.id.order_quentity, "field 'orderQty'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(view, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.tvTrackItem = Utils.findRequiredViewAsType(view, R.id.tvTrackItem, "field 'tvTrackItem'", PfTextView.class);
        target.tvReturnItem = Utils.findRequiredViewAsType(view, R.id.tvReturnItem, "field 'tvReturnItem'", PfTextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(view, R.id.tvFeedback, "field 'tvFeedback'", PfTextView.class);
        target.tvItemStatusInfo = Utils.findRequiredViewAsType(view, R.id.item_status_info, "field 'tvItemStatusInfo'", TextView.class);
        target.tvReturnStatement = Utils.findRequiredViewAsType(view, R.id.tvReturnStatement, "field 'tvReturnStatement'", TextView.class);
        target.tvReasonForReturn = Utils.findRequiredViewAsType(view, R.id.tvReasonForReturn, "field 'tvReasonForReturn'", TextView.class);
        target.tvReturnReason = Utils.findRequiredViewAsType(view, R.id.tvReturnReason, "field 'tvReturnReason'", TextView.class);
        // No class check here: separators are only shown or hidden, so any View with this id will
        // do.
        target.separator = Utils.findRequiredView(view, R.id.separator, "field 'separator'");
        target.separator1 = Utils.findRequiredView(view, R.id.separator1, "field 'separator1'");
        target.tagRental = Utils.findRequiredViewAsType(view, R.id.tag_rental, "field 'tagRental'", TextView.class);
        target.labelTenure = Utils.findRequiredViewAsType(view, R.id.label_tenure, "field 'labelTenure'", TextView.class);
        target.tvTenure = Utils.findRequiredViewAsType(view, R.id.tv_tenure, "field 'tvTenure'", TextView.class);
        target.labelRentalPeriod = Utils.findRequiredViewAsType(view, R.id.label_rental_period, "field 'labelRentalPeriod'", TextView.class);
        target.tvRentalPeriod = Utils.findRequiredViewAsType(view, R.id.tv_rental_period, "field 'tvRentalPeriod'", TextView.class);
        target.b2bTag = Utils.findRequiredViewAsType(view, R.id.tag_b2b, "field 'b2bTag'", PfTextView.class);
        target.tvBookInstallation = Utils.findRequiredViewAsType(view, R.id.tvBookInstallation, "field 'tvBookInstallation'", PfTextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailAdapter.ViewHolder target = this.target;
        // A second unbind reaches this point and throws, so the pairing is one bind to one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so a failure while
        // clearing still leaves this binding marked as cleared.
        this.target = null;
        target.itemImage = null;
        target.txtOrderSku = null;
        target.itemStatus = null;
        target.itemName = null;
        target.tvRequestInvoice = null;
        target.orderQty = null;
        target.orderPrice = null;
        target.tvTrackItem = null;
        target.tvReturnItem = null;
        target.tvFeedback = null;
        target.tvItemStatusInfo = null;
        target.tvReturnStatement = null;
        target.tvReasonForReturn = null;
        target.tvReturnReason = null;
        target.separator = null;
        target.separator1 = null;
        target.tagRental = null;
        target.labelTenure = null;
        target.tvTenure = null;
        target.labelRentalPeriod = null;
        target.tvRentalPeriod = null;
        target.b2bTag = null;
        target.tvBookInstallation = null;
    }
}
