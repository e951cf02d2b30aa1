/*
 * ButterKnife binding for the fields every SelectionViewHolder shares. The constructor finds the
 * category name, minimum price and options TextViews in the row view and assigns them to the
 * holder, and unbind sets them back to null. The subclass bindings call this constructor first and
 * then look up their own extra views.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionViewHolderUtils$SelectionViewHolder_ViewBinding implements Unbinder {
  private SelectionViewHolderUtils.SelectionViewHolder target;

  public SelectionViewHolderUtils$SelectionViewHolder_ViewBinding(SelectionViewHolderUtils.SelectionViewHolder target,
      View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", TextView.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tvOptions, "field 'tvOptions'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectionViewHolderUtils.SelectionViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvMinPrice = null;
    target.tvOptions = null;
  }
}
