/*
 * Binds BaseStudioFragment's view fields to views found by id in the given root, and clears them
 * again in unbind. Each lookup in the constructor throws, naming the field, if the id is missing
 * or, for typed lookups, if the view has another type. Layouts used with this class must therefore
 * provide all twelve ids.
 */
package com.app.pepperfry.studio.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.appbar.AppBarLayout;

public class BaseStudioFragment_ViewBinding implements Unbinder {
  private BaseStudioFragment target;

  public BaseStudioFragment_ViewBinding(BaseStudioFragment target, View source) {
    this.target = target;

    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.tvServicesHeader = Utils.findRequiredViewAsType(source, R.id.tv_services_header, "field 'tvServicesHeader'", TextView.class);
    target.tvOtherCityHeader = Utils.findRequiredViewAsType(source, R.id.tv_other_city_header, "field 'tvOtherCityHeader'", TextView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
    target.rvCities = Utils.findRequiredViewAsType(source, R.id.rv_cities, "field 'rvCities'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewStubNoData = Utils.findRequiredViewAsType(source, R.id.no_data_container_view_stub, "field 'viewStubNoData'", ViewStub.class);
    // The two plain View fields use the untyped lookup, since they need no cast.
    target.viewRv = Utils.findRequiredView(source, R.id.view_rv, "field 'viewRv'");
    target.viewEvents = Utils.findRequiredView(source, R.id.view_events, "field 'viewEvents'");
    target.tvStickyHeader = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header, "field 'tvStickyHeader'", TextView.class);
    target.bAllEvevnts = Utils.findRequiredViewAsType(source, R.id.bAllEvevnts, "field 'bAllEvevnts'", PfTextView.class);
  }

  @Override
  public void unbind() {
    BaseStudioFragment target = this.target;
    // A second call returns here, because the first call cleared target.
    if (target == null) return;

    this.target = null;

    // Nulling each field drops the fragment's references to the views so they can be released.
    target.rvEvents = null;
    target.tvServicesHeader = null;
    target.tvOtherCityHeader = null;
    target.rvServices = null;
    target.rvCities = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.viewStubNoData = null;
    target.viewRv = null;
    target.viewEvents = null;
    target.tvStickyHeader = null;
    target.bAllEvevnts = null;
  }
}
