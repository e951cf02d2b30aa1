/*
 * Links a B2BPaymentErrorFragment to the view tree it was created with. The constructor finds the
 * header and note text views and stores them in the fragment. It then finds the four clickable
 * views, keeps each one in its own field, and gives each a debouncing listener that passes the
 * click to onViewClicked. unbind undoes all of this once; a second call throws.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class B2BPaymentErrorFragment_ViewBinding implements Unbinder {
    private B2BPaymentErrorFragment target;
    private View view7f0a008d;
    private View view7f0a0120;
    private View view7f0a0480;
    private View view7f0a024f;

    public B2BPaymentErrorFragment_ViewBinding(final B2BPaymentErrorFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // PfTextView, so the layout must contain both text views.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", PfTextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", PfTextView.class);
        view = Utils.findRequiredView(source, R.id.btnChangeBilling, "method 'onViewClicked'");
        view7f0a008d = view;
        // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled
        // itself after an earlier one, which blocks double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEditGst, "method 'onViewClicked'");
        view7f0a0120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
        view7f0a0480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        view7f0a024f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        B2BPaymentErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.tvHeader = null;
        target.tvNote = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        view7f0a008d.setOnClickListener(null);
        view7f0a008d = null;
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
        view7f0a0480.setOnClickListener(null);
        view7f0a0480 = null;
        view7f0a024f.setOnClickListener(null);
        view7f0a024f = null;
    }
}
