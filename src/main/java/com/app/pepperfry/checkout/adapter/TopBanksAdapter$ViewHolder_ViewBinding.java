/*
 * Binds a top-bank tile's logo image, card container and fallback text into
 * TopBanksAdapter.ViewHolder by resource id, requiring each to exist with the stated type.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class TopBanksAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopBanksAdapter.ViewHolder target;

    public TopBanksAdapter$ViewHolder_ViewBinding(TopBanksAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imgTopBank = Utils.findRequiredViewAsType(source, R.id.imgTopBank, "field 'imgTopBank'", ImageView.class);
        target.topBankItemCard = Utils.findRequiredViewAsType(source, R.id.topBankItemCard, "field 'topBankItemCard'", CardView.class);
        target.topBankTv = Utils.findRequiredViewAsType(source, R.id.topBankTv, "field 'topBankTv'", TextView.class);
    }

    /**
     * Releases the three views and the holder. A repeat call finds target null and throws
     * IllegalStateException.
     */
    public void unbind() {
        TopBanksAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imgTopBank = null;
            target.topBankItemCard = null;
            target.topBankTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
