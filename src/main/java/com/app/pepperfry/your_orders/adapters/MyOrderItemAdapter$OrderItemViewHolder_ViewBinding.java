/*
 * Wires the views of one order-item card to the fields of a
 * MyOrderItemAdapter.OrderItemViewHolder, and later releases them. The constructor finds each of
 * the ten views in the given root view by resource id, checks its class and stores it on the
 * holder. unbind nulls those same fields so the holder no longer refers to the views. The
 * constructor runs first and unbind may run once after it.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class MyOrderItemAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Refers to the bound holder from construction until unbind; null means the bindings are
     * already cleared.
     */
    private MyOrderItemAdapter.OrderItemViewHolder target;

    /**
     * Every lookup here is required. If a view is missing from source, or is not of the class
     * named, the lookup fails with an error that quotes the field text given. So the inflated
     * layout must contain all ten ids.
     */
    public MyOrderItemAdapter$OrderItemViewHolder_ViewBinding(MyOrderItemAdapter.OrderItemViewHolder target, View source) {
        this.target = target;
        target.orderItemImage = Utils.findRequiredViewAsType(source, R.id.order_item_image, "field 'orderItemImage'", ImageView.class);
        target.buttonOrderReturn = Utils.findRequiredViewAsType(source, R.id.order_return_item, "field 'buttonOrderReturn'", Button.class);
        target.buttonOrderTrackItem = Utils.findRequiredViewAsType(source, R.id.order_track_item, "field 'buttonOrderTrackItem'", Button.class);
        target.layoutItemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'layoutItemCard'", RelativeLayout.class);
        target.layoutIsOrderFailed = Utils.findRequiredViewAsType(source, R.id.layout_is_order_failed, "field 'layoutIsOrderFailed'", LinearLayout.class);
        target.orderItemStatus = Utils.findRequiredViewAsType(source, R.id.order_item_status, "field 'orderItemStatus'", TextView.class);
        target.orderItemCreatedAt = Utils.findRequiredViewAsType(source, R.id.order_item_createdAt, "field 'orderItemCreatedAt'", TextView.class);
        target.txtOrderAppStatus = Utils.findRequiredViewAsType(source, R.id.order_app_status, "field 'txtOrderAppStatus'", TextView.class);
        target.txtOrderFailedMsg = Utils.findRequiredViewAsType(source, R.id.order_failed_message, "field 'txtOrderFailedMsg'", TextView.class);
        target.layoutReturnOrTrackOrder = Utils.findRequiredViewAsType(source, R.id.layout_return_or_track_order, "field 'layoutReturnOrTrackOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderItemAdapter.OrderItemViewHolder target = this.target;
        // A second call to unbind ends here and throws, rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.orderItemImage = null;
        target.buttonOrderReturn = null;
        target.buttonOrderTrackItem = null;
        target.layoutItemCard = null;
        target.layoutIsOrderFailed = null;
        target.orderItemStatus = null;
        target.orderItemCreatedAt = null;
        target.txtOrderAppStatus = null;
        target.txtOrderFailedMsg = null;
        target.layoutReturnOrTrackOrder = null;
    }
}
