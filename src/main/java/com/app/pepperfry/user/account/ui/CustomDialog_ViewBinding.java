/*
 * Binds the six CustomDialog views by id from the inflated source, throwing IllegalStateException
 * when any is missing or, for the four TextViews, of another class, and nulls them again on
 * unbind.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CustomDialog_ViewBinding implements Unbinder {
    private CustomDialog target;

    public CustomDialog_ViewBinding(CustomDialog target, View source) {
        this.target = target;

        target.optionNo = Utils.findRequiredViewAsType(source, R.id.optionNo, "field 'optionNo'", TextView.class);
        target.optionYes = Utils.findRequiredViewAsType(source, R.id.optionYes, "field 'optionYes'", TextView.class);
        target.bodyDialog = Utils.findRequiredViewAsType(source, R.id.bodyDialog, "field 'bodyDialog'", TextView.class);
        target.titleDialog = Utils.findRequiredViewAsType(source, R.id.titleDialog, "field 'titleDialog'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        // Reading and clearing this.target first makes a second unbind throw rather than repeat;
        // afterwards the dialog's bound fields are null.
        CustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionNo = null;
        target.optionYes = null;
        target.bodyDialog = null;
        target.titleDialog = null;
        target.divider = null;
        target.separator = null;
    }
}
