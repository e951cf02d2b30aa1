/*
 * Connects a BrandsAdapter.BrandViewHolder's five view fields to the views found inside a given
 * item view, and clears them again on unbind. The constructor fails at once if any id is missing
 * or its view has the wrong type, and unbind may run only once per binding.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class BrandsAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private BrandsAdapter.BrandViewHolder target;

  public BrandsAdapter$BrandViewHolder_ViewBinding(BrandsAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.tvTraitsStyle = Utils.findRequiredViewAsType(source, R.id.tvTraitsStyle, "field 'tvTraitsStyle'", TextView.class);
    target.tvMaterialValue = Utils.findRequiredViewAsType(source, R.id.tvMaterialValue, "field 'tvMaterialValue'", TextView.class);
    // The field tvMinPrice is filled from the view with id tvRightOverlayText, matching the
    // holder's @BindView, so the two must change together.
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvRightOverlayText, "field 'tvMinPrice'", TextView.class);
    target.ivBrandThumbnail = Utils.findRequiredViewAsType(source, R.id.ivBrandThumbnail, "field 'ivBrandThumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandsAdapter.BrandViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.tvTraitsStyle = null;
    target.tvMaterialValue = null;
    target.tvMinPrice = null;
    target.ivBrandThumbnail = null;
  }
}
