/*
 * Fills and clears the icon and label fields of HomeMenuItemView. Each id is looked up in source
 * and cast to the field's type. unbind works once: it sets target to null and clears both fields,
 * and a second call throws IllegalStateException.
 */
package com.app.pepperfry.home.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class HomeMenuItemView_ViewBinding implements Unbinder {
  private HomeMenuItemView target;

  public HomeMenuItemView_ViewBinding(HomeMenuItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMenuItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
  }
}
