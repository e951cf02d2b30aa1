/*
 * Connects BrandsDetailFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's field with a type check, and wires tvSelection clicks to onSelection
 * and tvViewAll clicks to onViewAll. Both listeners are Butter Knife DebouncingOnClickListeners,
 * which ignore a further click arriving right after one that was just handled. unbind may run only
 * once. It drops the fragment reference and nulls the bound view fields, and a second call throws.
 */
package com.app.pepperfry.selection_pages.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class BrandsDetailFragment_ViewBinding implements Unbinder {

  private BrandsDetailFragment target;
  /**
   * The clickable views are kept here as well as in the fragment, because tvViewAll has no field
   * in the fragment.
   */
  private View tvViewAllView, tvSelectionView;

  public BrandsDetailFragment_ViewBinding(BrandsDetailFragment target, View view) {
    this.target = target;
    target.rvBrands = Utils.findRequiredViewAsType(view, R.id.rvBrands, "field 'rvBrands'", PfRecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvBrands = Utils.findRequiredViewAsType(view, R.id.tvBrands, "field 'tvBrands'", TextView.class);

    // tvSelection is looked up once as a plain View, so the same instance can both receive the
    // click listener and be cast to TextView for the fragment field.
    View tvSelectionButton = Utils.findRequiredView(view, R.id.tvSelection, "field 'tvSelection' and method 'onSelection'");
    target.tvSelection = Utils.castView(tvSelectionButton, R.id.tvSelection, "field 'tvSelection'", TextView.class);
    tvSelectionView = tvSelectionButton;
    tvSelectionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onSelection(view);
      }
    });

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    View tvViewAllButton = Utils.findRequiredView(view, R.id.tvViewAll, "method 'onViewAll'");
    tvViewAllView = tvViewAllButton;
    tvViewAllButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewAll(view);
      }
    });
  }

  @Override
  public void unbind() {
    BrandsDetailFragment target = this.target;
    // Nulling target first is what makes a second unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrands = null;
    target.appBarLayout = null;
    target.tvBrands = null;
    target.tvSelection = null;
    target.toolbar = null;
  }
}
