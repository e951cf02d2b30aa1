/*
 * Connects WalletBreakupDialog's six view fields to views in its inflated layout, and wires the
 * Got it button to onClickGotIt through a debounced listener. Each lookup is required and throws
 * with its description if the id is missing or the view has another class. unbind clears those
 * fields once; a second call throws because target is already null.
 */
package com.app.pepperfry.cart.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class WalletBreakupDialog_ViewBinding implements Unbinder {
    private WalletBreakupDialog target;

    /**
     * Kept alongside target.tvGotit; unbind does not clear it.
     */
    private View tvGotitView;

    public WalletBreakupDialog_ViewBinding(WalletBreakupDialog target, View source) {
        this.target = target;
        View view;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);

        // Looked up once and then cast, so the same View both fills the field and receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tvGotit, "field 'tvGotit' and method 'onClickGotIt'");
        target.tvGotit = Utils.castView(view, R.id.tvGotit, "field 'tvGotit'", TextView.class);
        tvGotitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClickGotIt();
            }
        });

        target.rvPriceSummary = Utils.findRequiredViewAsType(source, R.id.rvPriceSummary, "field 'rvPriceSummary'", RecyclerView.class);
        // The id is progres; the field name progressBar appears only in the error text.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progres, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means any later unbind call fails the
        // check above and throws.
        WalletBreakupDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvHeader = null;
        target.tvGotit = null;
        target.rvPriceSummary = null;
        target.progressBar = null;
    }
}
