/*
 * Binds the fragment's layout views to its fields and routes clicks on the city and date filter
 * texts to onViewClicked. The constructor runs against the inflated layout, and each lookup
 * requires its view to exist with the expected type. unbind reverses this once, clearing the
 * fields and both click listeners.
 */
package com.app.pepperfry.studio.events_list;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.PfRecyclerView;

public class StudioEventsListFragment_ViewBinding implements Unbinder {
  private StudioEventsListFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the fragment's field has
   * been cleared.
   */
  private View viewTvCityFilter;

  private View viewTvDateFilter;

  public StudioEventsListFragment_ViewBinding(final StudioEventsListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvCityFilter, "field 'tvCityFilter' and method 'onViewClicked'");
    target.tvCityFilter = Utils.castView(view, R.id.tvCityFilter, "field 'tvCityFilter'", PfTextView.class);
    viewTvCityFilter = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vCityFilter = Utils.findRequiredView(source, R.id.vCityFilter, "field 'vCityFilter'");
    target.llCityFilter = Utils.findRequiredViewAsType(source, R.id.llCityFilter, "field 'llCityFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDateFilter, "field 'tvDateFilter' and method 'onViewClicked'");
    target.tvDateFilter = Utils.castView(view, R.id.tvDateFilter, "field 'tvDateFilter'", PfTextView.class);
    viewTvDateFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vDateFilter = Utils.findRequiredView(source, R.id.vDateFilter, "field 'vDateFilter'");
    target.rvStudioEvents = Utils.findRequiredViewAsType(source, R.id.rvStudioEvents, "field 'rvStudioEvents'", PfRecyclerView.class);
    target.ivStudioLogo = Utils.findRequiredViewAsType(source, R.id.ivStudioLogo, "field 'ivStudioLogo'", ImageView.class);
    target.vsNoEvents = Utils.findRequiredViewAsType(source, R.id.vsNoEvents, "field 'vsNoEvents'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StudioEventsListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCityFilter = null;
    target.vCityFilter = null;
    target.llCityFilter = null;
    target.tvDateFilter = null;
    target.vDateFilter = null;
    target.rvStudioEvents = null;
    target.ivStudioLogo = null;
    target.vsNoEvents = null;

    // Listeners are removed through the saved views and not the fragment fields, because those
    // fields were just set to null.
    viewTvCityFilter.setOnClickListener(null);
    viewTvCityFilter = null;
    viewTvDateFilter.setOnClickListener(null);
    viewTvDateFilter = null;
  }
}
