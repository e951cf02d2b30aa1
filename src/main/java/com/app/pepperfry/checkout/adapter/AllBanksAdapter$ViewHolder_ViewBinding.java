/*
 * Binds the two row views of an AllBanksAdapter.ViewHolder and later releases them. The
 * constructor looks each id up in the inflated row, casts it to the field's type and stores it on
 * the holder. unbind clears both fields and the target. Because target is then null, a second
 * unbind call throws.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class AllBanksAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllBanksAdapter.ViewHolder target;

    public AllBanksAdapter$ViewHolder_ViewBinding(AllBanksAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvBankName = Utils.findRequiredViewAsType(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        viewHolder.rlBankItem = Utils.findRequiredViewAsType(view, R.id.rlBankItem, "field 'rlBankItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllBanksAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tvBankName = null;
            viewHolder.rlBankItem = null;
            return;
        }
        // Reached only when target is already null, meaning unbind ran before on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
