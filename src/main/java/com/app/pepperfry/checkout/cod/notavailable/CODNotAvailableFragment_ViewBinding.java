/*
 * Looks up the four views of the cash-on-delivery notice screen by id and stores them in the
 * fragment's fields when the binding is built. unbind clears those fields again.
 */
package com.app.pepperfry.checkout.cod.notavailable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CODNotAvailableFragment_ViewBinding implements Unbinder {

    private CODNotAvailableFragment target;

    public CODNotAvailableFragment_ViewBinding(CODNotAvailableFragment target, View source) {
        this.target = target;

        // A required lookup fails at once if the layout lacks the id or the view has another type,
        // instead of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", PfTextView.class);
        target.tvNoticeLabel = Utils.findRequiredViewAsType(source, R.id.tvNoticeLabel, "field 'tvNoticeLabel'", PfTextView.class);
        target.llDescriptionHolder = Utils.findRequiredViewAsType(source, R.id.llDescriptionHolder, "field 'llDescriptionHolder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CODNotAvailableFragment t = target;
        // The binding drops its own reference first, then nulls each view field, so neither object
        // keeps the destroyed view tree alive.
        target = null;

        t.toolbar = null;
        t.tvHeader = null;
        t.tvNoticeLabel = null;
        t.llDescriptionHolder = null;
    }
}
