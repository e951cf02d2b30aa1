/*
 * Lists cities either to pick one city or to filter studio events by several cities, depending on
 * the is_search_mode argument. In search mode the text box is shown, each edit is trimmed and sent
 * to the presenter, and tapping a row navigates at once through the adapter. In filter mode the
 * text box is hidden and Cancel and Apply are shown; Apply collects the ids of the rows marked
 * selected and opens the events list with them. The presenter answers through onSuccess, which
 * passes the result to showCities or showNoResults.
 */
package com.app.pepperfry.studio.city_search;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.app.pepperfry.util.EmptyViewStub;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class StudioCitySearchFragment extends ToolbarFragment implements CitySearchContract.CitySearchView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSearchView)
    PfEditText etSearchView;
    @BindView(R.id.ivClearSearch)
    AppCompatImageView ivClearSearch;
    @BindView(R.id.tvSearchHeader)
    PfTextView tvSearchHeader;
    @BindView(R.id.rvCitySearchResult)
    RecyclerView rvCitySearchResult;
    @BindView(R.id.vsNoCities)
    ViewStub vsNoCities;
    @BindView(R.id.btnFilterCancel)
    PfTextView btnFilterCancel;
    @BindView(R.id.btnFilterApply)
    PfTextView btnFilterApply;
    @BindView(R.id.llSearchFilter)
    LinearLayout llSearchFilter;

    /**
     * Built with this fragment when the field is set up; onViewCreated calls setView again before
     * any query is sent.
     */
    CitySearchContract.CitySearchPresenter presenter = new DefaultCitySearchPresenter(this);
    StudioCitySearchAdapter adapter;

    private ArrayList<Integer> filteredCities;
    /**
     * Stays false, which means filter mode, when the fragment has no arguments.
     */
    boolean searchMode;

    @Override
    public final void showCities(List<City> cities) {
        rvCitySearchResult.setVisibility(View.VISIBLE);
        vsNoCities.setVisibility(View.GONE);

        adapter.setItems(cities);
    }

    @Override
    public final void showNoResults(String message) {
        tvSearchHeader.setVisibility(View.GONE);
        rvCitySearchResult.setVisibility(View.GONE);

        // A ViewStub loses its parent once it is inflated and cannot be inflated twice, so the
        // empty view is filled only the first time. Later calls only show it again and keep the
        // first message, icon and button text.
        if (vsNoCities.getParent() != null) {
            EmptyViewStub emptyView = new EmptyViewStub(vsNoCities.inflate());
            emptyView.tvEmptyTitle.setVisibility(View.GONE);
            emptyView.tvEmptyMessage.setText(message);
            emptyView.imvEmptyLogo.setImageResource(R.drawable.ic_no_search_results);
            emptyView.tvEmptyButton.setText(R.string.search_again);
            // The search again button clears the text; that triggers the watcher, which sends an
            // empty query to the presenter.
            emptyView.tvEmptyButton.setOnClickListener(this::onCartClicked);
        }
        vsNoCities.setVisibility(View.VISIBLE);
    }

    private void onCartClicked(View view) {
        clearSearch();
    }

    @Override
    public final void onSuccess(CityListResponse result) {
        // A null or empty list counts as no results, and the response message is passed on for the
        // empty view.
        if (result.cities == null || result.cities.isEmpty()) {
            showNoResults(result.message);
            return;
        }
        String header = result.title;
        // The title header appears only in search mode; in filter mode it stays hidden even when a
        // title is present.
        if (searchMode) {
            tvSearchHeader.setVisibility(View.VISIBLE);
            tvSearchHeader.setText(header);
        } else {
            tvSearchHeader.setVisibility(View.GONE);
        }
        showCities(result.cities);
    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void onError(String message) {

    }

    public StudioCitySearchFragment() {
    }

    public static StudioCitySearchFragment newSearchInstance() {
        return newInstance(true, null);
    }

    public static StudioCitySearchFragment newFilterInstance(ArrayList<Integer> filteredCities) {
        return newInstance(false, filteredCities);
    }

    /**
     * Both factories end up here; newSearchInstance passes null for the city list.
     */
    private static StudioCitySearchFragment newInstance(boolean searchMode, ArrayList<Integer> filteredCities) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_search_mode", searchMode);
        bundle.putIntegerArrayList("filtered_cities", filteredCities);
        StudioCitySearchFragment fragment = new StudioCitySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchMode = getArguments().getBoolean("is_search_mode");
            filteredCities = getArguments().getIntegerArrayList("filtered_cities");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitleRes(toolbar, searchMode ? R.string.select_your_city : R.string.filter_by_city, null);
        enableHomeButton();
        BottomNavController.getInstance()
                .hideBottomBar();
        presenter.setView(this);
        // Hands the presenter the city ids from the arguments; in search mode they are null.
        presenter.setFilteredCities(filteredCities);
        rvCitySearchResult.addItemDecoration(new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL));
        // The adapter copies searchMode, so it has to be built after onCreate has read the
        // arguments.
        adapter = new StudioCitySearchAdapter(searchMode);
        rvCitySearchResult.setAdapter(adapter);
        llSearchFilter.setVisibility(searchMode ? View.GONE : View.VISIBLE);
        etSearchView.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        etSearchView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                // The clear icon follows the raw length, so text made only of spaces still shows
                // it, while the query sent is trimmed and may be empty.
                ivClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                String query = s.toString()
                        .trim();
                presenter.search(query);
            }
        });
    }

    @OnClick({R.id.ivClearSearch, R.id.btnFilterCancel, R.id.btnFilterApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFilterCancel:
                Navigator.getInstance()
                        .popToRoot();
                break;
            case R.id.btnFilterApply: {
                Navigator navigator = Navigator.getInstance()
                        .popToRoot().popToRoot();
                ArrayList<Integer> selectedCities = new ArrayList<>();
                // Only items currently in the adapter are checked. Example: ids 3 (selected), 7
                // and 9 (selected) give [3, 9], and with nothing selected an empty list is passed
                // on.
                for (Object item : adapter.items) {
                    City city = (City) item;
                    if (city.selected) {
                        selectedCities.add(city.id);
                    }
                }
                navigator.addFragment(StudioEventsListFragment.newInstance(selectedCities), true);
                break;
            }
            case R.id.ivClearSearch:
                clearSearch();
                break;
        }
    }

    private void clearSearch() {
        // Setting empty text triggers the watcher, which also hides the clear icon and sends an
        // empty query to the presenter.
        etSearchView.setText("");
        ivClearSearch.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.refresh();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_studio_city_search;
    }

}
