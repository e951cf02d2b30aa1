/*
 * Forwards a discount radio button turning checked to the filter interaction as an item click,
 * using the holder's adapter position read at click time; unchecking reports nothing.
 */
package com.app.pepperfry.filter.adapter;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final DiscountAdapterDelegate.DiscountViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.holder.delegate.interaction.onItemClick(this.holder.getAdapterPosition());
        }
    }

    CheckedChangeListener(DiscountAdapterDelegate.DiscountViewHolder discountViewHolder) {
        this.holder = discountViewHolder;
    }
}
