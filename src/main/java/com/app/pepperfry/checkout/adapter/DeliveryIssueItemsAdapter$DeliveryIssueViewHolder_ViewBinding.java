/*
 * Binds the four views of a DeliveryIssueItemsAdapter.DeliveryIssueViewHolder: the thumbnail,
 * name, price and discount. The constructor finds each required id in the row and casts it to the
 * field type. unbind nulls all four fields and the target, and a second call throws.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class DeliveryIssueItemsAdapter$DeliveryIssueViewHolder_ViewBinding implements Unbinder {
    private DeliveryIssueItemsAdapter.DeliveryIssueViewHolder target;

    public DeliveryIssueItemsAdapter$DeliveryIssueViewHolder_ViewBinding(DeliveryIssueItemsAdapter.DeliveryIssueViewHolder deliveryIssueViewHolder, View view) {
        this.target = deliveryIssueViewHolder;
        // The ivThumbnail id fills the holder field itemIcon, so the id and the field name differ
        // here.
        deliveryIssueViewHolder.itemIcon = Utils.findRequiredViewAsType(view, R.id.ivThumbnail, "field 'itemIcon'", ImageView.class);
        deliveryIssueViewHolder.itemTxt = Utils.findRequiredViewAsType(view, R.id.itemTxt, "field 'itemTxt'", TextView.class);
        deliveryIssueViewHolder.priceTxt = Utils.findRequiredViewAsType(view, R.id.priceTxt, "field 'priceTxt'", TextView.class);
        deliveryIssueViewHolder.discountTxt = Utils.findRequiredViewAsType(view, R.id.discountTxt, "field 'discountTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryIssueItemsAdapter.DeliveryIssueViewHolder deliveryIssueViewHolder = this.target;
        if (deliveryIssueViewHolder != null) {
            this.target = null;
            deliveryIssueViewHolder.itemIcon = null;
            deliveryIssueViewHolder.itemTxt = null;
            deliveryIssueViewHolder.priceTxt = null;
            deliveryIssueViewHolder.discountTxt = null;
            return;
        }
        // Thrown on a repeated unbind because target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
