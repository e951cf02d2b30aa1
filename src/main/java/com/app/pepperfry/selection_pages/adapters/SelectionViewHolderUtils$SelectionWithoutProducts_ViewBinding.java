/*
 * ButterKnife binding for SelectionWithoutProducts: on top of the shared TextViews bound by the
 * parent, it finds the view with id line as a plain View and stores it in the holder's line field.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;

import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionViewHolderUtils$SelectionWithoutProducts_ViewBinding extends SelectionViewHolderUtils$SelectionViewHolder_ViewBinding {
  private SelectionViewHolderUtils.SelectionWithoutProducts target;

  public SelectionViewHolderUtils$SelectionWithoutProducts_ViewBinding(
      SelectionViewHolderUtils.SelectionWithoutProducts target, View source) {
    super(target, source);
    this.target = target;
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }
}
