/*
 * Binds the fragment_payment_selection views into PaymentSelectionFragment's fields and attaches a
 * debounced click on Next that calls onClickNext. unbind clears them, and a second call throws.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PaymentSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind, which is how a repeat call is detected.
     */
    private PaymentSelectionFragment target;

    /**
     * Kept only so unbind can remove the Next click listener.
     */
    private View nextClickView;

    /**
     * The findRequired* calls throw if any id is missing from the layout or has the wrong type, so
     * the layout must contain every one of these views.
     */
    public PaymentSelectionFragment_ViewBinding(PaymentSelectionFragment target,
            View source) {
        this.target = target;
        target.paymentSelectionSubCategoryRecycler = Utils
                .findRequiredViewAsType(source, R.id.paymentSelectionSubCategoryRecycler,
                        "field 'paymentSelectionSubCategoryRecycler'", RecyclerView.class);
        target.recyclerContainer = Utils
                .findRequiredView(source, R.id.recyclerContainer, "field 'recyclerContainer'");
        target.checkboxContainer = Utils
                .findRequiredView(source, R.id.checkboxContainer, "field 'checkboxContainer'");
        target.agreeCheckbox = Utils
                .findRequiredViewAsType(source, R.id.agreeCheckbox, "field 'agreeCheckbox'", CheckBox.class);
        target.checkboxDivider = Utils
                .findRequiredView(source, R.id.checkboxDivider, "field 'checkboxDivider'");
        target.additionalNote = Utils
                .findRequiredViewAsType(source, R.id.additionalNote, "field 'additionalNote'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.additionalNoteDivider = Utils
                .findRequiredView(source, R.id.additionalNoteDivider, "field 'additionalNoteDivider'");
        // The Next view is both stored in the fragment's field and given the click handler, so it
        // is looked up once.
        View nextView = Utils
                .findRequiredView(source, R.id.next, "field 'next' and method 'onClickNext'");
        target.next = nextView;
        nextClickView = nextView;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClickNext.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClickNext(clickedView);
            }
        });
        target.toolbar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Nulls every bound field and removes the Next listener; calling it twice throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PaymentSelectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.paymentSelectionSubCategoryRecycler = null;
        target.recyclerContainer = null;
        target.checkboxContainer = null;
        target.agreeCheckbox = null;
        target.checkboxDivider = null;
        target.additionalNote = null;
        target.note = null;
        target.additionalNoteDivider = null;
        target.next = null;
        target.toolbar = null;

        // The listener is detached before the reference is dropped, so the view no longer refers
        // to the fragment.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
