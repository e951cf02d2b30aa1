/*
 * Binds the views of a MainActivity layout to the activity's fields and routes the search button's
 * clicks to the activity's onSearch handler. The constructor looks up each view under the given
 * source view by id and fails if one is absent or has the wrong type. It keeps the search button
 * so its listener can be removed later. unbind undoes this by clearing every bound field and that
 * listener, and it may be called only once per binding.
 */
package com.app.pepperfry.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.app.pepperfry.home.widgets.FloatingSearchButton;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View searchFabView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationBar'", BottomNavigator.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerlayout'", DrawerLayout.class);
    target.coordiCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'coordiCoordinatorLayout'", CoordinatorLayout.class);
    target.rateUsView = Utils.findRequiredViewAsType(source, R.id.rateUsView, "field 'rateUsView'", CardView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", ViewGroup.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    // The view is looked up once and then cast, because the same lookup serves both the field and
    // the click binding.
    View view = Utils.findRequiredView(source, R.id.searchFab, "field 'fabSearch' and method 'onSearch'");
    target.fabSearch = Utils.castView(view, R.id.searchFab, "field 'fabSearch'", FloatingSearchButton.class);
    searchFabView = view;
    // The debouncing listener ignores clicks that follow too closely on one already being handled,
    // so a rapid double tap normally reaches onSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", PfTextView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage, "field 'tvEmptyMessage'", PfTextView.class);
    target.imvEmptyLogo = Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo, "field 'imvEmptyLogo'", ImageView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", PfTextView.class);
    target.tvEmptyButton = Utils.findRequiredViewAsType(source, R.id.tvEmptyButton, "field 'tvEmptyButton'", PfTextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the activity.
    this.target = null;

    target.bottomNavigationBar = null;
    target.drawerlayout = null;
    target.coordiCoordinatorLayout = null;
    target.rateUsView = null;
    target.swipeContainer = null;
    target.progressWheel = null;
    target.fabSearch = null;
    target.flLoading = null;
    target.pbLoading = null;
    target.tvEmptyTitle = null;
    target.tvEmptyMessage = null;
    target.imvEmptyLogo = null;
    target.tvButton = null;
    target.tvEmptyButton = null;
    target.llEmpty = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    searchFabView.setOnClickListener(null);
    searchFabView = null;
  }
}
