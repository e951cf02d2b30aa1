package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the cancellation dialog's views by resource id and routes both buttons to onViewClicked.
 */
public class ItemCancellationDialog_ViewBinding implements Unbinder {
  private ItemCancellationDialog target;

  private View viewCancelYes;

  private View viewCancelNo;

  public ItemCancellationDialog_ViewBinding(final ItemCancellationDialog target, View source) {
    this.target = target;

    View view;
    target.tvCancelItemHeader = c_2.b(source, R.id.tvCancelItemHeader, "field 'tvCancelItemHeader'", PfTextView.class);
    target.tilCancelReason = c_2.b(source, R.id.tilCancelReason, "field 'tilCancelReason'", TextInputLayout.class);
    target.msCancelReason = c_2.b(source, R.id.msCancelReason, "field 'msCancelReason'", MaterialSpinner.class);
    target.tvCancelItemNote = c_2.b(source, R.id.tvCancelItemNote, "field 'tvCancelItemNote'", PfTextView.class);
    target.cbConsent = c_2.b(source, R.id.cbConsent, "field 'cbConsent'", PfCheckBox.class);
    target.flConsent = c_2.b(source, R.id.flConsent, "field 'flConsent'", FrameLayout.class);
    // Each button is looked up once, then used both as a typed field and as a click source.
    view = c_2.a(source, R.id.btnCancelYes, "field 'btnCancelYes' and method 'onViewClicked'");
    // Casts the looked-up view to PfButton; a different view type in the layout would fail here.
    target.btnCancelYes = c_2.c(view, R.id.btnCancelYes, "field 'btnCancelYes'", PfButton.class);
    // Kept so the listener can be cleared again on unbind.
    viewCancelYes = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = c_2.a(source, R.id.btnCancelNo, "field 'btnCancelNo' and method 'onViewClicked'");
    target.btnCancelNo = c_2.c(view, R.id.btnCancelNo, "field 'btnCancelNo'", PfButton.class);
    viewCancelNo = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
