/*
 * Binds the wallet row's logo image, discount text and radio button into
 * PaymentSubCatAdapter.WalletViewHolder by resource id. Construction fails if any of them is
 * missing or has the wrong type.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PaymentSubCatAdapter$WalletViewHolder_ViewBinding implements Unbinder {
    private PaymentSubCatAdapter.WalletViewHolder target;

    public PaymentSubCatAdapter$WalletViewHolder_ViewBinding(PaymentSubCatAdapter.WalletViewHolder target, View source) {
        this.target = target;
        target.imgWallet = Utils.findRequiredViewAsType(source, R.id.imgWallet, "field 'imgWallet'", ImageView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
        target.radioWallet = Utils.findRequiredViewAsType(source, R.id.radioWallet, "field 'radioWallet'", RadioButton.class);
    }

    /**
     * Clears the three holder fields and the holder reference. Calling it again throws, because
     * target is then null.
     */
    public void unbind() {
        PaymentSubCatAdapter.WalletViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imgWallet = null;
            target.txtDiscount = null;
            target.radioWallet = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
