/*
 * Butter Knife binding for RefundChoiceAdapter.RefundChoiceViewHolder. It assigns the radio
 * button, the header and description texts and the row container from the item view. unbind nulls
 * those four fields and the target. A missing or wrongly typed view stops binding with an
 * exception naming the field, and a second unbind throws.
 */
package com.app.pepperfry.your_orders.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class RefundChoiceAdapter$RefundChoiceViewHolder_ViewBinding implements Unbinder {
    private RefundChoiceAdapter.RefundChoiceViewHolder target;

    public RefundChoiceAdapter$RefundChoiceViewHolder_ViewBinding(RefundChoiceAdapter.RefundChoiceViewHolder target, View source) {
        this.target = target;

        // rb and rlMode show whether the option is selected, and tvHeader and tvDesc show its
        // label and HTML text.
        target.rb = Utils.findRequiredViewAsType(source, R.id.rbMode, "field 'rb'", AppCompatRadioButton.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvModeHeader, "field 'tvHeader'", PfTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvModeDesc, "field 'tvDesc'", PfTextView.class);
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rlMode, "field 'rlMode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RefundChoiceAdapter.RefundChoiceViewHolder target = this.target;
        // The target reference is cleared so that the binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb = null;
        target.tvHeader = null;
        target.tvDesc = null;
        target.rlMode = null;
    }
}
