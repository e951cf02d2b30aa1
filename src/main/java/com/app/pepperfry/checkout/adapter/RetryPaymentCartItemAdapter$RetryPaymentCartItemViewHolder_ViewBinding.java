/*
 * Extends the cart row binding with one extra view, the quantity label, for
 * RetryPaymentCartItemAdapter.RetryPaymentCartItemViewHolder.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.ui.CartAdapter$CartItemViewHolder_ViewBinding;

public class RetryPaymentCartItemAdapter$RetryPaymentCartItemViewHolder_ViewBinding extends CartAdapter$CartItemViewHolder_ViewBinding {
    private RetryPaymentCartItemAdapter.RetryPaymentCartItemViewHolder target;

    public RetryPaymentCartItemAdapter$RetryPaymentCartItemViewHolder_ViewBinding(RetryPaymentCartItemAdapter.RetryPaymentCartItemViewHolder target, View source) {
        // The parent binding runs first and fills the inherited cart row fields from the same root
        // view.
        super(target, source);
        this.target = target;
        target.quantityLabel = Utils.findRequiredViewAsType(source, R.id.quantity_label, "field 'quantityLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        RetryPaymentCartItemAdapter.RetryPaymentCartItemViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.quantityLabel = null;
            // Clears its own field before handing off, so the parent then clears the inherited
            // fields and its own holder reference.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
