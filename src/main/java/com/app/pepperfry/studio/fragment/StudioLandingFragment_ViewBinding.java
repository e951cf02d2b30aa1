/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id, and
 * ButterKnife's Utils throws if a required view is missing or has the wrong type. The three
 * clickable views are also kept in fields so unbind can remove their listeners. unbind nulls the
 * target first, so a second call fails instead of clearing twice.
 */
package com.app.pepperfry.studio.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class StudioLandingFragment_ViewBinding implements Unbinder {
  private StudioLandingFragment target;

  /**
   * The clickable views are held here, separately from the target's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View bAllEventsView;
  private View tvSubmitView;
  private View pfViewAllCitiesView;

  public StudioLandingFragment_ViewBinding(StudioLandingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the view must be kept both as a field and as a click
    // source.
    View view;
    target.ivStudioLogo = Utils.findRequiredViewAsType(source, R.id.iv_studio_logo, "field 'ivStudioLogo'", ImageView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.viewServices = Utils.findRequiredView(source, R.id.view_service, "field 'viewServices'");
    target.viewScroll = Utils.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
    target.tvServicesHeader = Utils.findRequiredViewAsType(source, R.id.tv_services_header, "field 'tvServicesHeader'", TextView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.tvStickyHeader = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header, "field 'tvStickyHeader'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", PfTextView.class);
    target.tvPincodeHeading = Utils.findRequiredViewAsType(source, R.id.tvPincodeHeading, "field 'tvPincodeHeading'", PfTextView.class);
    target.tvSearchMessage = Utils.findRequiredViewAsType(source, R.id.tvSearchMessage, "field 'tvSearchMessage'", PfTextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", PfTextView.class);
    target.rvStudioList = Utils.findRequiredViewAsType(source, R.id.rvStudioList, "field 'rvStudioList'", RecyclerView.class);
    // The description string appears in the exception message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.bAllEvevnts, "field 'bAllEvevnts' and method 'onClickAllEvents'");
    target.bAllEvevnts = Utils.castView(view, R.id.bAllEvevnts, "field 'bAllEvevnts'", PfTextView.class);
    bAllEventsView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAllEvents();
      }
    });
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", PfEditText.class);
    // The submit button starts the pin-code search in the fragment.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClickSubmitPinCode'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", PfTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmitPinCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.pfViewAllCities, "field 'pfViewAllCities' and method 'onClickViewAllCities'");
    target.pfViewAllCities = Utils.castView(view, R.id.pfViewAllCities, "field 'pfViewAllCities'", PfTextView.class);
    pfViewAllCitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewAllCities();
      }
    });
    target.bgStudioImage = Utils.findRequiredViewAsType(source, R.id.bgStudioImage, "field 'bgStudioImage'", ImageView.class);
    target.ivDesignPartnerBg = Utils.findRequiredViewAsType(source, R.id.ivDesignPartnerBg, "field 'ivDesignPartnerBg'", ImageView.class);
    // Only the stub itself is bound here. The fragment's empty-state fields are filled later, when
    // inflateEmptyView inflates the stub.
    target.viewStubNoData = Utils.findRequiredViewAsType(source, R.id.no_data_container_view_stub, "field 'viewStubNoData'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StudioLandingFragment target = this.target;
    // Rejects a second unbind, since the bindings have already been removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudioLogo = null;
    target.rvCity = null;
    target.viewServices = null;
    target.viewScroll = null;
    target.tvServicesHeader = null;
    target.rvServices = null;
    target.rvEvents = null;
    target.tvStickyHeader = null;
    target.toolbar = null;
    target.tvHeading = null;
    target.tvPincodeHeading = null;
    target.tvSearchMessage = null;
    target.tvErrorMsg = null;
    target.rvStudioList = null;
    target.bAllEvevnts = null;
    target.etPincode = null;
    target.tvSubmit = null;
    target.pfViewAllCities = null;
    target.bgStudioImage = null;
    target.ivDesignPartnerBg = null;
    target.viewStubNoData = null;

    // Removing the listeners stops the views from keeping references back to the fragment through
    // the anonymous listeners.
    bAllEventsView.setOnClickListener(null);
    bAllEventsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    pfViewAllCitiesView.setOnClickListener(null);
    pfViewAllCitiesView = null;
  }
}
