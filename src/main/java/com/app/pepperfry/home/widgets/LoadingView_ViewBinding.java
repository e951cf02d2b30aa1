/*
 * Binds LoadingView's indicator image and reads default_indicator_size as a pixel size into
 * defaultIndicatorSize. unbind works once: it clears the indicator and sets the size to 0, and a
 * second call throws IllegalStateException.
 */
package com.app.pepperfry.home.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    target.defaultIndicatorSize = source.getContext().getResources()
        .getDimensionPixelSize(R.dimen.default_indicator_size);
  }

  @Override
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndicator = null;
    target.defaultIndicatorSize = 0;
  }
}
