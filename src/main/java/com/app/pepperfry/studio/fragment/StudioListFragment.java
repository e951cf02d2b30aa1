/*
 * Shows a city's studio listing. setUpContent either replays a listing cached in the application
 * under presenter.studioName, or requests the listing over the network with the presenter as
 * callback. onSuccess then fills the header, the studio list and the events, services and
 * other-city sections inherited from BaseStudioFragment. The listing is stored in the application
 * cache when the view is destroyed and removed when the fragment itself is destroyed, so it
 * survives only a rebuilt view, such as returning from the back stack. The presenter must have
 * this fragment as its view before any of the later steps run.
 */
package com.app.pepperfry.studio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.BackendHost;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.adapter.StudioListAdapter;
import com.app.pepperfry.studio.presenter.StudioListingPresenter;
import com.app.pepperfry.studio.callbacks.RefreshCallback;
import com.app.pepperfry.studio.screen.CityStudios;
import com.app.pepperfry.studio.ui.BaseStudioFragment;
import com.app.pepperfry.studio.ui.StudioListHeader;

public class StudioListFragment extends BaseStudioFragment implements RefreshCallback {

    /**
     * Cache key for this fragment's listing. onSuccess appends "City" plus the city id once, so
     * city id 12 gives the class name followed by "City12". The same string is handed to the
     * presenter as studioName so setUpContent can find the entry later.
     */
    public String cacheKey = StudioListFragment.class.getName();
    private StudioListingPresenter presenter = new StudioListingPresenter();
    private String cityName, url;
    private CityStudios listing;
    /**
     * Index in rvEvents that onRefresh scrolls back to; -1 means none, and onDestroy resets it to
     * that.
     */
    private int selectedEventPosition = -1;
    private StudioListHeader header;
    @OnClick(R.id.bAllEvevnts)
    public void onClickAllEvents() {
        // Relies on a listing having arrived through onSuccess, since the city id is read from it.
        openEvent(listing.cityId);
    }

    @Override
    public final void onSuccess(Object data) {
        // Reached with a fresh network result or with the parcelable replayed from the cache in
        // setUpContent; both paths store it in listing so onDestroyView can cache it.
        CityStudios listingData = (CityStudios) data;
        this.listing = listingData;
        // The contains check appends the suffix only once, even when onSuccess runs again for a
        // cached replay.
        if (!cacheKey.contains("City")) {
            cacheKey += "City" + listing.cityId;
            presenter.studioName = cacheKey;
        }
        header.setVisibility(View.VISIBLE);
        // A null or empty header hides the header text instead of showing a blank line.
        if (listing.header != null && !listing.header.equals("")) {
            header.tvListingHeader.setText(listing.header);
        } else {
            header.tvListingHeader.setVisibility(View.GONE);
        }
        // With no studios the whole list container is hidden rather than showing an empty
        // RecyclerView.
        if (listing.studioList != null && listing.studioList.size() > 0) {
            header.rvStudioList.setLayoutManager(new LinearLayoutManager(header.context));
            header.rvStudioList.setNestedScrollingEnabled(false);
            // The adapter gets cityName as it stands here, which is still the value from the
            // arguments; the listing's own city name is only copied in below.
            StudioListAdapter adapter = new StudioListAdapter(listing.studioList, header.context, cityName);
            header.rvStudioList.setAdapter(adapter);
        } else {
            header.viewListContainer.setVisibility(View.GONE);
        }
        viewRv.setVisibility(View.VISIBLE);

        // An empty city name in the response keeps the name from the arguments for the toolbar
        // title.
        if (listing.cityName != null && !listing.cityName.equals("")) {
            cityName = listing.cityName;
        }
        setupToolbarWithIndex(cityName, "studio_listing", listing.cityId);

        // Each optional section is shown only when the response carries it; the base class keeps
        // them hidden until then.
        if (listing.eventContent != null) {
            showEvents(getContext(), listing.eventContent.content, listing.cityName, "studio_listing", listing.eventContent.header);
            setAllEventsLabel(listing.eventContent.viewButton);
        }

        if (listing.servicesContent != null) {
            showServices(getContext(), listing.servicesContent.header, listing.servicesContent.content, "studio_listing");
        }

        if (listing.otherCities != null) {
            showCities(listing.otherCities.header, listing.otherCities.cityList, "bottom");
        }

    }

    /**
     * Expects the bundle to carry "url" for the listing request and, optionally, "city_name" for
     * the initial title.
     */
    public static StudioListFragment newInstance(Bundle args) {
        StudioListFragment fragment = new StudioListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setUpContent() {
        // Must come first, because every later step reaches the fragment through presenter.view.
        presenter.setView(this);

        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            cityName = args.getString("city_name");
        }
        // An empty title is used until onSuccess supplies the city name.
        if (TextUtils.isEmpty(cityName)) {
            setupToolbar("", "studio_listing");
        } else {
            setupToolbar(cityName, "studio_listing");
        }
        enableToolbarScroll();
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
        // The header must exist before a cached listing is replayed below, because onSuccess
        // writes into it; it stays hidden until data arrives.
        header = new StudioListHeader(getActivity());
        onCartClicked(header);
        header.setVisibility(View.GONE);
        ((BaseActivity) hostActivity).onRatingDismissed();

        // Use the listing cached by onDestroyView if there is one, else fetch it
        presenter.view.onStart2();
        boolean loadedFromCache;
        // Non-null only after an earlier view of this fragment was destroyed holding a listing,
        // since onDestroyView stores the entry and onDestroy removes it.
        if (PfApplication.getInstance().getCachedBundle(presenter.studioName) != null) {
            ((RefreshCallback) presenter.view).onSuccess(PfApplication.getInstance().getCachedBundle(presenter.studioName).getParcelable("studioListingData"));
            // After a replay, onRefresh restores the scroll position in the events list if one was
            // recorded.
            presenter.view.onRefresh();
            loadedFromCache = true;
        } else {
            loadedFromCache = false;
        }

        // Fetching only when nothing was replayed avoids a second request; with no url nothing is
        // requested at all.
        if (!loadedFromCache && presenter.view != null) {
            presenter.view.onFinish();
            if (url != null) {
                try {
                    NetworkClient.getInstance().execute(StudioListingPresenter.buildRequest(UrlBuilder.buildUrl(BackendHost.of(url), null)), presenter);
                } catch (AppException e) {
                    e.printStackTrace();
                    // A failure while building the request is passed to the presenter as if the
                    // call had failed.
                    presenter.onError(e);
                }
            }
        }

    }

    @Override
    public final void onEmpty() {
        // An empty response pushes the network error screen through the navigator.
        onStart2();
        Bundle args = new Bundle();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", args), true);
    }

    @Override
    public final void onError(String message) {
        // Hides the header and inflates the empty view, whose button goes back.
        header.setVisibility(View.GONE);
        showEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view reference so it no longer points at the torn-down view.
        if (presenter != null) presenter.view = null;

        // Stores the last listing under cacheKey so a rebuilt view can replay it without a
        // request.
        if(listing != null){
            Bundle b = new Bundle();
            b.putParcelable("studioListingData", listing);
            PfApplication.getInstance().cacheBundle(cacheKey, b);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the entry here limits the cache to the fragment's lifetime, so a new instance
        // fetches afresh.
        PfApplication.getInstance().removeCachedBundle(cacheKey);
        selectedEventPosition = -1;
    }

    @Override
    public final void onRefresh() {
        // Acts only when a position was recorded: it collapses the app bar so the events list is
        // in view, then scrolls to that position.
        if (selectedEventPosition != -1) {
            appBarLayout.setExpanded(false);
            rvEvents.scrollToPosition(selectedEventPosition);
        }

    }

}
