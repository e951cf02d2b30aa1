/*
 * Shows the studio events list with its city and date filters and drives
 * DefaultEventsListPresenter. The filters come from the fragment arguments, and onCreate starts
 * the first fetch before the view exists. The presenter then calls showEvents, showStudioLogo,
 * showNoEvents or finishLoading on this fragment. onLoadMore2 asks the presenter for the next
 * page, and the filter texts open the city search or calendar screen with the current filters. The
 * adapter outlives the view, so events already loaded are kept when the view is recreated.
 */
package com.app.pepperfry.studio.events_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.studio.adapter.StudioEventsAdapter;
import com.app.pepperfry.studio.calendar.StudioEventsCalendarFragment;
import com.app.pepperfry.studio.city_search.StudioCitySearchFragment;
import com.app.pepperfry.util.EmptyViewStub;

import java.util.ArrayList;
import java.util.List;

public class StudioEventsListFragment extends ToolbarFragment implements PfRecyclerView.LoadMoreListener, StudioEventsListContract.StudioEventsListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCityFilter)
    PfTextView tvCityFilter;
    @BindView(R.id.vCityFilter)
    View vCityFilter;
    @BindView(R.id.llCityFilter)
    LinearLayout llCityFilter;
    @BindView(R.id.tvDateFilter)
    PfTextView tvDateFilter;
    @BindView(R.id.vDateFilter)
    View vDateFilter;
    @BindView(R.id.rvStudioEvents)
    PfRecyclerView rvStudioEvents;
    @BindView(R.id.ivStudioLogo)
    ImageView ivStudioLogo;
    @BindView(R.id.vsNoEvents)
    ViewStub vsNoEvents;

    /**
     * Filter state: read from the arguments in onCreate and cleared by onResetClicked; a null list
     * and date 0 mean no filter.
     */
    private ArrayList<Integer> cityIds;
    private long selectedDate;
    private StudioEventsAdapter eventsAdapter;
    private StudioEventsListContract.EventsListPresenter presenter;


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_studio_events_list;
    }

    public StudioEventsListFragment() {
        super();
        // The presenter is built with this fragment as its view, so it exists before onCreate
        // calls fetchEvents.
        presenter = new DefaultEventsListPresenter(this);
    }

    public static StudioEventsListFragment createDefault() {
        return newInstance(null, 0, null);
    }

    public static StudioEventsListFragment newInstance(ArrayList<Integer> cityIds) {
        return newInstance(cityIds, 0, null);
    }

    /**
     * allDates is stored only when non-null, which is why onViewCreated checks containsKey before
     * passing it on.
     */
    public static StudioEventsListFragment newInstance(ArrayList<Integer> cityIds, long selectedDate, long[] allDates) {
        StudioEventsListFragment fragment = new StudioEventsListFragment();

        Bundle arguments = new Bundle();
        arguments.putIntegerArrayList("cities", cityIds);
        arguments.putLong("date", selectedDate);

        if (allDates != null) arguments.putLongArray("all_dates", allDates);

        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cityIds = getArguments().getIntegerArrayList("cities");
            selectedDate = getArguments().getLong("date");
        }
        presenter.fetchEvents(cityIds, selectedDate, "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitleRes(toolbar, R.string.events, new int[]{R.id.search, R.id.cart});
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        setupRecyclerView(rvStudioEvents, this);
        updateFilterVisibility();
        // The presenter keeps only the first non-null array, so recreating the view does not
        // replace dates it already holds.
        if (getArguments() != null && getArguments().containsKey("all_dates")) {
            presenter.setAllDates(getArguments().getLongArray("all_dates"));
        }

        rvStudioEvents.addItemDecoration(new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL));

        // The adapter is kept across view recreation; if it comes back empty, the empty state is
        // shown right away.
        if (eventsAdapter == null) {
            eventsAdapter = new StudioEventsAdapter(hostActivity, "NA", "events_filter");
        } else if (eventsAdapter.getItemCount() == 0) {
            showNoEvents();
        }
        rvStudioEvents.setAdapter(eventsAdapter);
    }

    private void updateFilterVisibility() {
        // Each indicator shows only while its filter is active: a non-empty city list, or a
        // non-zero date.
        vCityFilter.setVisibility(cityIds != null && cityIds.size() > 0 ? View.VISIBLE : View.GONE);
        vDateFilter.setVisibility(selectedDate == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter.refresh sets the presenter's view to null.
        presenter.refresh();
    }

    @Override
    public final void onSuccess(EventsListResponse success) {

    }

    @Override
    public final void onError(String error) {

    }

    @Override
    public final void onEmpty() {

    }

    @OnClick({R.id.tvCityFilter, R.id.tvDateFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCityFilter:
                Navigator.getInstance().addFragment(StudioCitySearchFragment.newFilterInstance(cityIds), true);
                break;
            case R.id.tvDateFilter:
                // The calendar gets its dates from notifyError, which returns an empty array when
                // none are known yet.
                Navigator.getInstance().addFragment(StudioEventsCalendarFragment.newInstance(cityIds, presenter.notifyError()), true);
                break;
        }
    }

    @Override
    public final void showEvents(List<EventItemModel> events) {
        // Hides the stub while it is uninflated, or the inflated empty view once it has been
        // inflated.
        if (vsNoEvents != null) {
            vsNoEvents.setVisibility(View.GONE);
        }
        rvStudioEvents.setVisibility(View.VISIBLE);
        ivStudioLogo.setVisibility(View.VISIBLE);

        // Events are appended, so each further page adds to the list instead of replacing it.
        eventsAdapter.events.addAll(events);
        eventsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showStudioLogo(String logo) {
        if (TextUtils.isEmpty(logo)) {
            ivStudioLogo.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(logo, ivStudioLogo, 0, 1);
        }
    }

    @Override
    public final void showNoEvents() {
        rvStudioEvents.setVisibility(View.GONE);
        ivStudioLogo.setVisibility(View.GONE);

        // A ViewStub has a parent only until it is inflated, so the empty view, including its
        // reset button, is inflated and set up only once.
        if (vsNoEvents.getParent() != null) {
            View emptyView = vsNoEvents.inflate();
            EmptyViewStub viewStub = new EmptyViewStub(emptyView);
            viewStub.tvEmptyTitle.setText(R.string.no_results_found);
            viewStub.tvEmptyMessage.setText(R.string.no_results_found_description);
            viewStub.imvEmptyLogo.setImageResource(R.drawable.ic_no_results);
            viewStub.tvEmptyButton.setText(R.string.reset_filters);
            viewStub.tvEmptyButton.setOnClickListener(this::onResetClicked);
        }
        vsNoEvents.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadMore2() {
        // The current filters are passed, so the next page request carries the same body.
        presenter.loadEvents(cityIds, selectedDate);
    }

    @Override
    public final void finishLoading() {
        // The presenter calls this when no next-page link exists, so reaching the end stops asking
        // for more.
        rvStudioEvents.clearLoadMoreListener();
    }

    // Resets the filters and loads the events again
    private void onResetClicked(View view) {
        cityIds = null;
        selectedDate = 0;
        updateFilterVisibility();
        // The old load-more listener is cleared and this fragment is passed to setupRecyclerView
        // again, because finishLoading may have cleared it once the last page was reached.
        rvStudioEvents.clearLoadMoreListener();
        setupRecyclerView(rvStudioEvents, this);
        // With null cities and date 0, the presenter sends the request without a body.
        presenter.fetchEvents(cityIds, selectedDate, "");
    }
}
