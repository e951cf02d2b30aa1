/*
 * Shows one browse category's sub-categories as a list and turns taps on them into analytics
 * events and navigation. newInstance stores the BrowseModel in the arguments under "extra_data",
 * onCreate reads it back, and onViewCreated uses it for the toolbar title and to build a
 * DepartmentAdapter that calls back into onTitleClick and onItemClick. Both click paths log
 * through AnalyticsTracker and EventTracker before passing the item's url to Navigator. Looked-up
 * views are cached by id, and the cache is cleared when the view is destroyed.
 */
package com.app.pepperfry.home.department.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.KBaseFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.browse.adapter.BrowseChildViewHolder;
import com.app.pepperfry.home.browse.adapter.BrowseTitleViewHolder;
import com.app.pepperfry.home.browse.adapter.DepartmentAdapter;
import com.app.pepperfry.home.browse.model.BrowseModel;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;
import com.app.pepperfry.home.department.vm.DepartmentVM;
import com.app.pepperfry.home.department.vm.DepartmentViewModelProvider;
import com.app.pepperfry.home.navigation.BottomNavController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DepartmentDetailFragment extends KBaseFragment implements BrowseChildViewHolder.ChildClickListener, BrowseTitleViewHolder.TitleClickListener {
   public static final Companion Companion = new Companion((byte)0);
   /**
    * Maps view ids to View objects found under the current root; the map is created on the first
    * lookup.
    */
   private HashMap _$_findViewCache;
   private BrowseModel browseModel;
   private final ItemClickHandler clickHandler = new ItemClickHandler();
   private final int layoutId;
   private final Class<? extends BaseViewModel> viewModelClass = DepartmentVM.class;

   public DepartmentDetailFragment() {
      this.layoutId = R.layout.fragment_department_detail;
   }

   public static final DepartmentDetailFragment newInstance(BrowseModel browseModel) {
      return Companion.newInstance(browseModel);
   }

   /**
    * A cache hit returns at once. On a miss the method searches the current root view and stores
    * what it finds, or returns null without caching when the fragment has no view yet.
    */
   @Override
   public final View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         this._$_findViewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   @Override
   public final void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public final Class<? extends BaseViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   /**
    * The factory comes from DepartmentViewModelProvider, and getViewModelClass names
    * DepartmentVM as the class to build with it.
    */
   @Override
   public final ViewModelProvider.Factory getViewModelFactory() {
      DepartmentViewModelProvider provider = DepartmentViewModelProvider.INSTANCE;
      return (ViewModelProvider.Factory)DepartmentViewModelProvider.getFactory();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // browseModel stays null when no arguments were set, for example when the public constructor
      // is used without newInstance.
      if(arguments != null) {
         this.browseModel = (BrowseModel)arguments.getParcelable("extra_data");
      }

   }

   /**
    * Clearing the cache here stops views from a destroyed hierarchy from being returned once the
    * fragment builds a new one.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   /**
    * groupPosition indexes the category's own sub-category list to find the clicked child's group.
    * The label becomes "Department || category/group/child", so category Furniture, group Sofas
    * and child Recliners give "Department || Furniture/Sofas/Recliners".
    */
   @Override
   public final void onItemClick(Object item, int groupPosition) {
      BrowseSubCatModel model = (BrowseSubCatModel)item;
      DepartmentDetailFragment.ItemClickHandler handler = this.clickHandler;
      StringBuilder labelBuilder = (new StringBuilder()).append("Department || ");
      BrowseModel browse = this.browseModel;
      String browseName;
      if(browse != null) {
         browseName = browse.name;
      } else {
         browseName = null;
      }

      // The group title is the sub-category at the clicked group position.
      ArrayList<BrowseSubCatModel> groups = null;
      if(browse != null) {
         groups = browse.subCat;
      }

      AnalyticsTracker.trackEventLabel(labelBuilder.append(browseName).append("/").append(groups.get(groupPosition).name).append("/").append(model.name).toString());
      AnalyticsTracker.sendTrackingEvent(browseName, "Browse", (new StringBuilder()).append(groups.get(groupPosition).name).append("||").append(model.name).toString(), "Department");
      // The array lists Meta, PG and PT, each followed by the category, group and child name.
      EventTracker.trackNamedEvent("Departments", new String[]{"Meta", browseName, "PG", groups.get(groupPosition).name, "PT", model.name});
      String url = model.url;
      // Without a url the click is still tracked but opens nothing.
      if(url != null) {
         Navigator.getInstance().navigate(url, new Bundle());
      }

   }

   @Override
   public final void onTitleClick(Object item) {
      BrowseSubCatModel model = (BrowseSubCatModel)item;
      String url = model.url;
      // A title acts only when it has a url and no children; otherwise nothing is logged or opened
      // here.
      if(url != null && !model.hasSubCategories()) {
         DepartmentDetailFragment.ItemClickHandler handler = this.clickHandler;
         BrowseModel browse = this.browseModel;
         String browseName = browse != null ? browse.name : null;
         AnalyticsTracker.trackEventLabel((new StringBuilder()).append("Department || ").append(browseName).append("/").append(model.name).toString());
         AnalyticsTracker.sendTrackingEvent(browseName, "Browse", model.name, "Department");
         // With no child level, PT is sent as "NA", and the second tracking call above gets only
         // the group name.
         EventTracker.trackNamedEvent("Departments", new String[]{"Meta", browseName, "PG", model.name, "PT", "NA"});
         Navigator.getInstance().navigate(url, new Bundle());
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      BottomNavController.getInstance().hideSearchButton();
      Toolbar toolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);
      BrowseModel browse = this.browseModel;
      String title = null;
      if(browse != null) {
         title = browse.name;
      }

      // The toolbar title is the category name, or null when no model was passed.
      this.setupToolbarWithTitle(toolbar, title, new int[]{R.id.search, R.id.cart});
      this.showBackButton();
      browse = this.browseModel;
      // The adapter is created only when both the model and its sub-category list exist; otherwise
      // the list gets no adapter.
      if(browse != null) {
         ArrayList<BrowseSubCatModel> subCategories = browse.subCat;
         if(subCategories != null) {
            DepartmentAdapter adapter = new DepartmentAdapter(this.getContext(), (List)subCategories, (BrowseTitleViewHolder.TitleClickListener)this, (BrowseChildViewHolder.ChildClickListener)this);
            RecyclerView departmentList = (RecyclerView)this._$_findCachedViewById(R.id.rvDepartmentDetailList);
            departmentList.setAdapter(adapter);
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      /**
       * Puts the model into a fresh argument Bundle, which the fragment keeps across recreation,
       * and onCreate reads it back under the same key.
       */
      public static DepartmentDetailFragment newInstance(BrowseModel browseModel) {
         DepartmentDetailFragment fragment = new DepartmentDetailFragment();
         Bundle arguments = new Bundle();
         arguments.putParcelable("extra_data", (Parcelable)browseModel);
         fragment.setArguments(arguments);
         return fragment;
      }
   }

   public final class ItemClickHandler {
      public ItemClickHandler() {
      }
   }
}
