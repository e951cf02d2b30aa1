/*
 * Binds the image holder's ivIcon field to the R.id.iv_icon view and clears it on unbind;
 * findRequiredViewAsType throws if that view is missing or is not an ImageView.
 */
package com.app.pepperfry.common.base.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
   private ImageAdapter.ImageViewHolder target;

   public ImageAdapter$ImageViewHolder_ViewBinding(ImageAdapter.ImageViewHolder target, View source) {
      this.target = target;
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
   }

   @Override
   public void unbind() {
      ImageAdapter.ImageViewHolder target = this.target;
      // A second unbind throws, because the target is cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivIcon = null;
   }
}
