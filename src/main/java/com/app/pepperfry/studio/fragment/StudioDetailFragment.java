/*
 * Shows one studio's detail page: a header, events, services and other cities. The data comes from
 * a URL passed in the arguments or is restored from an application-wide bundle cache. setUpContent
 * reads the arguments and builds the toolbar and a hidden header. It then either replays cached
 * details straight into onSuccess or sends a request whose result the presenter delivers to
 * onSuccess, onEmpty or onError. onSuccess fills the sections and extends the cache key with the
 * studio location. onDestroyView stores the details under that key and onDestroy removes them, so
 * a cache entry exists only between those two calls.
 */
package com.app.pepperfry.studio.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.StudioAnalyticsSource;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.BackendHost;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.callbacks.ResultCallback;
import com.app.pepperfry.studio.presenter.StudioLandingPresenter;
import com.app.pepperfry.studio.screen.StudioDetails;
import com.app.pepperfry.studio.ui.BaseStudioFragment;
import com.app.pepperfry.studio.ui.StudioDetailHeader;

public class StudioDetailFragment extends BaseStudioFragment implements ResultCallback {
    /**
     * The detail URL comes from the "url" argument; when it is null, no request is sent and the
     * page stays empty.
     */
    private String url;
    /**
     * The presenter's loading flag and studioName field are read here to block duplicate requests
     * and to choose which cache entry to restore.
     */
    private StudioLandingPresenter presenter = new StudioLandingPresenter();
    /**
     * A value of -1 means no saved position: hideLoading scrolls the events list only when this
     * differs from -1, and onDestroy resets it.
     */
    private int scrollPosition = -1;
    /**
     * Holds the last details shown, so onClickAllEvents can read the city id and onDestroyView can
     * cache them.
     */
    private StudioDetails detailData;
    /**
     * Starts as the class name and, on the first successful load, gains "Location" plus the studio
     * location; a location of X gives the class name followed by "LocationX".
     */
    private String cacheKey = StudioDetailFragment.class.getName();
    /**
     * Set from the "city_name" argument and replaced by the response's city name when that is
     * non-empty.
     */
    private String cityName;
    private String callerScreenTag;
    /**
     * Built in setUpContent and kept hidden until details pass the check in onSuccess.
     */
    private StudioDetailHeader header;

    @Override
    public final void onSuccess(Object obj) {
        StudioDetails studioDetails = (StudioDetails) obj;
        // A null result, or one without navigation details, counts as a failed load. The navigator
        // pops to the root, then onPositionChanged receives the error string resource.
        if(studioDetails==null ||studioDetails.navigationDetails==null){
            Navigator.getInstance().popToRoot();
            onPositionChanged(R.string.could_not_load_details);
            return;
        }
        header.setVisibility(View.VISIBLE);
        // the location is appended once so the cached details are kept per location
        if(!cacheKey.contains("Location")){
            this.cacheKey=this.cacheKey+"Location"+studioDetails.location;
            // Because of the contains check, later loads keep the first location key, and the
            // presenter's studioName is set to the same key that onDestroyView writes.
            presenter.studioName=this.cacheKey;
        }

        viewRv.setVisibility(View.VISIBLE);
        detailData = studioDetails;
        // An empty city name in the response keeps the argument value for the header and for
        // analytics.
        if (studioDetails.cityName != null && !studioDetails.cityName.equals("")) {
            cityName = studioDetails.cityName;
        }
        // The toolbar takes the response's city name directly, even when that name is empty.
        setupToolbarWithIndex(studioDetails.cityName, "studio_detail", studioDetails.cityId);
        // Analytics is reported only when the caller is "BrowseDetailFragment", and always with
        // the source "drawer menu".
        if (callerScreenTag != null && callerScreenTag.equals("BrowseDetailFragment")) {
            AnalyticsTracker.trackStudioDetail(cityName, studioDetails.location, "drawer menu");
        }
        header.bindStudio(studioDetails, cityName);
        // Each optional section is shown only when its content object is present; sections without
        // content are left as they were.
        if (studioDetails.eventContent != null) {
            showEvents(getContext(), studioDetails.eventContent.content, studioDetails.cityName, "studio_detail", studioDetails.eventContent.header);
            setAllEventsLabel(studioDetails.eventContent.viewButton);
        }
        if (studioDetails.servicesContent != null) {
            showServices(getContext(), studioDetails.servicesContent.header, studioDetails.servicesContent.content, "studio_detail");
        }
        if (studioDetails.otherCities != null) {
            getContext();
            showCities(studioDetails.otherCities.header, studioDetails.otherCities.cityList, "bottom");
        }
        // Logged on every call that passes the check, including the replay from the cache in
        // setUpContent.
        LmsLogger.logEvent(new StudioAnalyticsSource(studioDetails.location,studioDetails.studioId));
    }

    /**
     * Expects the keys "url", "city_name" and "caller_screen_tag"; any of them may be missing.
     */
    public static StudioDetailFragment newInstance(Bundle bundle) {
        StudioDetailFragment fragment = new StudioDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void setUpContent() {
        // presenter.view is set before the cache check and the request, since both go through it.
        presenter.setView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            cityName = bundle.getString("city_name");
            callerScreenTag = bundle.getString("caller_screen_tag");
        }

        if (cityName != null && !cityName.equals("")) {
            setupToolbar(cityName, "studio_detail");
        } else {
            setupToolbar("", "studio_detail");
        }
        enableToolbarScroll();

        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();

        // The header is created with this fragment and stays hidden until onSuccess; showLoading
        // and onError hide it again.
        header = new StudioDetailHeader(getContext(), this);
        header.setVisibility(View.GONE);
        onCartClicked(header);
        ((BaseActivity)hostActivity).onRatingDismissed();

        // details cached by an earlier instance are shown without a new request
        presenter.view.onStart2();
        boolean restoredFromCache;
        // On a cache hit, the stored StudioDetails go through onSuccess exactly as a network
        // result would, and hideLoading then applies any saved scroll position; no request is
        // sent.
        if (PfApplication.getInstance().getCachedBundle(presenter.studioName) != null) {
            ((ResultCallback) presenter.view).onSuccess(PfApplication.getInstance().getCachedBundle(presenter.studioName).getParcelable("studioDetailData"));
            presenter.view.hideLoading();
            restoredFromCache = true;
        } else {
            restoredFromCache = false;
        }
        if (!restoredFromCache) {
            String detailUrl = url;
            // The loading flag blocks a second request while one is pending. It is set before
            // execute and cleared here only when sending throws.
            if (!presenter.loading && presenter.view != null) {
                presenter.view.onFinish();
                try {
                    presenter.loading = true;
                    // With a null url nothing is sent, but the loading flag stays set.
                    if (detailUrl != null) {
                        NetworkClient.getInstance()
                                .execute(StudioLandingPresenter.buildRequest(UrlBuilder.buildUrl(BackendHost.of(detailUrl), null)), presenter);
                    }
                    return;
                } catch (AppException exception) {
                    presenter.loading = false;
                    exception.printStackTrace();
                    // The exception is passed to the presenter's onError after the flag is
                    // cleared.
                    presenter.onError(exception);
                    return;
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        onStart2();
        header.setVisibility(View.GONE);
        showEmptyView();
    }

    /**
     * The network error screen comes from the factory key "network_error" with empty arguments.
     */
    @Override
    public final void onEmpty() {
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", new Bundle()), true);
    }

    @Override
    public final void onError(String error) {
        onStart2();
        header.setVisibility(View.GONE);
        showEmptyView();
    }

    /**
     * Collapses the app bar and scrolls the events list to the saved position; while
     * scrollPosition is -1 this does nothing.
     */
    @Override
    public final void hideLoading() {
        if (scrollPosition != -1) {
            appBarLayout.setExpanded(false);
            rvEvents.scrollToPosition(scrollPosition);
        }
    }

    @OnClick(R.id.bAllEvevnts)
    public void onClickAllEvents() {
        // Uses the city id from the most recently loaded details.
        openEvent(detailData.cityId);
    }


    /**
     * Runs before onDestroy. It detaches the presenter's view and caches the details under the
     * current key, so a recreated view restores them without a request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.view = null;
        }

        if (detailData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("studioDetailData", detailData);
            PfApplication.getInstance().cacheBundle(cacheKey, bundle);
        }
    }

    /**
     * Removes the entry that onDestroyView wrote, then clears the key and the scroll position; an
     * empty key no longer contains "Location", so onSuccess would append it again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PfApplication.getInstance().removeCachedBundle(cacheKey);
        scrollPosition = -1;
        cacheKey = "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 3 is handled. A grant lets the header place the call, while a denial
        // or an empty result array shows the toast.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                header.onClickCall();
            } else {
                Toast.makeText(getContext(), "Permission denied, Enable permission from settings", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
