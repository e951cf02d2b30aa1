/*
 * ButterKnife binder for BadRequestError. The constructor looks up the toolbar and takeMeHomeBtn
 * in source, throwing if either is missing or has the wrong type. It then gives the button a
 * debouncing listener that calls onClickTakeMeHome. unbind clears the toolbar field and releases
 * the fragment.
 */
package com.app.pepperfry.common.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class BadRequestError_ViewBinding implements Unbinder {

    private BadRequestError target;

    private View takeMeHomeView;

    public BadRequestError_ViewBinding(BadRequestError target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.badReqToolBar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.takeMeHomeBtn, "method 'onClickTakeMeHome'");
        takeMeHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickTakeMeHome();
            }
        });
    }

    @Override
    public void unbind() {
        BadRequestError target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
