/*
 * Connects OrderDetailsFragment's annotated view fields to the views of its inflated layout, and
 * later disconnects them. The constructor looks up all eighteen ids in the source view and writes
 * each view into the matching fragment field. unbind writes null into the same fields and may run
 * only once per binding.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private OrderDetailsFragment target;

  /**
   * Each lookup throws, naming the field in its message, when the id is missing from source or the
   * view is not of the given class. So the layout must contain every id below with the listed
   * type.
   */
  public OrderDetailsFragment_ViewBinding(OrderDetailsFragment target, View source) {
    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.orderDetailsTotalPaid = Utils.findRequiredViewAsType(source, R.id.order_details_total_paid, "field 'orderDetailsTotalPaid'", TextView.class);
    target.orderDetailsOrderAgain = Utils.findRequiredViewAsType(source, R.id.order_details_order_again, "field 'orderDetailsOrderAgain'", Button.class);
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", RecyclerView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.txt_order_created_at, "field 'createdAt'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.customerAddress = Utils.findRequiredViewAsType(source, R.id.cusomer_address, "field 'customerAddress'", TextView.class);
    target.txtBillingAddress = Utils.findRequiredViewAsType(source, R.id.billing_address, "field 'txtBillingAddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shippingArrow = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'shippingArrow'", ImageView.class);
    target.billingArrow = Utils.findRequiredViewAsType(source, R.id.arrow_image_2, "field 'billingArrow'", ImageView.class);
    target.tvShippingAddressLable = Utils.findRequiredViewAsType(source, R.id.tvShippingAddressLable, "field 'tvShippingAddressLable'", TextView.class);
    target.tvBillingAddressLable = Utils.findRequiredViewAsType(source, R.id.tvBillingAddressLable, "field 'tvBillingAddressLable'", TextView.class);
    target.imvArrowDown = Utils.findRequiredViewAsType(source, R.id.imvArrowDown, "field 'imvArrowDown'", ImageView.class);
    target.tvCostBreakup = Utils.findRequiredViewAsType(source, R.id.tvCostBreakup, "field 'tvCostBreakup'", TextView.class);
    target.tvContributorsName = Utils.findRequiredViewAsType(source, R.id.tvContributorsName, "field 'tvContributorsName'", TextView.class);
    target.tvRegistryNote = Utils.findRequiredViewAsType(source, R.id.tvRegistryNote, "field 'tvRegistryNote'", TextView.class);
  }

  /**
   * Call this only after the fragment stops using its views, since every bound field becomes null.
   */
  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call fails the check above.
    this.target = null;

    target.scroll = null;
    target.orderDetailsTotalPaid = null;
    target.orderDetailsOrderAgain = null;
    target.rvOrderDetails = null;
    target.orderStatus = null;
    target.createdAt = null;
    target.orderId = null;
    target.customerAddress = null;
    target.txtBillingAddress = null;
    target.toolbar = null;
    target.shippingArrow = null;
    target.billingArrow = null;
    target.tvShippingAddressLable = null;
    target.tvBillingAddressLable = null;
    target.imvArrowDown = null;
    target.tvCostBreakup = null;
    target.tvContributorsName = null;
    target.tvRegistryNote = null;
  }
}
