/*
 * Looks up pickerLayout and colorPickerTop by id and assigns them to the activity. It also
 * forwards clicks on the back button to the activity's onClick. unbind clears both fields and the
 * button's listener, and it throws if called a second time.
 */
package com.app.pepperfry.ar_view.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ColorPickerActivity_ViewBinding implements Unbinder {
  private ColorPickerActivity target;

  private View backButtonView;

  public ColorPickerActivity_ViewBinding(final ColorPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted name only labels that error.
    target.pickerLayout = Utils.findRequiredViewAsType(source, R.id.colorPickerLayout, "field 'pickerLayout'", RelativeLayout.class);
    target.colorPickerTop = Utils.findRequiredViewAsType(source, R.id.colorPickerTop, "field 'colorPickerTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.color_header_back_button, "method 'onClick'");
    // The button is kept so that unbind can remove its listener later.
    backButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ColorPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerLayout = null;
    target.colorPickerTop = null;

    // The listener holds the activity through target, so removing it here releases that reference.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
