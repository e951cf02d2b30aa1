/*
 * Binds the order item view holder's fields to views in its row, and clears them again on unbind.
 * The constructor finds each field by view ID in source. Most use required lookups, which fail if
 * the view is absent. tvSkuId, tvInitiateReturn, tvReturnEligibilityStatus and tvCancelItem use
 * optional lookups and stay null when the inflated layout lacks them. unbind() nulls the same
 * fields and drops the stored holder.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class OrderHorizontalImageAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private OrderHorizontalImageAdapter.HorizontalViewHolder target;

    public OrderHorizontalImageAdapter$HorizontalViewHolder_ViewBinding(OrderHorizontalImageAdapter.HorizontalViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
        target.tvSkuId = Utils.findOptionalViewAsType(source, R.id.tvSkuId, "field 'tvSkuId'", TextView.class);
        target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
        target.tvItemStatusInfo = Utils.findRequiredViewAsType(source, R.id.tvItemStatusInfo, "field 'tvItemStatusInfo'", TextView.class);
        target.linItemStatus = Utils.findRequiredViewAsType(source, R.id.linItemStatus, "field 'linItemStatus'", LinearLayout.class);
        target.tvTrackItem = Utils.findRequiredViewAsType(source, R.id.tvTrackItem, "field 'tvTrackItem'", TextView.class);
        target.tagRental = Utils.findRequiredViewAsType(source, R.id.tag_rental, "field 'tagRental'", TextView.class);
        target.tvInitiateReturn = Utils.findOptionalViewAsType(source, R.id.tvInitiateReturn, "field 'tvInitiateReturn'", TextView.class);
        target.tvReturnEligibilityStatus = Utils.findOptionalViewAsType(source, R.id.tvReturnEligibilityStatus, "field 'tvReturnEligibilityStatus'", TextView.class);
        target.tvCancelItem = Utils.findOptionalViewAsType(source, R.id.tvCancelItem, "field 'tvCancelItem'", PfTextView.class);
        target.b2bTag = Utils.findRequiredViewAsType(source, R.id.tag_b2b, "field 'b2bTag'", PfTextView.class);
    }

    public void unbind() {
        OrderHorizontalImageAdapter.HorizontalViewHolder target = this.target;
        // A second unbind on the same binding throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a later failure leaves
        // the binding marked as cleared.
        this.target = null;

        target.imageView = null;
        target.tvSkuId = null;
        target.tvItemStatus = null;
        target.tvItemStatusInfo = null;
        target.linItemStatus = null;
        target.tvTrackItem = null;
        target.tagRental = null;
        target.tvInitiateReturn = null;
        target.tvReturnEligibilityStatus = null;
        target.tvCancelItem = null;
        target.b2bTag = null;
    }
}
