/*
 * Base screen for the studio pages. onViewCreated sets up the toolbar, hides every list, then
 * calls the subclass's setUpContent, which loads data and calls the show methods to reveal the
 * events, services and other-city sections as content arrives. Toolbar setup records a type string
 * that is later passed to the city list adapter. showEmptyView swaps in an empty-state layout
 * whose button goes back. The layout returned by getLayoutResId must contain every id named in a
 * BindView annotation.
 */
package com.app.pepperfry.studio.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.studio.adapter.CityListAdapter;
import com.app.pepperfry.studio.adapter.StudioEventsAdapter;
import com.app.pepperfry.studio.adapter.StudioServiceAdapter;
import com.app.pepperfry.studio.callbacks.ProgressCallback;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.app.pepperfry.studio.screen.ServiceItem;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStudioFragment extends ToolbarFragment implements ProgressCallback {

    private static final String TAG = BaseStudioFragment.class.getSimpleName();

    @Override
    public final void updateProgress(int progress) {

    }

    /**
     * Hook run at the end of onViewCreated, after the lists are prepared, and only for an active
     * session.
     */
    protected abstract void setUpContent();

    @BindView(R.id.rv_events)
    protected RecyclerView rvEvents;

    @BindView(R.id.rv_services)
    protected RecyclerView rvServices;

    @BindView(R.id.tv_services_header)
    protected TextView tvServicesHeader;

    @BindView(R.id.rv_cities)
    protected RecyclerView rvCities;

    @BindView(R.id.tv_other_city_header)
    protected TextView tvOtherCityHeader;

    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.view_rv)
    protected View viewRv;

    @BindView(R.id.view_events)
    View viewEvents;

    @BindView(R.id.tv_sticky_header)
    TextView tvStickyHeader;

    /**
     * Holds the type string from the last toolbar setup, not a city name; showCities passes it to
     * CityListAdapter.
     */
    private String selectedCity;
    @BindView(R.id.bAllEvevnts)
    PfTextView bAllEvevnts;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_base_studio;
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an active session the view is left as built and setUpContent never runs.
        if (!sessionActive) return;

        // The toolbar is shown only when the fragment has an options menu.
        if (hasOptionsMenu()) {
            toolbar.setVisibility(View.VISIBLE);
            setupToolbar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        // Nested scrolling is turned off on each list, so they move with the surrounding content
        // instead of scrolling separately.
        rvEvents.setNestedScrollingEnabled(false);
        rvServices.setNestedScrollingEnabled(false);
        rvCities.setNestedScrollingEnabled(false);

        // Everything starts hidden; showEvents, showServices, showCities and the subclass reveal
        // only the sections that receive data.
        rvEvents.setVisibility(View.GONE);
        rvServices.setVisibility(View.GONE);
        rvCities.setVisibility(View.GONE);
        viewRv.setVisibility(View.GONE);

        setUpContent();

    }

    protected final void setupToolbar(String title, String type) {
        this.selectedCity = type;
        // The toolbar gets the search and cart menu items and a home button.
        setupToolbarWithTitle(toolbar, title, new int[]{R.id.search, R.id.cart});
        enableHomeButton();
    }

    private int selectedIndex;

    protected final void setupToolbarWithIndex(String title, String type, int index) {
        // Same as setupToolbar, but it also records the index passed in.
        selectedIndex = index;
        this.selectedCity = type;
        setupToolbarWithTitle(toolbar, title, new int[]{R.id.search, R.id.cart});
        enableHomeButton();
    }

    protected final void enableToolbarScroll() {
        // Only a visible toolbar is made to scroll, and the cast assumes it sits inside an
        // AppBarLayout. With both flags it scrolls away with the content and comes back as soon as
        // the user scrolls up.
        if (toolbar.getVisibility() == View.VISIBLE) {
            AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
    }

    protected final void onCartClicked(View header) {
        // Adds the given view to the app bar. After addView its layout params are AppBarLayout
        // ones, which the cast relies on.
        appBarLayout.addView(header);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) header.getLayoutParams();
        header.setLayoutParams(params);
    }

    protected final void showEvents(Context context, List<EventItemModel> eventList, String cityName, String parentType, String stickyTitle) {
        viewEvents.setVisibility(View.VISIBLE);
        tvStickyHeader.setText(stickyTitle);
        rvEvents.setVisibility(View.VISIBLE);
        // Events are listed vertically, and the adapter also receives this fragment.
        rvEvents.setLayoutManager(new LinearLayoutManager(rvServices.getContext(), LinearLayoutManager.VERTICAL, false));
        StudioEventsAdapter eventsAdapter = new StudioEventsAdapter(context, eventList, cityName, parentType, this);
        rvEvents.setAdapter(eventsAdapter);
    }

    protected final void showServices(Context context, String title, List<ServiceItem> serviceItems, String parentType) {
        rvServices.setVisibility(View.VISIBLE);
        tvServicesHeader.setText(title);
        rvServices.setLayoutManager(new LinearLayoutManager(rvServices.getContext(), LinearLayoutManager.VERTICAL, false));
        StudioServiceAdapter service_adapter = new StudioServiceAdapter(context, serviceItems, parentType);
        rvServices.setAdapter(service_adapter);
    }

    protected final void showCities(String title, List<City> cityList, String parentType) {
        rvCities.setVisibility(View.VISIBLE);
        tvOtherCityHeader.setVisibility(View.VISIBLE);
        tvOtherCityHeader.setText(title);
        // Other cities scroll horizontally, unlike the vertical events and services lists.
        rvCities.setLayoutManager(new LinearLayoutManager(rvServices.getContext(), LinearLayoutManager.HORIZONTAL, false));
        CityListAdapter otherCitiesAdapter = new CityListAdapter(cityList, true, selectedCity, parentType, this);
        rvCities.setAdapter(otherCitiesAdapter);
    }

    @BindView(R.id.no_data_container_view_stub)
    protected ViewStub viewStubNoData;

    protected LinearLayout emptyView;
    protected TextView emptyTitle, emptyMessage, emptyButton;
    protected ImageView emptyLogo;

    protected final void showEmptyView() {
        // The stub inflates layout_empty in its place, and the empty view's title, message, logo
        // and button are then looked up inside it.
        viewStubNoData.setLayoutResource(R.layout.layout_empty);
        emptyView = (LinearLayout) viewStubNoData.inflate();
        emptyTitle = emptyView.findViewById(R.id.tvEmptyTitle);
        emptyMessage = emptyView.findViewById(R.id.tvEmptyMessage);
        emptyLogo = emptyView.findViewById(R.id.ivEmptyLogo);
        emptyButton = emptyView.findViewById(R.id.tvEmptyButton);
        emptyButton.setOnClickListener(this::onEmptyButtonClick);

    }

    private void onEmptyButtonClick(View v) {
        // The empty view's button goes back through the activity, but only while the fragment is
        // attached.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    public final void openEvent(int cityID) {
        // Opens the events list for the single given city id, wrapped in a one-element list.
        Navigator.getInstance().addFragment(StudioEventsListFragment.newInstance(new ArrayList<Integer>() {{
            add(cityID);
        }}), true);
    }

    public final void setAllEventsLabel(String label) {
        // A null or empty label hides the all-events button. A non-empty label only sets the text,
        // so it does not make a hidden button visible again.
        if (TextUtils.isEmpty(label)) {
            bAllEvevnts.setVisibility(View.GONE);
        } else {
            bAllEvevnts.setText(label);
        }
    }
}
