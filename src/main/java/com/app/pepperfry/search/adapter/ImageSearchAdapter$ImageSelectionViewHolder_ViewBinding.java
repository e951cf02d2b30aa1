/*
 * Connects an ImageSelectionViewHolder to its row for ButterKnife. The constructor finds
 * galleryImage as an ImageView and stores it in ivIcon, failing if it is missing or of another
 * type, and unbind clears the reference.
 */
package com.app.pepperfry.search.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ImageSearchAdapter$ImageSelectionViewHolder_ViewBinding implements Unbinder
{
   private ImageSearchAdapter.ImageSelectionViewHolder target;

   public ImageSearchAdapter$ImageSelectionViewHolder_ViewBinding(ImageSearchAdapter.ImageSelectionViewHolder target, View source)
   {
      this.target = target;

      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'ivIcon'", ImageView.class);
   }

   public void unbind()
   {
      ImageSearchAdapter.ImageSelectionViewHolder target = this.target;
      // Unbinding twice throws, since target is nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivIcon = null;
   }
}
