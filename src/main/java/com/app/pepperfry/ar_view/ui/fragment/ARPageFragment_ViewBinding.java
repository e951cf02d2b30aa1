/*
 * Connects ARPageFragment to its inflated layout. The constructor looks up the image and heading
 * views, stores them in the fragment's fields and routes image clicks to onArPageClick; unbind
 * clears those fields and the listener so the fragment keeps no views after teardown.
 */
package com.app.pepperfry.ar_view.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ARPageFragment_ViewBinding implements Unbinder {
  private ARPageFragment target;

  private View arPageImageView;

  public ARPageFragment_ViewBinding(final ARPageFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field and method names if the layout lacks this view.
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
    ARPageFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, since the target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arPageImage = null;
    target.productHeading = null;

    arPageImageView.setOnClickListener(null);
    arPageImageView = null;
  }
}
