/*
 * Fills and clears the three view fields of CardCategoryItem. The constructor looks up each id in
 * source and casts the view to the field's type; a missing view or a wrong type makes the
 * ButterKnife lookup throw. unbind may run only once: a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.app.pepperfry.home.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CardCategoryItem_ViewBinding implements Unbinder {
  private CardCategoryItem target;

  public CardCategoryItem_ViewBinding(CardCategoryItem target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tvSubHeading, "field 'tvSubHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    CardCategoryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvHeading = null;
    target.tvSubHeading = null;
  }
}
