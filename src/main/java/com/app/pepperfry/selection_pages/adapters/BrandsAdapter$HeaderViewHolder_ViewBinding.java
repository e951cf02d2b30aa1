/*
 * Connects a BrandsAdapter.HeaderViewHolder to its layout: tvSelection is stored in the holder,
 * and clicks on tvSelection and tvViewAll go through debouncing listeners to onSelect and
 * onViewAll. The found views are kept in fields so that unbind can reach them after the
 * constructor returns.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class BrandsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BrandsAdapter.HeaderViewHolder target;

  private View selectionView;

  private View viewAllView;

  public BrandsAdapter$HeaderViewHolder_ViewBinding(final BrandsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View body;
    // The description names both the field and the method, so a missing view reports every binding
    // that depended on it.
    body = Utils.findRequiredView(source, R.id.tvSelection, "field 'tvSelection' and method 'onSelect'");
    target.tvSelection = Utils.castView(body, R.id.tvSelection, "field 'tvSelection'", TextView.class);
    selectionView = body;
    // ButterKnife's debouncing listener drops quick repeat clicks before calling into the holder.
    body.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelect(clickedView);
      }
    });
    // The holder has no field for tvViewAll, but the view must still exist because its click is
    // bound.
    body = Utils.findRequiredView(source, R.id.tvViewAll, "method 'onViewAll'");
    viewAllView = body;
    body.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewAll();
      }
    });
  }

  @Override
  public void unbind() {
    BrandsAdapter.HeaderViewHolder target = this.target;
    // As with other bindings, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelection = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
  }
}
