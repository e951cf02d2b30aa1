/*
 * Binds the three views of a PaymentListAdapter.PaymentListViewHolder, which are the category
 * name, help icon and badge image. The constructor finds each required id in the row. unbind nulls
 * them and the target, and a repeated unbind throws.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PaymentListAdapter$PaymentListViewHolder_ViewBinding implements Unbinder {
    private PaymentListAdapter.PaymentListViewHolder target;

    public PaymentListAdapter$PaymentListViewHolder_ViewBinding(PaymentListAdapter.PaymentListViewHolder paymentListViewHolder, View view) {
        this.target = paymentListViewHolder;
        paymentListViewHolder.paymentCategoryName = Utils.findRequiredViewAsType(view, R.id.paymentCategoryName, "field 'paymentCategoryName'", TextView.class);
        // The help icon is found as a plain View with no cast, since the holder only needs it for
        // visibility and clicks.
        paymentListViewHolder.helpIcon = Utils.findRequiredView(view, R.id.helpIcon, "field 'helpIcon'");
        paymentListViewHolder.ivBatch = Utils.findRequiredViewAsType(view, R.id.ivBatch, "field 'ivBatch'", ImageView.class);
    }

    @Override
    public void unbind() {
        PaymentListAdapter.PaymentListViewHolder paymentListViewHolder = this.target;
        if (paymentListViewHolder != null) {
            this.target = null;
            paymentListViewHolder.paymentCategoryName = null;
            paymentListViewHolder.helpIcon = null;
            paymentListViewHolder.ivBatch = null;
            return;
        }
        // Thrown when bindings were already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
