/*
 * Pairs the city search view with its presenter. The presenter is tied to the view through
 * BasePresenter and takes search text and a preset list of city ids. It answers through the
 * listing methods for a CityListResponse or through showCities and showNoResults.
 */
package com.app.pepperfry.studio.city_search;

import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ListingView;

import java.util.ArrayList;
import java.util.List;

public interface CitySearchContract {
    abstract class CitySearchPresenter extends BasePresenter<CitySearchView> {

        public abstract void search(String searchQuery);

        /**
         * Receives the city ids the screen was opened with; the fragment passes null for them in
         * search mode.
         */
        public abstract void setFilteredCities(ArrayList<Integer> filterCities);
    }

    interface CitySearchView extends ListingView<CityListResponse> {

        void showCities(List<City> cities);

        void showNoResults(String message);
    }

}
