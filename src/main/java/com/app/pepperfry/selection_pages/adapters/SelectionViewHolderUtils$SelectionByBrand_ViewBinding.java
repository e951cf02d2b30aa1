/*
 * ButterKnife binding for SelectionByBrand: once the parent binding has filled the three shared
 * TextViews, it finds the ivThumbnail ImageView in the row and stores it in the holder's imageView
 * field, and a missing view makes the lookup fail.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionViewHolderUtils$SelectionByBrand_ViewBinding extends SelectionViewHolderUtils$SelectionViewHolder_ViewBinding {
  private SelectionViewHolderUtils.SelectionByBrand target;

  public SelectionViewHolderUtils$SelectionByBrand_ViewBinding(SelectionViewHolderUtils.SelectionByBrand target, View source) {
    super(target, source);
    this.target = target;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'imageView'", ImageView.class);
  }
}
