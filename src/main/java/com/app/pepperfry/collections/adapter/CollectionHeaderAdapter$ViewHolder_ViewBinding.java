/*
 * Looks up the two image views of a CollectionHeaderAdapter holder in its item view and clears
 * them again; the constructor must run before bind reads those fields.
 */
package com.app.pepperfry.collections.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CollectionHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionHeaderAdapter.ViewHolder target;

  public CollectionHeaderAdapter$ViewHolder_ViewBinding(CollectionHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view found is not an
    // ImageView.
    target.ivIconPortrait = Utils.findRequiredViewAsType(source, R.id.ivIconPortrait, "field 'ivIconPortrait'", ImageView.class);
    target.ivIconLandscape = Utils.findRequiredViewAsType(source, R.id.ivIconLandscape, "field 'ivIconLandscape'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionHeaderAdapter.ViewHolder target = this.target;
    if (target == null) {
      // A second unbind throws here, because the first call has already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivIconPortrait = null;
    target.ivIconLandscape = null;
  }
}
