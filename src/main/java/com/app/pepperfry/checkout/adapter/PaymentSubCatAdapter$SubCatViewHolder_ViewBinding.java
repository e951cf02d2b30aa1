/*
 * Binds the single checked-text view of a payment sub-category row into
 * PaymentSubCatAdapter.SubCatViewHolder, looking it up by id and requiring the custom checked-text
 * type. unbind nulls that field and the holder reference, and throws if the bindings were already
 * cleared.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfAppCompatCheckedTextView;

public class PaymentSubCatAdapter$SubCatViewHolder_ViewBinding implements Unbinder {
    private PaymentSubCatAdapter.SubCatViewHolder target;

    public PaymentSubCatAdapter$SubCatViewHolder_ViewBinding(PaymentSubCatAdapter.SubCatViewHolder target, View source) {
        this.target = target;
        target.paymentCategoryCheckBox = Utils.findRequiredViewAsType(source, R.id.paymentCategoryName, "field 'paymentCategoryCheckBox'", PfAppCompatCheckedTextView.class);
    }

    public void unbind() {
        PaymentSubCatAdapter.SubCatViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.paymentCategoryCheckBox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
