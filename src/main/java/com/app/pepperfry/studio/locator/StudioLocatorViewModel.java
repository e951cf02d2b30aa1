/*
 * Searches for studios by city or by coordinates and publishes the processed response as LiveData.
 * Each search clears the shared queryParams map, puts a single key in it and asks the repository
 * for a stream. fetchStudios runs that stream on the io scheduler. On the computation scheduler it
 * then keeps the city list, attaches the last searched coordinates and adds map pins. The result
 * is posted from the main thread. studios and lastLatLng carry state from one search to the next.
 */
package com.app.pepperfry.studio.locator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.ocmodel.CityFilter.CityFilterData;
import com.app.pepperfry.ocmodel.CityFilter.MapLocation;
import com.app.pepperfry.studio.model.StudioItemModel;
import com.app.pepperfry.studio.model.StudioLocatorResponseModel;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StudioLocatorViewModel extends BaseViewModel {
    /**
     * Written only by fetchStudios; studioData below exposes this same object under the read-only
     * LiveData type for observers.
     */
    private final MutableLiveData<StudioLocatorResponseModel> resultData = new MutableLiveData<>();
    final LiveData<StudioLocatorResponseModel> studioData = this.resultData;
    /**
     * City list from the latest response that had a non-empty one; an empty or missing list leaves
     * the previous entries in place.
     */
    final ArrayList<CityFilterData.CityItem> studios = new ArrayList<>();
    /**
     * Reused by every search and cleared first, so it only holds the key of the current search.
     */
    final Map<String, String> queryParams = new LinkedHashMap<>();
    private final String cityIdKey = "city_id";
    private final String latLngKey = "latlng";
    final String placeIdKey = "place_id";
    private final SchedulerProvider scheduler;
    private final String tag = "StudioLocatorVM";
    final StudioLocatorContract.StudioLocatorRepo repo;

    /**
     * Coordinates of the latest coordinate search, copied into each response as pivotLocation; set
     * to null by a city search.
     */
    LatLng lastLatLng;

    /**
     * A null or empty city id is ignored: the params stay as they were and no request is made.
     */
    public final void searchByCity(String cityId) {
        if (!(cityId == null || cityId.length() == 0)) {
            this.lastLatLng = null;
            this.queryParams.clear();
            this.queryParams.put(this.cityIdKey, cityId);
            fetchStudios(this.repo.fetchStudios(this.queryParams));
        }
    }

    public final void searchByLatLng(double latitude, double longitude) {
        this.lastLatLng = new LatLng(latitude, longitude);
        this.queryParams.clear();
        // Example: 12.5 and 77.25 give latlng "12.5,77.25", using Java's default formatting for
        // double values.
        this.queryParams.put(this.latLngKey, latitude + "," + longitude);
        fetchStudios(this.repo.fetchStudios(this.queryParams));
    }

    /**
     * Takes any studio stream, so a stream from fetchStudiosByUrl can be passed in as well. The
     * loading indicator is shown before subscribing.
     */
    final void fetchStudios(Observable<RemoteResponse<StudioLocatorResponseModel>> stream) {
        RemoteResponseExtensions.showLoading(getLoadingMutable());
        Observable<RemoteResponse<StudioLocatorResponseModel>> scheduled = stream.subscribeOn(this.scheduler.io()).observeOn(this.scheduler.computation());
        Intrinsics.checkExpressionValueIsNotNull((Object) scheduled, "stream\n        .subscrib…(scheduler.computation())");
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(scheduled).map(new Function<StudioLocatorResponseModel, StudioLocatorResponseModel>() {
            @Override
            public StudioLocatorResponseModel apply(StudioLocatorResponseModel it) {
                // lastLatLng is read when the response arrives, so a search started in the
                // meantime changes the pivot attached to this earlier response.
                setStudios(it.cityList);
                it.pivotLocation = lastLatLng;
                return toDisplayModel(it);
            }
        }).observeOn(this.scheduler.mainThread()).subscribe(new Consumer<StudioLocatorResponseModel>() {
            @Override
            public void accept(StudioLocatorResponseModel it) {
                RemoteResponseExtensions.hideLoading(getLoadingMutable());
                // postValue hands the value to the main thread; this callback already runs there
                // because of the observeOn above.
                resultData.postValue(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                // The loading indicator is not hidden directly on this path; errors go to the base
                // class handler.
                handleError(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) disposable, "stream\n        .subscrib…  }, { handleError(it) })");
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Replaces the cached city list only when isNotEmptyList accepts the new list.
     */
    public final void setStudios(List<CityFilterData.CityItem> list) {
        if (PrimitiveExtensions.isNotEmptyList(list)) {
            this.studios.clear();
            this.studios.addAll(list);
        }
    }

    /**
     * When the response has studios, returns a new model with every field copied plus one map pin
     * per studio, in list order. Each pin holds the studio id, its location and the geoCoordinate
     * from its directions, or null when directions is missing. Example: two studios, one without
     * directions, give two pins, the second with null coordinates. A null or empty studio list
     * returns the same object unchanged, without pins.
     */
    public static final StudioLocatorResponseModel toDisplayModel(StudioLocatorResponseModel studioLocatorResponseModel) {
        Collection<StudioItemModel> list = studioLocatorResponseModel.studioList;
        if (list != null && !list.isEmpty()) {
            List<MapLocation.MapPin> arrayList = new ArrayList<>();
            Iterator<StudioItemModel> it = studioLocatorResponseModel.studioList.iterator();
            while (it.hasNext()) {
                StudioItemModel studioItem = it.next();
                String studioId = studioItem.studioId;
                String location = studioItem.location;
                StudioItemModel.Directions directions = studioItem.directions;
                arrayList.add(new MapLocation.MapPin(studioId, location, directions != null ? directions.geoCoordinate : null));
            }
            String placeName = studioLocatorResponseModel.placeName;
            String header = studioLocatorResponseModel.header;
            String subHeader = studioLocatorResponseModel.subHeader;
            List<StudioItemModel> studioList = studioLocatorResponseModel.studioList;
            List<CityFilterData.CityItem> cityList = studioLocatorResponseModel.cityList;
            String errorMsg = studioLocatorResponseModel.errorMsg;
            LatLng pivotLocation = studioLocatorResponseModel.pivotLocation;
            return new StudioLocatorResponseModel(placeName, header, subHeader, studioList, cityList, errorMsg, arrayList, pivotLocation);
        }
        return studioLocatorResponseModel;
    }

    /**
     * Both dependencies are required; a null one fails at once with an exception naming repo or
     * scheduler.
     */
    public StudioLocatorViewModel(StudioLocatorContract.StudioLocatorRepo studioLocatorRepo, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(studioLocatorRepo, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repo = studioLocatorRepo;
        this.scheduler = schedulerProvider;
    }
}
