/*
 * Connects ArCardItemView to the layout it inflates. The constructor finds the image and heading
 * views, stores them on the view and routes image clicks to onArPageClick; unbind nulls both
 * fields and removes the click listener.
 */
package com.app.pepperfry.ar_view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ArCardItemView_ViewBinding implements Unbinder {
  private ArCardItemView target;

  private View arPageImageView;

  public ArCardItemView_ViewBinding(final ArCardItemView target, View source) {
    this.target = target;

    View view;
    // The same view object is kept in arPageImageView so unbind can detach its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.ar_page_image, "field 'arPageImage' and method 'onArPageClick'");
    target.arPageImage = Utils.castView(view, R.id.ar_page_image, "field 'arPageImage'", ImageView.class);
    arPageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArPageClick();
      }
    });
    target.productHeading = Utils.findRequiredViewAsType(source, R.id.ar_product_heading, "field 'productHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    ArCardItemView target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arPageImage = null;
    target.productHeading = null;

    arPageImageView.setOnClickListener(null);
    arPageImageView = null;
  }
}
