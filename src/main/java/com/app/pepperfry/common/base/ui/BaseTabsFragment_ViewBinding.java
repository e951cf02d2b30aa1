/*
 * Binds the tab layout, toolbar, view pager and app bar of the tabs fragment to its fields and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing from source or the view
 * has another type; the app bar id here is appbarLayout, not the appBarLayout used by the loading
 * layout.
 */
package com.app.pepperfry.common.base.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class BaseTabsFragment_ViewBinding implements Unbinder {
   private BaseTabsFragment target;

   public BaseTabsFragment_ViewBinding(BaseTabsFragment target, View source) {
      this.target = target;
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
   }

   @Override
   public void unbind() {
      BaseTabsFragment target = this.target;
      // A second unbind throws, because target is nulled on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tabLayout = null;
      target.toolbar = null;
      target.viewPager = null;
      target.appBarLayout = null;
   }
}
