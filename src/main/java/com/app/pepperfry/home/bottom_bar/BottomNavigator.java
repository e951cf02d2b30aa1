/*
 * Draws a row of tabs from a list of BottomNavigationItem and switches between their fragments in
 * one container. Callers set the tabs with setTabs and then call buildTabViews, which inflates one
 * equal-width view per tab, gives it the tab's index as its view id, and selects the first tab.
 * Each tap lands in onClick, which uses that id as the index into both tabs and the child views,
 * restyles the new and previous tabs, adds the tab's fragment on first use, and then hides the
 * previous fragment and shows the current one. The tab list, the indices and the fragment manager
 * are state shared by all these methods.
 */
package com.app.pepperfry.home.bottom_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.base.ui.StackManagerFragment;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class BottomNavigator extends LinearLayout implements View.OnClickListener {
  private static final String TAG = "BottomNavigator";
  /**
   * Order matches the child views: the tab at index i is drawn by child i, whose view id is i.
   */
  public ArrayList<BottomNavigationItem> tabs = new ArrayList<>();
  public TabSelectionListener tabListener;
  public FragmentManager fragmentManager;
  public int containerId = -1;
  /**
   * -1 means no tab; both indices return to -1 after clearStacks, so the next selection skips the
   * hide and show step.
   */
  public int previousTabIndex = -1;
  public int currentTabIndex = -1;
  /**
   * Set during buildTabViews only while still -1, so the first tab whose label is "wishlist" in
   * any case wins.
   */
  public int wishlistTabIndex = -1;
  /**
   * Unselected tabs use iconColor for title and tint; the selected tab uses indicatorColor.
   */
  private int iconColor = getResources().getColor(R.color.bottomNavIconColor);
  private int indicatorColor = getResources().getColor(R.color.bottomNavIndicatorColor);

  public BottomNavigator(Context context) {
    this(context, null);
  }

  public BottomNavigator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomNavigator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a;
    a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigator, 0, 0);
    BottomNavigator.class.getSimpleName();
    // The fragment manager is only available when hosted in an AppCompatActivity; otherwise it stays null
    // and all fragment transactions are skipped.
    if (context instanceof AppCompatActivity) {
      fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
      BottomNavigator.class.getSimpleName();
    }
    // The minimum height is the tab row height plus the shadow height.
    setMinimumHeight(ScreenUtils.getDimenPx(getContext(), R.dimen.bottom_nav_height) + ScreenUtils.getDimenPx(getContext(),
        R.dimen.bottom_nav_shadow_height));
    int resId = R.drawable.bottom_nav_bg;
    setBackgroundDrawable(getResources().getDrawable(resId));
    a.recycle();
  }

  public final void setContainer() {
    try {
      containerId = R.id.container;
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Copies the items into the shared list; the views are not rebuilt until buildTabViews runs.
   */
  public final void setTabs(ArrayList<BottomNavigationItem> tabs) {
    this.tabs.clear();
    this.tabs.addAll(tabs);
  }

  /**
   * Needs a non-empty tab list, since it ends by passing child 0 to onClick, which reads its id as
   * a tab index.
   */
  public final void buildTabViews() {
    if (getContext() instanceof AppCompatActivity) {
      fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
      BottomNavigator.class.getSimpleName();
    }

    if (containerId == 0) {
      throw new AssertionError("Container is not found to add fragment, " + "call container(int containerId) to set container id");
    }

    // Old tab views are dropped so that view ids stay equal to tab indices.
    this.removeAllViews();
    int tabIterator = 0;
    for (; tabIterator != tabs.size(); tabIterator++) {
      BottomNavigationItem bottomNavigationItem = tabs.get(tabIterator);
      View tabItemContainer = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_navigation, null);
      LinearLayout llTabContainer = (LinearLayout) tabItemContainer;
      // Width 0 with weight 1 splits the bar equally: with four tabs each gets a quarter of the
      // width.
      LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, ScreenUtils.getDimenPx(getContext(), R.dimen.bottom_nav_height));
      lParams.weight = 1;
      llTabContainer.setLayoutParams(lParams);
      lParams.gravity = Gravity.BOTTOM;
      TextView titleView = tabItemContainer.findViewById(R.id.tvTitle);
      ImageView imageView = tabItemContainer.findViewById(R.id.ivIcon);
      int size = (int) getResources().getDimension(R.dimen.bottom_tab_icon_size);
      imageView.getLayoutParams().width = size;
      imageView.getLayoutParams().height = size;

      titleView.setText(bottomNavigationItem.label);
      // A remote icon URL takes precedence; with no URL the item's local drawable is used if it
      // has one.
      if (TextUtils.isEmpty(bottomNavigationItem.iconUrl)) {
        if (bottomNavigationItem.getIcon(getContext()) != null) {
          imageView.setImageDrawable(bottomNavigationItem.getIcon(getContext()));
        }
      } else {
        ImageLoader.loadImage(bottomNavigationItem.iconUrl, imageView);
      }
      // Typeface style 5 is the unselected look; onClick switches the selected title to style 1
      // and back.
      titleView.setTypeface(FontCache.getTypeface(titleView.getContext(), 5));
      titleView.setTextColor(iconColor);
      llTabContainer.setOnClickListener(this);

      // Apply ripple
      llTabContainer.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_tab_background, getContext().getTheme()));

      if (wishlistTabIndex == -1 && bottomNavigationItem.label.equalsIgnoreCase("wishlist")) {
        wishlistTabIndex = tabIterator;
      }

      // Any fragment already registered under this tab's tag is removed at once, so that onClick,
      // not finding it, adds the item's own fragment.
      if (fragmentManager != null) {
        Fragment fragment = fragmentManager.findFragmentByTag(buildTag(bottomNavigationItem.fragment, tabIterator));
        if (fragment != null) {
          fragmentManager.beginTransaction().remove(fragment).hide(fragment).commitNow();
        }
      }
      // The index becomes the view id that onClick maps back to the tab.
      llTabContainer.setId(tabIterator);
      addView(llTabContainer);
    }
    // Selects the first tab; if tab 0 was already current, this counts as a reselect instead.
    onClick(getChildAt(0));
  }

  @Override
  protected void onMeasure(int measureWidth, int measureHeight) {
    super.onMeasure(measureWidth, measureHeight);
  }

  @Override
  public void onClick(View v) {
    BottomNavigationItem bottomNavigationItem = tabs.get(v.getId());

    // Tapping the current tab only notifies the listener, which must be set by then, and changes
    // no state.
    if (currentTabIndex == v.getId()) {
      tabListener.onTabReselected();
      return;
    }

    // The old current index becomes the previous one, so the restyle and hide/show below act on
    // it.
    previousTabIndex = currentTabIndex;
    currentTabIndex = v.getId();

    // Update tab color and title and image
    bottomNavigationItem = tabs.get(v.getId());
    TextView titleView = v.findViewById(R.id.tvTitle);
    ImageView imageView = v.findViewById(R.id.ivIcon);
    titleView.setTypeface(FontCache.getTypeface(titleView.getContext(), 1));
    titleView.setTextColor(indicatorColor);
    if (TextUtils.isEmpty(bottomNavigationItem.iconUrl)) {
      // Local icons are tinted with a multiply filter instead of being swapped.
      imageView.setColorFilter(indicatorColor, PorterDuff.Mode.MULTIPLY);
    } else {
      // Replace .png with _red.png
      String redImage = bottomNavigationItem.iconUrl.replace(".png", "_red.png");
      // For example a URL ending in sofa.png loads sofa_red.png; a URL without ".png" loads
      // unchanged.
      ImageLoader.loadImage(redImage, imageView);
    }

    // Fix color of previous tab icon
    if (hasPreviousTab()) {
      // The previous index equals the child position because view ids were set from indices.
      View preView = getChildAt(previousTabIndex);
      BottomNavigationItem preBottomNavigationItem = tabs.get(preView.getId());
      TextView preTitleView = preView.findViewById(R.id.tvTitle);
      ImageView preImageView = preView.findViewById(R.id.ivIcon);
      preTitleView.setTypeface(FontCache.getTypeface(preTitleView.getContext(), 5));
      preTitleView.setTextColor(iconColor);
      if (TextUtils.isEmpty(preBottomNavigationItem.iconUrl)) {
        preImageView.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
      } else {
        // Reloading the plain URL replaces the red variant loaded when this tab was selected.
        ImageLoader.loadImage(preBottomNavigationItem.iconUrl, preImageView);
      }
    }

    // Find fragment for the tab
    String tag = buildTag(bottomNavigationItem.fragment, v.getId());
    Fragment tabFragment = null;
    if (fragmentManager != null) {
      tabFragment = fragmentManager.findFragmentByTag(tag);
    }

    // If it doesn't found fragment for the tab that means is not created yet, so create and add
    if (tabFragment == null) {
      StackManagerFragment newTabFragment = tabs.get(v.getId()).fragment;
      tag = buildTag(newTabFragment, v.getId());
      if (fragmentManager != null) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
            R.anim.fade_in, R.anim.fade_out);
        // The add is scheduled rather than run at once; the show transaction below is committed
        // after it and so runs after it.
        transaction.add(containerId, newTabFragment, tag).commitAllowingStateLoss();
      }
    }

    // Only a tab labelled Studio, in any case, records this analytics call.
    if (bottomNavigationItem.label.equalsIgnoreCase("Studio")) {
      EventTracker.toParamMap("bottom menu");
    }
    // Notify tab listener
    if (tabListener != null) {
      tabListener.onTabSelected(v.getId(), bottomNavigationItem);
    }

    // Reset Selected City
    PrefUtils.putInt("city_id", 0);
    // Hide and Show fragments (current and previous)
    if (hasPreviousTab()) {
      // A tab shown again is not created again, so its screen does not set the bar: the bar goes
      // back to how that tab's screen left it.
      tabs.get(previousTabIndex).barVisibility = getVisibility();
      setVisibility(bottomNavigationItem.barVisibility);
      if (fragmentManager != null) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides and shows the stored fragment instances, not the tag lookup, so each item's
        // fragment must be the one added under its tag.
        transaction.hide(tabs.get(previousTabIndex).fragment);
        transaction.show(tabs.get(currentTabIndex).fragment);
        transaction.setCustomAnimations(R.anim.screen_fade_in, R.anim.screen_fade_out,
            R.anim.screen_fade_in, R.anim.screen_fade_out);
        transaction.commitAllowingStateLoss();
      }
    }
  }

  /**
   * Removes every tab's stack and fragment and forgets the selection, so that setTabs and
   * buildTabViews build the tabs afresh.
   */
  public final void clearStacks() {
    // Without a fragment manager only the in-memory tabs, views and indices are reset.
    if (fragmentManager != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      for (BottomNavigationItem tab : tabs) {
        if (tab.fragment != null && tab.fragment.isAdded()) {
          // Each tab's own stack is cleared before the tab fragment itself is removed in the same
          // batch.
          tab.fragment.clearChildFragments();
          transaction.remove(tab.fragment);
        }
      }
      // Commits at once so the removals are done before buildTabViews looks up fragments by tag.
      transaction.commitNowAllowingStateLoss();
    }
    tabs.clear();
    removeAllViews();
    previousTabIndex = -1;
    currentTabIndex = -1;
  }

  private static String buildTag(Fragment tabFragment, int id) {
    return tabFragment.getClass().getSimpleName() + id;
  }

  private boolean hasPreviousTab() {
    return previousTabIndex != -1;
  }

  /**
   * Returns null until a tab is selected, and again after clearStacks.
   */
  public BottomNavigationItem getCurrentTab() {
    if (currentTabIndex == -1) {
      return null;
    }
    return tabs.get(currentTabIndex);
  }

  /**
   * Goes through onClick, so index must name a built child; choosing the current tab only fires
   * onTabReselected.
   */
  public void setCurrentTab(int index) {
    onClick(getChildAt(index));
  }

  public int getCurrentTabIndex() {
    return currentTabIndex;
  }

  public interface TabSelectionListener {
    void onTabSelected(int position, BottomNavigationItem navigationItem);

    void onTabReselected();
  }

  /**
   * Callbacks to show, hide or reset the bar, invoked through BottomNavController.
   */
  public interface BottomTabVisibilityListener {
    void showNavigation();

    void hideNavigation();

    void onTabStackEmpty();
  }
}
