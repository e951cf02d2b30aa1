/*
 * Makes a span of text act as a link for one StateRequirements entry. A tap opens a
 * CustomDialogFragment with that entry's modal heading and content. The span draws underlined,
 * faux-bold and in the colorPrimary_end colour.
 */
package com.app.pepperfry.cart.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.model.StateRequirements;
import com.app.pepperfry.common.fragment.CustomDialogFragment;

final class CartFragment$3 extends ClickableSpan {
    final CartFragment fragment;
    final StateRequirements item;

    CartFragment$3(CartFragment cartFragment, StateRequirements requirements) {
        super();
        fragment = cartFragment;
        item = requirements;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached when the tap arrives. The dialog is
        // tagged with CustomDialogFragment.TAG in the activity's fragment manager.
        CustomDialogFragment.newInstance(item.modal.heading, item.modal.content)
                .show(fragment.requireActivity().getSupportFragmentManager(), CustomDialogFragment.TAG);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
        paint.setFakeBoldText(true);
        paint.setColor(fragment.getResources().getColor(R.color.colorPrimary_end));
    }
}
