/*
 * Assigns CustomDialogFragment's annotated fields from views found under the given root and routes
 * got-it button clicks to onClickGotIt. unbind reverses every assignment and detaches the click
 * listener.
 */
package com.app.pepperfry.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CustomDialogFragment_ViewBinding implements Unbinder {
    private CustomDialogFragment target;

    private View gotItView;

    public CustomDialogFragment_ViewBinding(final CustomDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExtraContent = Utils.findRequiredViewAsType(source, R.id.tv_extra_content, "field 'tvExtraContent'", TextView.class);
        View view;
        // The got-it view is looked up once and serves both the field and the click handler, so it
        // is kept in gotItView for unbind to detach.
        view = Utils.findRequiredView(source, R.id.tv_gotit, "field 'tvGotit' and method 'onClickGotIt'");
        target.tvGotit = Utils.castView(view, R.id.tv_gotit, "field 'tvGotit'", TextView.class);
        gotItView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClickGotIt once.
        gotItView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickGotIt();
            }
        });
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvExtraContent = null;
        target.tvGotit = null;
        target.container = null;

        gotItView.setOnClickListener(null);
        gotItView = null;
    }
}
