/*
 * Shows a map with a bottom sheet listing studios or cities, and refreshes both whenever the view
 * model's studioData LiveData emits. A search can start from a deep-link URL, from the device
 * location, from a city or place chosen in the picker (passed back through an activity-scoped
 * PlaceSuggestViewModelState), from a tap on the map, or from a city row. The location path runs
 * in order: requestLocationAccess, then the permission result or a settings broadcast, then
 * requestSingleLocation, then viewModel.searchByLatLng. renderStudioLocations switches the sheet's
 * adapter between studios and cities and redraws the markers, fitting the camera to them.
 * Expanding or collapsing the sheet shifts the camera by half the hidden sheet height, so pins
 * stay in the visible part of the map.
 */
package com.app.pepperfry.studio.locator

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.pepperfry.R
import com.app.pepperfry.base.AppLogger
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.ActionDialogFragment
import com.app.pepperfry.base.util.addMarkerIfValid
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clip.model.BuyingGuideModel
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.home.main.spacing.HorizontalSpacingDecoration
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.bookappointment.ui.BookAppointmentFragment
import com.app.pepperfry.forms.getlocation.GetLocationFragment
import com.app.pepperfry.oc.landing.adapter.LandingAdapter
import com.app.pepperfry.studio.adapter2.StudioCityAdapter
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.ocmodel.EventItemModel
import com.app.pepperfry.ocmodel.CityFilter.CityFilterData
import com.app.pepperfry.ocmodel.CityFilter.MapLocation
import com.app.pepperfry.listing.model.OCListingNavCatModel
import com.app.pepperfry.studio.model.StudioItemModel
import com.app.pepperfry.studio.model.StudioLocatorResponseModel
import com.app.pepperfry.placesuggest.PlaceSuggestFragment
import com.app.pepperfry.placesuggest.PlaceSuggestViewModelState

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.android.synthetic.main.fragment_studio_locator.*

import java.util.ArrayList
import com.app.pepperfry.base.observeLiveData

/**
 * Acts as the listener for the studio and city adapters, the map and the settings dialog; most
 * LandingAdapter callbacks are left empty.
 */
class StudioLocatorFragment constructor() : KBaseFragment<StudioLocatorViewModel>(), Validator,
    ActionDialogFragment.Listener, LandingAdapter.LandingAdapterListener,
    StudioAdapter.StudioClickListener, OnMapReadyCallback {

    private var url: String? = null
    /**
     * One-shot flag: onViewCreated clears it and the matching argument, so a recreated view does
     * not ask for location again.
     */
    private var detectLocation: Boolean = false
    private var citiesData: CityFilterData? = null
    /**
     * Fallback pins drawn in onMapReady when studioData has no coordinates yet.
     */
    private var markerData: ArrayList<MapLocation.MapPin>? = null
    /**
     * Assigned in onViewCreated; isValid and the sheet helpers need the view to exist before they
     * run.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    private val viewModel: StudioLocatorViewModel by lazy { getBaseViewModel() }
    private val cityAdapter: StudioCityAdapter by lazy { StudioCityAdapter(this) }
    private val studioAdapter: StudioAdapter by lazy { StudioAdapter(this) }
    /**
     * Null until onMapReady runs; shiftMap and renderStudioLocations do nothing to the map while
     * it is null.
     */
    private var googleMap: GoogleMap? = null

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelProvider.StudioLocatorHolder.vmFactory.value as ViewModelProvider.Factory
    override fun getViewModelClass(): Class<StudioLocatorViewModel> = StudioLocatorViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_studio_locator

    /**
     * Back handling: the first press collapses an expanded sheet and a later press leaves for
     * home; it always returns true.
     */
    override fun isValid(): Boolean {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseSheet()
        } else {
            goHome()
        }
        return true
    }

    /**
     * Keys match those written by newInstance; setStudios gets null when no cities data was
     * passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            url = getString("url", null)
            detectLocation = getBoolean("detect_location")
            citiesData = getParcelable("cities_data")
            markerData = getParcelableArrayList("marker_data")
        }
        // Gives the view model the city list that openCityPicker later passes to the picker.
        viewModel.setStudios(citiesData?.cities)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(toolbar, R.string.studio_locator, intArrayOf(R.id.cart, R.id.search))
        showBackButton()
        BottomNavController.getInstance().apply {
            hideBottomBar()
            hideSearchButton()
        }
        sheetBehavior = BottomSheetBehavior.from(bsStudioLocator)
        // Both click and focus open the picker, so the field never takes typed input here.
        edtLocation
            .setOnClickListener { openCityPicker() }
        edtLocation
            .setOnFocusChangeListener { _, hasFocus -> if (hasFocus) openCityPicker() }
        btnDetectLocation
            .setOnClickListener { requestLocationAccess() }
        tvOtherCities
            .setOnClickListener { openCityPicker() }
        // placeSuggestInteraction is null when no activity exists at first access, and then no
        // picker result is observed.
        placeSuggestInteraction?.state?.apply {
            observeLiveData(this@StudioLocatorFragment, this) {
                when (it) {
                    is PlaceSuggestViewModelState.PlaceSuggestState.Idle -> requestLocationAccess()
                    is PlaceSuggestViewModelState.PlaceSuggestState.City -> viewModel.searchByCity(it.cityId)
                    is PlaceSuggestViewModelState.PlaceSuggestState.Place -> {
                        val placeId = it.placeId
                        if (!placeId.isNullOrEmpty()) {
                            // Clears the previous coordinates and query so the place id is the
                            // only parameter sent.
                            viewModel.lastLatLng = null
                            viewModel.queryParams.clear()
                            viewModel.queryParams[viewModel.placeIdKey] = placeId
                            viewModel.fetchStudios(viewModel.repo.fetchStudios(viewModel.queryParams))
                        }
                    }
                }
                // Reset the activity-scoped state after handling it; otherwise the same pick would
                // be replayed each time the view is recreated and the observer re-attaches. The reset
                // comes back here as null, which needs no reset of its own.
                if (it != null) placeSuggestInteraction?.mutableState?.value = null
            }
        }
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapStudioLocator) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // With sheet height 800 and peek 200, expanding calls shiftMap(600), which scrolls the
        // camera 300 px; collapsing scrolls it back by -300.
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    shiftMap(-(bottomSheet.height - sheetBehavior.peekHeight))
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    shiftMap(bottomSheet.height - sheetBehavior.peekHeight)
                }
            }
        })
        rvStudioLocations
            .addItemDecoration(HorizontalSpacingDecoration(0))
        observeLiveData(this, viewModel.studioData) { renderStudioLocations(it) }
        // Runs only while studioData is still empty, so a value already held is not fetched again.
        if (viewModel.studioData.value == null) {
            when {
                detectLocation -> {
                    // Clears the argument as well as the field, because onCreate reads arguments
                    // again when the fragment is recreated.
                    arguments?.putBoolean("detect_location", false)
                    detectLocation = false
                    requestLocationAccess()
                }
                else -> url?.let {
                    // The deep-link URL is used only when location detection was not requested.
                    if (isNotNullOrEmpty(it)) viewModel.fetchStudios(viewModel.repo.fetchStudiosByUrl(BaseViewModel.normalizeUrl(it)))
                }
            }
        }
        // Shows the passed cities as a list until a studio search returns; an empty or null cities
        // list leaves the sheet untouched.
        if (viewModel.studioData.value == null && citiesData != null) citiesData?.apply {
            if (this.cities.isNullOrEmpty()) return@apply
            tvLocationHeader.text = title
            tvLocationDesc.text = subtitle
            showStudioList(this.cities!!)
        }
    }

    /**
     * Code 11 matches requestLocationAccess, and only the first permission is checked; a cancelled
     * request gives empty arrays, getOrNull returns null and the dialog is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 11)
            if (permissions.getOrNull(0) == Manifest.permission.ACCESS_FINE_LOCATION && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) context?.let { requestSingleLocation(it) } else {
                showLocationServicesDialog()
            }
    }

    /**
     * Unregisters the receiver that requestLocationAccess may have registered, so broadcasts stop
     * once the view is gone.
     */
    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(locationSettingsReceiver)
        }
        super.onDestroyView()
    }

    override fun onSecondaryClick(dialog: ActionDialogFragment) {
        ActionDialogFragment.Listener.Defaults.onSecondaryClick(dialog)
    }

    /**
     * The dialog's mode value is ignored; the primary button always opens the system location
     * settings.
     */
    override fun onPrimaryClick(mode: Int, dialog: ActionDialogFragment) {
        ActionDialogFragment.Listener.Defaults.onPrimaryClick(dialog)
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onDismissed() {}

    /**
     * Keeps the map for later redraws, wires tap handling and draws whatever pins exist at this
     * moment.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.apply {
            setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                override fun onMapClick(latLng: LatLng?) {
                    // A tap anywhere on the map starts a search around that point.
                    latLng?.apply { viewModel.searchByLatLng(this.latitude, this.longitude) }
                }
            })
            setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker?): Boolean {
                    collapseSheet()
                    // Returning false keeps the default marker behaviour, which shows the info
                    // window and centres the camera.
                    return false
                }
            })
        }
        val studioCoordinates = viewModel.studioData.value?.studioCoordinates
        // Uses markerData from the arguments when studioData has no coordinates, for example
        // before the first fetch completes.
        drawStudioMarkers(googleMap, if (!isNotNullOrEmpty(studioCoordinates)) markerData else studioCoordinates, null)
    }

    // scrolls the map by half of the given offset
    private fun shiftMap(offsetY: Int) {
        // Integer division rounds toward zero: an offset of 601 scrolls 300 px and -601 scrolls
        // -300.
        googleMap?.animateCamera(CameraUpdateFactory.scrollBy(0f, (offsetY / 2).toFloat()))
    }

    /**
     * Registers the settings receiver on every call, then requests permission with code 11 or goes
     * straight to reading the location.
     */
    private fun requestLocationAccess() {
        if (context != null) {
            // listen for the result of the location settings check
            LocalBroadcastManager.getInstance(context!!)
                .registerReceiver(locationSettingsReceiver, IntentFilter("location_settings_intent"))
            // ask Permission if not granted
            if (ActivityCompat.checkSelfPermission(
                    context!!, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    11
                )
            } else {
                requestSingleLocation(context!!)
            }
        }
    }

    /**
     * Expects a local broadcast carrying "location_settings_result"; a missing extra counts as
     * RESULT_CANCELED and leads to the dialog.
     */
    private val locationSettingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra(
                    "location_settings_result",
                    Activity.RESULT_CANCELED
                ) == Activity.RESULT_OK
            ) requestSingleLocation(context) else showLocationServicesDialog()
        }
    }

    /**
     * Activity-scoped so the picker fragment and this fragment share one instance.
     */
    private val placeSuggestInteraction: PlaceSuggestViewModelState? by lazy {
        activity?.let {
            ViewModelProviders.of(it).get(PlaceSuggestViewModelState::class.java)
        }
    }

    /**
     * Offers a shortcut to the system settings; its primary click is handled by onPrimaryClick.
     */
    private fun showLocationServicesDialog() {
        val fragment: ActionDialogFragment =
            ActionDialogFragment.Factory.newInstanceWithDefaults(0, getString(R.string.your_location_services_disabled), getString(R.string.turn_on_location_service_nearest_stores), R.string.cancel, R.string.action_settings,
                    1)
        fragment.listener = this
        fragment.show(childFragmentManager, "REMOVE_DIALOG")
    }

    /**
     * Checks the location settings and then reads the device's last known location
     *
     * @param ctx [Context]
     */
    private fun requestSingleLocation(ctx: Context) {
        // request intervals in milliseconds
        val mLocationRequest = LocationRequest.create()
            .apply {
                // These values are only used to check the device settings; the position itself
                // comes from lastLocation, not from updates.
                setInterval(10000L)
                setFastestInterval(5000L)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
        val locationSettings: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(ctx).checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build())
        locationSettings
            .addOnSuccessListener { locationSettingsResponse: LocationSettingsResponse ->
                showLoading()
                // lastLocation may be null even when settings pass, for example when no fix has
                // been cached yet.
                LocationServices.getFusedLocationProviderClient(ctx).lastLocation
                    .addOnSuccessListener { location: Location? -> // Case: Location is Null : ask to turn on location services
                        if (location == null) {
                            hideLoading()
                            showLocationServicesDialog()
                            return@addOnSuccessListener
                        }
                        // SUCCESS:Got Client's Location
                        hideLoading()
                        // Searching by coordinates makes studioData emit, which redraws the list
                        // and the markers.
                        viewModel.searchByLatLng(location.latitude, location.longitude)
                    }
            }.addOnFailureListener { ex: Exception? ->
                // settings not satisfied but resolvable: let the user resolve them
                if (ex is ResolvableApiException) try {
                    // Code 111 delivers the result to the activity's onActivityResult, not to this
                    // fragment.
                    ex.startResolutionForResult(activity, 111)
                } catch (sendEx: IntentSender.SendIntentException) {
                    AppLogger.logMessage("StudioLocatorFragment", "fetchUserLocation failed ex: $sendEx")
                }
            }
    }

    private fun openCityPicker() {
        // Passes the stored cities so the picker can list them.
        navigateTo(PlaceSuggestFragment.newInstance(viewModel.studios))
    }

    /**
     * Swaps the list to cities and opens the sheet so they are visible.
     */
    private fun showStudioList(cities: List<CityFilterData.CityItem>) {
        cityAdapter.setItems(cities)
        rvStudioLocations.adapter = cityAdapter
        expandSheet()
    }

    private fun expandSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun collapseSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Holds markers in the order addMarkerIfValid added them; onItemClick looks them up by list
     * position, and each redraw clears them.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Returns early on empty pins, so old markers and the pivot stay on the map. Pins without
     * coordinates are skipped, and the camera fits every included point before the sheet offset
     * and a zoom-out are applied.
     */
    private fun drawStudioMarkers(
        googleMap: GoogleMap, pins: List<MapLocation.MapPin>?,
        pivot: Pair<String?, LatLng?>?
    ) {
        if (pins.isNullOrEmpty()) return
        // Clears both the map and the list so marker indices restart from zero.
        googleMap.clear()
        markers.clear()
        val builder = LatLngBounds.Builder()
        var hasPoints = false
        pins.forEach { pin ->
            val coordinates = pin.coordinates ?: return@forEach
            hasPoints = true
            builder.include(LatLng(coordinates.latitude, coordinates.longitude))
            addMarkerIfValid(googleMap, pin.name, coordinates.latitude, coordinates.longitude, markers)
        }
        // The pivot marker is added straight to the map and not to markers, so item positions
        // refer only to studio markers.
        if (pivot?.second != null) {
            hasPoints = true
            builder.include(pivot.second)
            googleMap.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.defaultMarker()
                )
                    .title(String.format(getString(R.string.studios_around), pivot.first))
                    .position(pivot.second!!)
            )
        }

        // LatLngBounds.Builder.build throws when no point was included, so the camera step needs
        // at least one point.
        if (!hasPoints) return
        // Padding 0 places the outermost pins at the map edge; the zoom-out below gives them a
        // margin.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
        resetSheetPeek()
        googleMap.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Scrolls by half the peek height, so with a 200 px peek the camera moves 100 px to offset the
     * collapsed sheet.
     */
    private fun resetSheetPeek() {
        shiftMap(sheetBehavior.peekHeight)
    }

    private fun renderStudioLocations(studio: StudioLocatorResponseModel) {
        // Keeps the current field text when the response has no place name.
        if (isNotNullOrEmpty(studio.placeName)) edtLocation.setText(studio.placeName)
        tvLocationHeader.text = studio.header
        tvLocationDesc.text = studio.subHeader
        tvStudioLocatorError
            .apply {
                if (isNotNullOrEmpty(studio.errorMsg)) {
                    show()
                    text = studio.errorMsg
                } else hide()
            }
        when {
            isNotNullOrEmpty(studio.studioList) -> {
                studioAdapter.submitList(studio.studioList.toList())
                rvStudioLocations.adapter = studioAdapter
                expandSheet()
                // The other-cities link shows only beside a studio list, because a city list
                // already lets the user choose.
                tvOtherCities.show()
            }
            isNotNullOrEmpty(studio.cityList) -> {
                showStudioList(studio.cityList)
                tvOtherCities.hide()
            }
        }
        googleMap?.apply {
            // The pivot pairs the place name, used in the marker title, with its location; a null
            // location draws no pivot marker.
            drawStudioMarkers(
                this, studio.studioCoordinates, Pair(studio.placeName, studio.pivotLocation))
        }
    }

    override fun onBuyingGuideClick(model: BuyingGuideModel, screenName: String, position: Int) {
        super<LandingAdapter.LandingAdapterListener>.onBuyingGuideClick(model, screenName, position)
    }

    override fun onOcCategoryClick(listingNavCatModel: OCListingNavCatModel, screenName: String, position: Int) {
        super<LandingAdapter.LandingAdapterListener>.onOcCategoryClick(listingNavCatModel, screenName, position)
    }

    override fun onEventClick(eventItemModel: EventItemModel) {

    }

    override fun collapseSheetFromListener() {

    }

    override fun onFragmentRequested(fragment: Fragment) {

    }

    override fun onItemBound(position: Int, item: ClipItem) {

    }

    override fun onLinkClick(link: String) {

    }

    override fun onRetry() {

    }

    override fun onRefresh() {

    }

    /**
     * A city row in the sheet runs the same search as a city picked in the picker.
     */
    override fun onSelectedCity(selectedCity: CityFilterData.CityItem) {
        viewModel.searchByCity(selectedCity.id)
    }

    /**
     * Launches turn-by-turn navigation in the Google Maps app, shows a toast if no app can handle
     * it, and does nothing when the item has no coordinates.
     */
    override fun onDirectionsClick(item: StudioItemModel) {
        item.directions?.geoCoordinate?.let {
            val gmmIntentUri = Uri.parse("google.navigation:q=${it.latitude},${it.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            val packageManager = activity?.packageManager
            if (packageManager != null && mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            } else {
                showToastRes(R.string.google_maps_app_not_found)
            }
        }
    }

    /**
     * Opens the dialer with the number filled in, without placing the call; an empty number does
     * nothing.
     */
    override fun onCallClick(item: StudioItemModel) {
        if (isNotNullOrEmpty(item.contactNo)) {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", item.contactNo, null)
                )
            )
        }
    }

    /**
     * Passes the whole item under the "studio" key to the location screen.
     */
    override fun onLocationClick(item: StudioItemModel) {
        navigateTo(GetLocationFragment().apply {
            arguments = bundleOf(Pair("studio", item))
        })
    }

    /**
     * Shares the text through the system chooser, or shows a generic error toast when there is no
     * share content.
     */
    override fun onShareClick(item: StudioItemModel) {
        if (isNotNullOrEmpty(item.shareContent)) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, item.shareContent)
                type = "text/plain"
            }
            startActivity(sendIntent)
        } else showToastRes(R.string.something_went_wrong)
    }

    /**
     * The booking screen receives the studio item under the same "studio" key.
     */
    override fun onBookAppointmentClick(item: StudioItemModel) {
        navigateTo(BookAppointmentFragment().apply { arguments = bundleOf(Pair("studio", item)) })
    }

    /**
     * Shows the info window of the marker at the same index and pans to it; an index outside
     * markers does nothing.
     */
    override fun onItemClick(position: Int, item: StudioItemModel) {
        markers.getOrNull(position)?.apply {
            showInfoWindow()
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(this.position))
        }
    }

    companion object {
        /**
         * Argument keys must stay in step with the reads in onCreate; all parameters default to
         * empty values.
         */
        fun newInstance(
            deepLinkUrl: String? = null, detectLocation: Boolean = false,
            citiesData: CityFilterData? = null,
            markerData: ArrayList<MapLocation.MapPin>? = null
        ) =
            StudioLocatorFragment().apply {
                arguments = Bundle().apply {
                    putString("url", deepLinkUrl)
                    putBoolean("detect_location", detectLocation)
                    putParcelable("cities_data", citiesData)
                    putParcelableArrayList("marker_data", markerData)
                }
            }
    }
}
