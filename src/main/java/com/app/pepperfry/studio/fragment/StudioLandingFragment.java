/*
 * Shows the studio landing screen. On view creation it either replays cached landing data and the
 * last pin-code result through its own callback methods, or requests landing data from the "url"
 * argument with the presenter as the network callback. onSuccess fills the heading, city grid,
 * services, design-program banner and events list, hiding sections whose data is null. A
 * six-character pin code starts a studios request: openScreen shows the results, and
 * updateViewState switches the message, error and list views and resizes the background image for
 * each state. onDestroyView caches the data under CLASS_NAME and onDetach removes it, so the cache
 * only carries data across a view rebuild while the fragment stays attached.
 */
package com.app.pepperfry.studio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.decoration.GridSpacingDecoration;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.adapter.CityListAdapter;
import com.app.pepperfry.studio.adapter.PinCodeStudioAdapter;
import com.app.pepperfry.studio.adapter.StudioEventsAdapter;
import com.app.pepperfry.studio.adapter.StudioServiceAdapter;
import com.app.pepperfry.studio.presenter.StudioListPresenter;
import com.app.pepperfry.studio.callbacks.ProgressCallback;
import com.app.pepperfry.studio.callbacks.StudioCallback;
import com.app.pepperfry.studio.city_search.StudioCitySearchFragment;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.app.pepperfry.studio.screen.StudioItem;
import com.app.pepperfry.studio.screen.StudioPageData;
import com.app.pepperfry.studio.screen.StudioSection;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class StudioLandingFragment extends ToolbarFragment implements
    ProgressCallback,
    StudioCallback {
  /**
   * Key for this screen's entry in the application-wide bundle cache. It is written in
   * onDestroyView, read in onViewCreated and removed in onDetach.
   */
  public static String CLASS_NAME = "com.app.pepperfry.studio.fragment.StudioLandingFragment";
  @BindView(R.id.no_data_container_view_stub) protected ViewStub viewStubNoData;
  protected TextView emptyTitle;
  protected TextView emptyMessage;
  protected ImageView emptyLogo;
  protected TextView emptyButton;
  protected LinearLayout emptyView;
  @BindView(R.id.iv_studio_logo) ImageView ivStudioLogo;
  @BindView(R.id.view_service) View viewServices;
  @BindView(R.id.tv_services_header) TextView tvServicesHeader;
  @BindView(R.id.tv_heading) PfTextView tvHeading;
  @BindView(R.id.rv_city) RecyclerView rvCity;
  @BindView(R.id.rv_services) RecyclerView rvServices;
  @BindView(R.id.rv_events) RecyclerView rvEvents;
  @BindView(R.id.view_scroll) View viewScroll;
  @BindView(R.id.tv_sticky_header) TextView tvStickyHeader;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tvPincodeHeading) PfTextView tvPincodeHeading;
  @BindView(R.id.bAllEvevnts) PfTextView bAllEvevnts;
  @BindView(R.id.ivDesignPartnerBg) ImageView ivDesignPartnerBg;
  @BindView(R.id.etPincode) PfEditText etPincode;
  @BindView(R.id.tvSubmit) PfTextView tvSubmit;
  @BindView(R.id.pfViewAllCities) PfTextView pfViewAllCities;
  @BindView(R.id.bgStudioImage) ImageView bgStudioImage;

  @BindView(R.id.tvSearchMessage) PfTextView tvSearchMessage;
  @BindView(R.id.tvErrorMsg) PfTextView tvErrorMsg;
  @BindView(R.id.rvStudioList) RecyclerView rvStudioList;

  private PinCodeStudioAdapter pinCodeAdapter;

  private String url;
  /**
   * The presenter receives network callbacks. Its view is set in onViewCreated and nulled in
   * onDestroyView, and its loading flag stops a second request from starting while one is in
   * flight.
   */
  private final StudioListPresenter presenter = new StudioListPresenter();
  private StudioPageData landingData;
  private StudioSection nearestStudioData;
  ProgressCallback cityListener;
  /**
   * -1 means no position is pending. updateProgress stores a position, hideContent scrolls the
   * events list to it, and onDetach resets it.
   */
  private int pendingPosition = -1;

  @Override public int getLayoutResId() {
    return R.layout.fragment_studio_landing;
  }

  @Override public void updateProgress(int position) {
    pendingPosition = position;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.setView(this);
    ((BaseActivity) this.hostActivity).onRatingDismissed();
    BottomNavController.getInstance().showBottomBar();
    BottomNavController.getInstance().hideSearchButton();
    setupToolbarWithTitle(toolbar, "STUDIO PEPPERFRY", new int[] {R.id.search, R.id.cart});
    enableHomeButton();
    // Lets the toolbar scroll away with the content and come back on any downward scroll. The cast
    // requires the toolbar's parent to be an AppBarLayout.
    if (toolbar.getVisibility() == View.VISIBLE) {
      ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(
          AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    Bundle bundle = getArguments();
    if (bundle != null) {
      url = bundle.getString("url");
    }
    // Gives the result list an empty adapter from the start, so openScreen can swap in its studios
    // and call notifyDataSetChanged instead of building a new adapter.
    ArrayList<StudioItem> studios = new ArrayList<>();
    pinCodeAdapter = new PinCodeStudioAdapter(getContext(), studios);
    rvStudioList.setAdapter(pinCodeAdapter);

    // Content stays hidden until onSuccess has data to show, or until inflateEmptyView keeps it
    // hidden.
    viewScroll.setVisibility(View.GONE);

    // Restore the cached landing data if present, otherwise load it from the network.
    final boolean cacheLoaded;
    // The calls go through presenter.view, which is this fragment (set above). Order matters:
    // onSuccess builds the landing sections first, then openScreen restores the saved pin-code
    // results (it does nothing when they are null or empty), then hideContent scrolls events to
    // any pending position.
    if (PfApplication.getInstance().getCachedBundle(CLASS_NAME) != null) {
      ((StudioCallback) presenter.view).onSuccess(
          PfApplication.getInstance().getCachedBundle(CLASS_NAME).getParcelable("studioLandingData"));
      ((StudioCallback) presenter.view).openScreen(
          (StudioSection) PfApplication.getInstance().getCachedBundle(CLASS_NAME).getParcelable("nearestStudioData"));
      ((StudioCallback) presenter.view).hideContent();
      cacheLoaded = true;
    } else {
      cacheLoaded = false;
    }
    if (!cacheLoaded) {
      // Skips the request if one is already loading or the presenter has no view.
      if (!presenter.loading && presenter.view != null) {
        presenter.view.onFinish();
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(url, null), "GET");
        request.tag = ApiEndpoint.studio_landing.getTag();
        request.useCache = false;
        try {
          // The flag is set before execute. When url is null, no request is sent.
          presenter.loading = true;
          if (url != null) {
            NetworkClient.getInstance().execute(request, presenter);
          }
        } catch (AppException exception) {
          // Clears the flag so a later attempt can run, and reports the failure through the
          // presenter's error path.
          presenter.loading = false;
          exception.printStackTrace();
          presenter.onError(exception);
        }
      }
    }
  }

  /**
   * The data must be a StudioPageData. Each optional section below is shown or hidden by checking
   * its field for null.
   */
  @Override public void onSuccess(Object data) {
    StudioPageData studioPageData = (StudioPageData) data;
    landingData = studioPageData;
    rvEvents.setNestedScrollingEnabled(false);
    rvCity.setNestedScrollingEnabled(false);
    rvServices.setNestedScrollingEnabled(false);
    tvHeading.setText(studioPageData.cityHeader);
    // The pin-code heading keeps its layout text unless the server sends a non-blank header.
    if (studioPageData.pincodeSearch != null && StringUtils.isNotBlank(studioPageData.pincodeSearch.header)) {
      tvPincodeHeading.setText(studioPageData.pincodeSearch.header);
    }
    viewScroll.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(studioPageData.logo)) {
      ImageLoader.loadImage(studioPageData.logo, ivStudioLogo, 0,
          1);
    } else {
      ivStudioLogo.setVisibility(View.GONE);
    }

    if (studioPageData.cityList != null) {
      // Three-column grid for the city list. The same listener instance is handed to every city
      // adapter.
      rvCity.addItemDecoration(new GridSpacingDecoration(3, 3, false));
      rvCity.setVisibility(View.VISIBLE);
      rvCity.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
      CityListAdapter adapter = new CityListAdapter(studioPageData.cityList, false, "studio_landing", "top", cityListener);
      rvCity.setAdapter(adapter);
    } else {
      rvCity.setVisibility(View.GONE);
    }

    if (studioPageData.servicesContent != null) {
      tvServicesHeader.setText(studioPageData.servicesContent.header);
      rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
      StudioServiceAdapter adapter =
          new StudioServiceAdapter(this.getContext(), studioPageData.servicesContent.content,
              "studio_landing");
      rvServices.setAdapter(adapter);
    } else {
      // Hides the whole services container, not only its list, so the header goes too.
      viewServices.setVisibility(View.GONE);
    }

    // The banner is shown only when the program data exists. Tapping it opens the program's target
    // URL in a web view.
    if (studioPageData.designProgram != null) {
      ivDesignPartnerBg.setVisibility(View.VISIBLE);
      ImageLoader.loadImage(studioPageData.designProgram.bannerImage, ivDesignPartnerBg,
          0, 1);
      ivDesignPartnerBg.setOnClickListener(v -> openDesignPartnerLink(studioPageData, v));
    }

    if (studioPageData.eventContent != null) {
      tvStickyHeader.setText(studioPageData.eventContent.header);
      rvEvents.setVisibility(View.VISIBLE);
      rvEvents.setLayoutManager(new LinearLayoutManager(getContext()));
      StudioEventsAdapter adapter =
          new StudioEventsAdapter(this.getContext(), studioPageData.eventContent.content,
              "studio_landing", "studio_landing", this);
      rvEvents.setAdapter(adapter);
      String allEvents = studioPageData.eventContent.viewButton;
      // The "all events" button takes its label from the server and is hidden when that label is
      // empty.
      if (TextUtils.isEmpty(allEvents)) {
        bAllEvevnts.setVisibility(View.GONE);
      } else {
        bAllEvevnts.setText(allEvents);
      }
    } else {
      tvStickyHeader.setVisibility(View.GONE);
    }
  }

  private static void openDesignPartnerLink(StudioPageData studioPageData, View view) {
    // Opens the web view with an empty title.
    Navigator.getInstance().openWebView("",studioPageData.designProgram.targetUrl);
  }

  @Override public void openScreen(StudioSection data) {
    // The data is stored even when it is null or empty, so onDestroyView caches whatever arrived
    // last. The UI changes only when there is at least one studio.
    nearestStudioData = data;
    if (data != null && (data.studioList != null && !data.studioList.isEmpty())) {
      tvSearchMessage.setText(data.header);

      // Reuses the existing adapter when there is one. A new adapter is created only if none
      // exists.
      if (pinCodeAdapter != null) {
        pinCodeAdapter.studios = data.studioList;
        pinCodeAdapter.notifyDataSetChanged();
      } else {
        pinCodeAdapter = new PinCodeStudioAdapter(this.getContext(), data.studioList);
        rvStudioList.setAdapter(pinCodeAdapter);
      }

      updateViewState(ViewState.STATE_RESULTS);
    }
  }

  /**
   * Shows the server's message in place of a result list.
   */
  @Override public void showError(String message) {
    updateViewState(ViewState.STATE_NO_RESULT);
    tvSearchMessage.setText(message);
  }

  @OnClick(R.id.bAllEvevnts) public void onClickAllEvents() {
    Navigator.getInstance().addFragment(StudioEventsListFragment.createDefault(), true);
  }

  /**
   * Hides the keyboard, then checks the trimmed input. Only exactly six characters pass: "40001"
   * (5) goes to STATE_ERROR. A valid pin resets the view even when no request is sent because one
   * is already loading.
   */
  @OnClick(R.id.tvSubmit) public void onClickSubmitPinCode() {
    KeyboardUtils.hideKeyboard(getActivity());
    String pin = getTrimmedText(etPincode);
    if (pin.length() == 6) {
      if (!presenter.loading && presenter.view != null && !TextUtils.isEmpty(pin)) {
        presenter.loading = true;
        presenter.view.onFinish();
        // The pin is placed into the get_studios endpoint's format string.
        String studiosUrl = String.format(ApiEndpoint.get_studios.getApi(), pin);
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(studiosUrl, null), "GET");
        request.tag = ApiEndpoint.get_studios.getTag();
        request.useCache = false;
        try {
          NetworkClient.getInstance().execute(request, presenter);
        } catch (AppException exception) {
          // Reports the failure, then clears the loading flag so the user can submit again.
          presenter.onError(exception);
          presenter.loading = false;
          exception.printStackTrace();
        }
      }
      // Hides earlier results and messages while the new response is pending. openScreen or
      // showError later replaces this state.
      updateViewState(ViewState.STATE_RESET);
    } else {
      updateViewState(ViewState.STATE_ERROR);
    }
  }

  @OnClick(R.id.pfViewAllCities) public void onClickViewAllCities() {
      Navigator.getInstance().addFragment(StudioCitySearchFragment.newSearchInstance(), true);
  }

  @Override public void onRetry() {
    inflateEmptyView();
  }

  /**
   * Inflates the empty-state layout into the stub. It sets the no-data texts and icon and hides
   * the scroll content, so only this view remains.
   */
  private void inflateEmptyView() {

    viewStubNoData.setLayoutResource(R.layout.layout_empty);
    emptyView = (LinearLayout) viewStubNoData.inflate();

    emptyTitle = emptyView.findViewById(R.id.tvEmptyTitle);
    emptyMessage = emptyView.findViewById(R.id.tvEmptyMessage);
    emptyLogo = emptyView.findViewById(R.id.ivEmptyLogo);
    emptyButton = emptyView.findViewById(R.id.tvEmptyButton);
    // The button's label is "go back", and tapping it triggers back navigation on the host
    // activity.
    emptyButton.setOnClickListener(v -> onCartClicked(v));

    emptyTitle.setText(com.app.pepperfry.R.string.no_data_title);
    emptyMessage.setText(com.app.pepperfry.R.string.no_data_content);
    emptyLogo.setImageResource(com.app.pepperfry.R.drawable.no_data_icon);
    emptyButton.setText(R.string.go_back);
    emptyView.setVisibility(View.VISIBLE);
    viewScroll.setVisibility(View.GONE);
  }

  private void onCartClicked(View v) {
    // Does nothing if the fragment is no longer attached to an activity.
    if (getActivity() != null) getActivity().onBackPressed();
  }

  @Override public void hideContent() {
    // Scrolls to the position stored by updateProgress, if one is pending.
    if (pendingPosition != -1) {
      rvEvents.scrollToPosition(pendingPosition);
    }
  }

  @Override public void onEmpty() {
    onStart2();
    Bundle data = new Bundle();
    // Opens the screen that the factory registers for "network_error", with an empty bundle, on
    // top of this one.
    Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", data), true);
  }

  @Override public void onError(String message) {
    onStart2();
    inflateEmptyView();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      // Clears the view reference, which the request guards check before sending anything.
      presenter.view = null;
    }
    // Caches only after landing data has loaded. nearestStudioData may be null, and openScreen
    // then receives null on restore.
    if (landingData != null) {
      Bundle data = new Bundle();
      data.putParcelable("studioLandingData", landingData);
      data.putParcelable("nearestStudioData", nearestStudioData);
      PfApplication.getInstance().cacheBundle(CLASS_NAME, data);
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropping the cache here makes a newly attached instance fetch from the network again.
    PfApplication.getInstance().removeCachedBundle(CLASS_NAME);
    pendingPosition = -1;
  }

  /**
   * Each state sets which of the error text, search message and studio list are visible. It also
   * sets a height for the background image, which ScreenUtils.toPixels converts using the context.
   */
  private void updateViewState(int nextState) {
    int imageHeight = 0;
    switch (nextState) {
      // Every state except STATE_RESULTS clears nearestStudioData, so a later onDestroyView caches
      // no search result.
      case ViewState.STATE_RESET:
        imageHeight = 108;
        nearestStudioData = null;
        tvErrorMsg.setVisibility(View.GONE);
        tvSearchMessage.setVisibility(View.GONE);
        rvStudioList.setVisibility(View.GONE);
        break;

      case ViewState.STATE_NO_RESULT:
        imageHeight = 162;
        nearestStudioData = null;
        tvErrorMsg.setVisibility(View.GONE);
        tvSearchMessage.setVisibility(View.VISIBLE);
        rvStudioList.setVisibility(View.GONE);
        break;

      case ViewState.STATE_RESULTS:
        tvErrorMsg.setVisibility(View.GONE);
        tvSearchMessage.setVisibility(View.VISIBLE);
        rvStudioList.setVisibility(View.VISIBLE);
        imageHeight = 392;
        break;

      case ViewState.STATE_ERROR:
        imageHeight = 131;
        nearestStudioData = null;
        tvErrorMsg.setVisibility(View.VISIBLE);
        tvSearchMessage.setVisibility(View.GONE);
        rvStudioList.setVisibility(View.GONE);
        break;

    }

    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bgStudioImage.getLayoutParams();
    // A state not listed above leaves imageHeight at 0.
    layoutParams.height = (int) ScreenUtils.toPixels(imageHeight, this.getContext());
    bgStudioImage.setLayoutParams(layoutParams);
  }

  /**
   * Int constants passed to updateViewState. Each one chooses the visibility and image height set
   * there.
   */
  final static class ViewState {

    public static final int STATE_RESET = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_RESULT = 3;
    public static final int STATE_RESULTS = 4;
  }
}
