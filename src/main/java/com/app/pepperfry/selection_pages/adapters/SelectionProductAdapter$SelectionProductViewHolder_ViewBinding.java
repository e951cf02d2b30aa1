/*
 * Connects SelectionProductViewHolder's one thumbnail field to ivProductThumb inside the item
 * view, failing at construction if it is missing or not an ImageView, and nulls it on unbind.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionProductAdapter$SelectionProductViewHolder_ViewBinding implements Unbinder {
  private SelectionProductAdapter.SelectionProductViewHolder target;

  public SelectionProductAdapter$SelectionProductViewHolder_ViewBinding(
      SelectionProductAdapter.SelectionProductViewHolder target, View source) {
    this.target = target;

    target.ivProductThumb = Utils.findRequiredViewAsType(source, R.id.ivProductThumb, "field 'ivProductThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectionProductAdapter.SelectionProductViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductThumb = null;
  }
}
