/*
 * Binds the six views of a CheckoutSuccessAdapter.ViewHolder: the item image, ship date, rental
 * tag and tenure, delivery label and B2B tag. The constructor finds each required id in the row
 * and casts it to the field type. unbind nulls every field and the target, and a repeated call
 * throws. Together they hold references to the row's views only between binding and unbinding.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CheckoutSuccessAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CheckoutSuccessAdapter.ViewHolder target;

    public CheckoutSuccessAdapter$ViewHolder_ViewBinding(CheckoutSuccessAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.itemImage = Utils.findRequiredViewAsType(view, R.id.order_success_item_image, "field 'itemImage'", ImageView.class);
        viewHolder.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        viewHolder.tagRental = Utils.findRequiredViewAsType(view, R.id.tag_rental, "field 'tagRental'", TextView.class);
        viewHolder.tvTenure = Utils.findRequiredViewAsType(view, R.id.rental_tenure, "field 'tvTenure'", TextView.class);
        // Two of the six views are PfTextView rather than plain TextView, so their layout ids must
        // inflate to that widget type or the cast check fails.
        viewHolder.deliveryBy = Utils.findRequiredViewAsType(view, R.id.deliveryBy, "field 'deliveryBy'", PfTextView.class);
        viewHolder.tagB2b = Utils.findRequiredViewAsType(view, R.id.tag_b2b, "field 'tagB2b'", PfTextView.class);
    }

    @Override
    public void unbind() {
        CheckoutSuccessAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.itemImage = null;
            viewHolder.txtDate = null;
            viewHolder.tagRental = null;
            viewHolder.tvTenure = null;
            viewHolder.deliveryBy = null;
            viewHolder.tagB2b = null;
            return;
        }
        // Thrown when unbind is called a second time, since the first call nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
