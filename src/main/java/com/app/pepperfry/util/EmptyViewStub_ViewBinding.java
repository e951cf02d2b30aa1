/*
 * ButterKnife binding for EmptyViewStub: the constructor looks up each of the five views by id and
 * stores it in the target's field, and unbind releases them again. A binding serves one target and
 * can be unbound once.
 */
package com.app.pepperfry.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class EmptyViewStub_ViewBinding implements Unbinder {
    private EmptyViewStub target;

    public EmptyViewStub_ViewBinding(EmptyViewStub target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view with that id is absent or of another type, so
        // the layout must contain all five.
        target.tvEmptyTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", PfTextView.class);
        target.tvEmptyMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage, "field 'tvEmptyMessage'", PfTextView.class);
        target.imvEmptyLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo, "field 'imvEmptyLogo'", ImageView.class);
        target.tvButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", PfTextView.class);
        target.tvEmptyButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEmptyButton, "field 'tvEmptyButton'", PfTextView.class);
    }

    @Override
    public void unbind() {
        EmptyViewStub target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again; nulling the fields drops the target's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyTitle = null;
        target.tvEmptyMessage = null;
        target.imvEmptyLogo = null;
        target.tvButton = null;
        target.tvEmptyButton = null;
    }
}
