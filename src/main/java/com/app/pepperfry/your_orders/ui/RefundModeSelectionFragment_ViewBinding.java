/*
 * Binds RefundModeSelectionFragment's eight view fields from its layout. It routes clicks on the
 * close icon, the proceed text and the FAQ text to the fragment's onViewClicked, which tells them
 * apart by id. The three clickable views are kept in view1 to view3 so that unbind can detach
 * their listeners. Unbind then nulls every field, and it can run only once.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class RefundModeSelectionFragment_ViewBinding implements Unbinder {
    private RefundModeSelectionFragment target;
    /**
     * view1 holds the close icon, view2 the proceed text and view3 the FAQ text.
     */
    private View view1;
    private View view2;
    private View view3;

    public RefundModeSelectionFragment_ViewBinding(final RefundModeSelectionFragment refundModeSelectionFragment, View view) {
        this.target = refundModeSelectionFragment;
        // Looked up untyped first, so the same view can be cast into its field and also given a
        // click listener.
        View closeView = Utils.findRequiredView(view, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        refundModeSelectionFragment.ivClose = Utils.castView(closeView, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        this.view1 = closeView;
        // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before its
        // re-enable is posted back. A fast double tap therefore calls onViewClicked once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                // Calls the captured fragment directly rather than target, so clicks reach it for
                // as long as this listener stays attached.
                refundModeSelectionFragment.onViewClicked(clickedView);
            }
        });
        refundModeSelectionFragment.tvOptionHeader = Utils.findRequiredViewAsType(view, R.id.tvOptionHeader, "field 'tvOptionHeader'", PfTextView.class);
        refundModeSelectionFragment.rvModes = Utils.findRequiredViewAsType(view, R.id.rvModes, "field 'rvModes'", RecyclerView.class);
        View cancelOrderView = Utils.findRequiredView(view, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
        refundModeSelectionFragment.tvCancelOrder = Utils.castView(cancelOrderView, R.id.tvCancelOrder, "field 'tvCancelOrder'", PfTextView.class);
        this.view2 = cancelOrderView;
        cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                refundModeSelectionFragment.onViewClicked(clickedView);
            }
        });
        View faqView = Utils.findRequiredView(view, R.id.tvFAQ, "field 'tvFAQ' and method 'onViewClicked'");
        refundModeSelectionFragment.tvFAQ = Utils.castView(faqView, R.id.tvFAQ, "field 'tvFAQ'", PfTextView.class);
        this.view3 = faqView;
        faqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                refundModeSelectionFragment.onViewClicked(clickedView);
            }
        });
        refundModeSelectionFragment.nsvRefund = Utils.findRequiredViewAsType(view, R.id.nsvRefund, "field 'nsvRefund'", NestedScrollView.class);
        refundModeSelectionFragment.llOptions = Utils.findRequiredViewAsType(view, R.id.llOptions, "field 'llOptions'", LinearLayout.class);
        // The field keeps the stub object even after inflation removes it from the hierarchy;
        // showCancellationSuccess relies on that through getParent().
        refundModeSelectionFragment.vsSuccess = Utils.findRequiredViewAsType(view, R.id.vsSuccess, "field 'vsSuccess'", ViewStub.class);
    }

    /**
     * Clears the click listeners before dropping the view references, so no click can reach the
     * fragment afterwards. A second call throws because target is already null.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        RefundModeSelectionFragment refundModeSelectionFragment = this.target;
        if (refundModeSelectionFragment != null) {
            this.target = null;
            refundModeSelectionFragment.ivClose = null;
            refundModeSelectionFragment.tvOptionHeader = null;
            refundModeSelectionFragment.rvModes = null;
            refundModeSelectionFragment.tvCancelOrder = null;
            refundModeSelectionFragment.tvFAQ = null;
            refundModeSelectionFragment.nsvRefund = null;
            refundModeSelectionFragment.llOptions = null;
            refundModeSelectionFragment.vsSuccess = null;
            this.view1.setOnClickListener(null);
            this.view1 = null;
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
