/*
 * Binds ItemCancellationDialog's annotated fields to views under the given root and sends clicks
 * on both buttons to onViewClicked through ButterKnife's debouncing listener. unbind nulls every
 * bound field and detaches both listeners. Calling it twice throws IllegalStateException.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public class ItemCancellationDialog_ViewBinding implements Unbinder {
  private ItemCancellationDialog target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View viewCancelYes;

  private View viewCancelNo;

  /**
   * Every lookup is required, so the layout must contain all eight ids with the expected view
   * types.
   */
  public ItemCancellationDialog_ViewBinding(final ItemCancellationDialog target, View source) {
    this.target = target;

    View view;
    target.tvCancelItemHeader = Utils.findRequiredViewAsType(source, R.id.tvCancelItemHeader, "field 'tvCancelItemHeader'", PfTextView.class);
    target.tilCancelReason = Utils.findRequiredViewAsType(source, R.id.tilCancelReason, "field 'tilCancelReason'", TextInputLayout.class);
    target.msCancelReason = Utils.findRequiredViewAsType(source, R.id.msCancelReason, "field 'msCancelReason'", MaterialSpinner.class);
    target.tvCancelItemNote = Utils.findRequiredViewAsType(source, R.id.tvCancelItemNote, "field 'tvCancelItemNote'", PfTextView.class);
    target.cbConsent = Utils.findRequiredViewAsType(source, R.id.cbConsent, "field 'cbConsent'", PfCheckBox.class);
    target.flConsent = Utils.findRequiredViewAsType(source, R.id.flConsent, "field 'flConsent'", FrameLayout.class);
    // The Yes button is a bound field and a click target, so it is found once and then cast to
    // PfButton for the field.
    view = Utils.findRequiredView(source, R.id.btnCancelYes, "field 'btnCancelYes' and method 'onViewClicked'");
    target.btnCancelYes = Utils.castView(view, R.id.btnCancelYes, "field 'btnCancelYes'", PfButton.class);
    viewCancelYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelNo, "field 'btnCancelNo' and method 'onViewClicked'");
    target.btnCancelNo = Utils.castView(view, R.id.btnCancelNo, "field 'btnCancelNo'", PfButton.class);
    viewCancelNo = view;
    // No and Yes share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ItemCancellationDialog target = this.target;
    // A null target means bindings were already cleared; the exception marks the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelItemHeader = null;
    target.tilCancelReason = null;
    target.msCancelReason = null;
    target.tvCancelItemNote = null;
    target.cbConsent = null;
    target.flConsent = null;
    target.btnCancelYes = null;
    target.btnCancelNo = null;
    viewCancelYes.setOnClickListener(null);
    viewCancelYes = null;
    viewCancelNo.setOnClickListener(null);
    viewCancelNo = null;
  }
}
