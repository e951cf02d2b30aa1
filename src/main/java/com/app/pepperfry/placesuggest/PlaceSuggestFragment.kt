/*
 * Lets the user choose where the studio locator searches: by typing a place and picking a Places
 * prediction, by tapping one of the studio cities passed in the arguments, or by tapping the
 * detect-location button. Each choice becomes a PlaceSuggestState written to the host activity's
 * PlaceSuggestViewModelState, and the screen then pops itself. Typed text goes to the view model's
 * repository, and the place list shows whatever vm.results emits.
 */
package com.app.pepperfry.placesuggest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observeLiveData
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.ocmodel.CityFilter.CityFilterData.CityItem
import com.app.pepperfry.placesuggest.PlaceSuggestViewModelState.PlaceSuggestState
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Picks where the studio locator searches: a typed place (from the Places suggestions), one of the
 * studio cities, or the device's location. The pick goes to the activity-wide
 * PlaceSuggestViewModelState, which the locator observes, and the screen closes.
 */
class PlaceSuggestFragment : KBaseFragment<PlaceSuggestViewModel>(), PlaceSuggestAdapter.OnPlaceClickListener,
    StudioCityAdapter.OnCityClickListener {

    /**
     * Created on first use, once the fragment has a context; one client serves every query of this
     * screen.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(requireContext()) }
    private val placeAdapter by lazy { PlaceSuggestAdapter(this) }
    private val cityAdapter by lazy { StudioCityAdapter(this) }

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelProvider.PlaceSuggestHolder.vmFactory.value as ViewModelProvider.Factory

    override fun getViewModelClass(): Class<PlaceSuggestViewModel> = PlaceSuggestViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_place_suggest

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(view.findViewById<Toolbar>(R.id.toolbar), R.string.studio_locator, intArrayOf(R.id.cart, R.id.search))
        showBackButton()
        view.findViewById<RecyclerView>(R.id.rvStudioCities).adapter = cityAdapter
        // The cities come only from the arguments set by newInstance; without them, the list is
        // given null.
        cityAdapter.submitList(arguments?.getParcelableArrayList<CityItem>(KEY_CITIES))
        view.findViewById<RecyclerView>(R.id.rvPlaceSuggestions).adapter = placeAdapter
        // Detecting the location publishes the Idle state, which carries neither a place nor a
        // city.
        view.findViewById<View>(R.id.btnDetectLocation).setOnClickListener { pick(PlaceSuggestState.Idle.INSTANCE) }
        observeLiveData(vm.results) { placeAdapter.submitList(it) }
        view.findViewById<PfEditText>(R.id.edtPlaceSearch).addAfterTextChangedListener { query ->
            if (query.isBlank()) {
                placeAdapter.submitList(emptyList())
            } else {
                vm.repo.fetchPredictions(query.trim(), placesClient, vm.successListener, vm.failureListener)
            }
        }
    }

    override fun onPlaceClick(prediction: AutocompletePrediction) = pick(PlaceSuggestState.Place(prediction.placeId))

    override fun onCityClick(cityId: String?) = pick(PlaceSuggestState.City(cityId))

    /**
     * The state lives in a view model scoped to the activity, so it outlives this fragment; it is
     * set before the back press pops the screen. With no attached activity, nothing happens.
     */
    private fun pick(state: PlaceSuggestState) {
        activity?.let {
            ViewModelProviders.of(it).get(PlaceSuggestViewModelState::class.java).mutableState.value = state
            KeyboardUtils.hideKeyboard(it)
            it.onBackPressed()
        }
    }

    companion object {
        private const val KEY_CITIES = "cities"

        /**
         * A null list is stored as null, and onViewCreated passes it on to the city list.
         */
        @JvmStatic
        fun newInstance(cities: ArrayList<CityItem>?) = PlaceSuggestFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(KEY_CITIES, cities) }
        }
    }
}
