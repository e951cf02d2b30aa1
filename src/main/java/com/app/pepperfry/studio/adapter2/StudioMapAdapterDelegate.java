/*
 * Renders the landing card whose layout is "studio_map" as a map with header texts, a locate
 * button and a city list, as one delegate of an AdapterDelegates adapter. onBindViewHolder stores
 * the card in its MapViewHolder, starts the MapView and requests the GoogleMap asynchronously.
 * onMapReady later reads that stored card to place pin markers, centre the camera and handle map
 * and marker taps. Button, map and city-row taps all go to the one LandingAdapterListener, which
 * the delegate also passes into each holder's StudioCityAdapter.
 */
package com.app.pepperfry.studio.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.spacing.HorizontalSpacingDecoration;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.CityFilter;
import com.app.pepperfry.ocmodel.LandingItemModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StudioMapAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

  private final String delegateName = "StudioMapAdapterDelegate";
  final LandingAdapter.LandingAdapterListener interaction;

  /**
   * Each holder gets its own city adapter and map view from rv_studio_map_item.
   */
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new MapViewHolder(
        ViewExtensionsKt.inflate(parent, R.layout.rv_studio_map_item));
  }

  public final void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
    LandingItemModel landingItemModel = (LandingItemModel) item;
    MapViewHolder mapViewHolder = (MapViewHolder) holder;
    // Cards without studioDetails bind nothing: no texts, listeners or map request, and mapModel
    // keeps its earlier value.
    if (landingItemModel.studioDetails != null) {
      // Must be set before getMapAsync, because onMapReady reads mapModel, not the bound item. If
      // the holder is rebound before the callback arrives, the map is drawn from the newer card.
      mapViewHolder.mapModel = landingItemModel;
      // The first getValue runs findViewById; the result is cached and may be null if the layout
      // has no mvStudio.
      MapView mapView = (MapView) mapViewHolder.mapView.getValue();
      if (mapView != null) {
        // MapView needs onCreate forwarded before it can supply a map, and null means no saved
        // state. The holder itself receives onMapReady.
        mapView.onCreate(null);
        mapView.getMapAsync((OnMapReadyCallback) mapViewHolder);
      }
      View view = mapViewHolder.itemView;
      PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvHeader);
      pfTextView.setText(landingItemModel.header);
      PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvSubheader);
      pfTextView2.setText(landingItemModel.subHeader);
      ((LinearLayout) view.findViewById(R.id.btnLocate))
          .setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
              interaction.onLocateStudioClicked();
            }
          });
      PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvLocationHeader);
      CityFilter.CityFilterData cityData = landingItemModel.studioDetails.cityData;
      List<CityFilter.CityFilterData.CityItem> cities = null;
      // The location title and subtitle become null text when cityData is absent.
      pfTextView3.setText((CharSequence) (cityData != null ? cityData.title : null));
      PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvLocationDesc);
      CityFilter.CityFilterData cityData2 = landingItemModel.studioDetails.cityData;
      pfTextView4.setText((CharSequence) (cityData2 != null ? cityData2.subtitle : null));
      CityFilter.CityFilterData cityData3 = landingItemModel.studioDetails.cityData;
      if (cityData3 != null) {
        cities = cityData3.cities;
      }
      // The city adapter is attached, and its list submitted, only when isNotEmptyList returns true
      // for cities.
      if (PrimitiveExtensions.isNotEmptyList(cities)) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvStudioCities);
        recyclerView.setAdapter((RecyclerView.Adapter) mapViewHolder.cityAdapter);
        mapViewHolder.cityAdapter.setItems(cities);
      }
    }
  }

  public final boolean isForViewType(Object item, List items, int position) {
    LandingItemModel landingItemModel = (LandingItemModel) item;
    // With the constant on the left, a null layout gives false instead of throwing.
    return Intrinsics.areEqual((Object) "studio_map", (Object) landingItemModel.layout);
  }

  public StudioMapAdapterDelegate(LandingAdapter.LandingAdapterListener landingAdapterListener) {
    this.interaction = landingAdapterListener;
  }

  public final class MapViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    // Reflection metadata for the lazily resolved map view.
    final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(MapViewHolder.class),
        "mapView", "getMapView()Lcom/google/android/gms/maps/MapView;"))};
    final StudioCityAdapter cityAdapter;
    LandingItemModel mapModel;
    /**
     * Defers findViewById until onBindViewHolder first asks for the view. Field initialisers run
     * after super(view), so itemView is already set when MapViewProvider captures it.
     */
    final Lazy mapView = LazyKt.lazy((Function0) new MapViewProvider(this.itemView));

    public MapViewHolder(View view) {
      super(view);
      // Uses the outer delegate's listener, so city taps reach the same LandingAdapterListener as
      // the locate button.
      this.cityAdapter = new StudioCityAdapter(interaction);
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvStudioCities);
      // Runs once per holder. Adding the decoration in onBindViewHolder would stack another one on
      // every rebind.
      recyclerView.addItemDecoration((RecyclerView.ItemDecoration) new HorizontalSpacingDecoration((byte) 0));
    }

    /**
     * Pins come from studioDetails.mapLocation. For each pin, its name and its latitude and
     * longitude go to addMarkerIfValid, boxed or null when that pin has no coordinates.
     */
    public final void onMapReady(GoogleMap googleMap) {
      Double latitude;
      LandingItemModel landingItemModel = this.mapModel;
      CityFilter cityFilter = landingItemModel.studioDetails;
      Double longitude = null;
      CityFilter.MapLocation mapLocation = cityFilter != null ? cityFilter.mapLocation : null;
      if (mapLocation != null) {
        ArrayList<CityFilter.MapLocation.MapPin> pins = mapLocation.pins;
        if (pins != null) {
          for (CityFilter.MapLocation.MapPin mapPin : pins) {
            String pinName = mapPin.name;
            CityFilter.Coordinates coordinates = mapPin.coordinates;
            if (coordinates != null) {
              latitude = Double.valueOf(coordinates.latitude);
            } else {
              latitude = null;
            }
            CityFilter.Coordinates coordinates2 = mapPin.coordinates;
            ViewExtensionsKt.addMarkerIfValid(
                googleMap, pinName, latitude, coordinates2 != null ? Double.valueOf(coordinates2.longitude)
                    : null, null);
          }
        }
      }
      CityFilter.Coordinates coordinates3 = null;
      if (mapLocation != null) {
        coordinates3 = mapLocation.coordinates;
      }
      if (coordinates3 != null) {
        latitude = Double.valueOf(coordinates3.latitude);
      } else {
        latitude = null;
      }
      if (mapLocation != null) {
        CityFilter.Coordinates coordinates4 = mapLocation.coordinates;
        if (coordinates4 != null) {
          longitude = Double.valueOf(coordinates4.longitude);
        }
      }
      // The camera moves only when mapLocation.coordinates exists. With no mapLocation, both
      // values stay null and the map keeps its default position.
      if (!(latitude == null || longitude == null)) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude.doubleValue(), longitude.doubleValue())));
      }
      googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) new GoogleMap.OnMapClickListener() {
        public final void onMapClick(LatLng latLng) {
          interaction.onStudioMapClicked();
        }
      });
      googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) new GoogleMap.OnMarkerClickListener() {
        // Returning true consumes the tap, so the map neither opens the marker's info window nor
        // recentres on it. Marker and map taps lead to the same onStudioMapClicked call.
        public final boolean onMarkerClick(Marker marker) {
          interaction.onStudioMapClicked();
          return true;
        }
      });
      googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
  }
}
