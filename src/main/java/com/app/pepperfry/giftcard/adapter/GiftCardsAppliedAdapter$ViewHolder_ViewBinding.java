/*
 * ButterKnife binding for the applied-card row holder. The constructor finds the three PfTextViews
 * by id and assigns them to the holder's fields, and unbind clears them. findRequiredViewAsType
 * throws if an id is missing or has the wrong type, so a layout mismatch fails when the row is
 * created.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class GiftCardsAppliedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftCardsAppliedAdapter.ViewHolder target;

    public GiftCardsAppliedAdapter$ViewHolder_ViewBinding(GiftCardsAppliedAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.cardNumber = Utils.findRequiredViewAsType(view, R.id.cardNumber, "field 'cardNumber'", PfTextView.class);
        viewHolder.cardRemove = Utils.findRequiredViewAsType(view, R.id.cardRemove, "field 'cardRemove'", PfTextView.class);
        viewHolder.cardAmount = Utils.findRequiredViewAsType(view, R.id.cardAmount, "field 'cardAmount'", PfTextView.class);
    }

    @Override
    public void unbind() {
        GiftCardsAppliedAdapter.ViewHolder viewHolder = this.target;
        // target is set to null first, so a second call to unbind finds null and does nothing.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.cardNumber = null;
            viewHolder.cardRemove = null;
            viewHolder.cardAmount = null;
        }
    }
}
