/*
 * Loads the full list of studio cities and filters it locally for the city search screen.
 * setFilteredCities records the city ids already chosen, then sends a GET request with this
 * presenter as the callback. parseResponse parses the body into cityData and flags the cities
 * whose id is in that list, and saveResponse hands cityData to the view. search works only on the
 * cached cityData, so it does nothing until a response has been parsed.
 */
package com.app.pepperfry.studio.city_search;

import android.text.TextUtils;

import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultCitySearchPresenter extends CitySearchContract.CitySearchPresenter {
    private final RequestExecutor apiClient;
    private CityListResponse cityData;
    /**
     * Ids chosen before the screen opened; parseResponse reads them, so setFilteredCities assigns
     * them before it executes the request.
     */
    private ArrayList<Integer> selectedCityIds;

    DefaultCitySearchPresenter(CitySearchContract.CitySearchView view) {
        setView(view);
        apiClient = NetworkClient.getInstance();
    }

    @Override
    public final void setFilteredCities(ArrayList<Integer> cityIds) {
        if (isViewAttached()) view.onFinish();
        selectedCityIds = cityIds;
        String url = UrlBuilder.buildUrl(ApiEndpoint.all_studio_cities.getApi(), null);
        ApiRequest request = new ApiRequest(url, "GET");
        // parseResponse and saveResponse compare this tag with the response's contentLength to
        // recognise the answer to this request.
        request.tag = ApiEndpoint.all_studio_cities.getTag();
        try {
            apiClient.execute(request, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
        }
    }


    @Override
    public final void search(String query) {
        // With no cached cities there is nothing to filter, so the call is ignored instead of
        // showing an empty result.
        if (cityData == null || cityData.cities == null || cityData.cities.isEmpty()) return;
        // A null or empty query restores the full list.
        if (TextUtils.isEmpty(query)) {
            view.showCities(cityData.cities);
            return;
        }

        List<City> filteredItems = new ArrayList<>();
        // Matching is a case-insensitive substring test: the query "UN" keeps a city named "Pune".
        for (City city : cityData.cities) {
            if (city.name.toLowerCase().contains(query.toLowerCase())) {
                filteredItems.add(city);
            }
        }
        // When nothing matches, the view shows the message field from the city response.
        if (filteredItems.size() > 0) view.showCities(filteredItems);
        else view.showNoResults(cityData.message);
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        // Responses to other requests return false here and are left for other handling.
        if (response.contentLength == ApiEndpoint.all_studio_cities.getTag()) {
            cityData = JsonUtils.fromJson(response.reasonPhrase, CityListResponse.class);
            // Mark the cities that were already chosen as selected
            if (cityData != null && cityData.cities != null && selectedCityIds != null && selectedCityIds.size() > 0) {
                for (City city : cityData.cities) {
                    if (selectedCityIds.contains(city.id)) {
                        city.selected = true;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {
        if (!isViewAttached()) return;
        view.onStart2();
        if (response.contentLength == ApiEndpoint.all_studio_cities.getTag()) {
            view.onSuccess(cityData);
        }
    }

    @Override
    public final void refresh() {
        view = null;
    }
}
