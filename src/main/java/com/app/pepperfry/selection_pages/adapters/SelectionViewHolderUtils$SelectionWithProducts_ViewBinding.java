/*
 * ButterKnife binding for SelectionWithProducts: on top of the shared TextViews bound by the
 * parent constructor, it finds the rvProducts RecyclerView and the cardView CardView in the row
 * and assigns them to the holder, and a missing view makes the lookup fail.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionViewHolderUtils$SelectionWithProducts_ViewBinding extends SelectionViewHolderUtils$SelectionViewHolder_ViewBinding {
  private SelectionViewHolderUtils.SelectionWithProducts target;

  public SelectionViewHolderUtils$SelectionWithProducts_ViewBinding(SelectionViewHolderUtils.SelectionWithProducts target,
      View source) {
    super(target, source);
    this.target = target;
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }
}
