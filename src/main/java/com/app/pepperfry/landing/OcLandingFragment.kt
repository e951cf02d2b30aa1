/*
 * Shows a landing screen whose address comes in as the "url" argument, which onCreate reads before
 * onViewCreated uses it. onViewCreated sets up the toolbar and list, registers the observer on the
 * view model's landingData, then stores the URL in LandingHolder and starts the fetch. Each
 * emitted LandingSectionModel sets the title, may reveal a booking button, and fills the adapter.
 * Adapter callbacks come back through LandingAdapterListener and open other screens, either via
 * navigateTo or through the Navigator singleton.
 */
package com.app.pepperfry.landing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clip.model.BuyingGuideModel
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.network.OmnichannelProvider.LandingHolder
import com.app.pepperfry.bookfreeconsultation.BookFreeConsultationFragment
import com.app.pepperfry.forms.eventrsvp.EventRsvpFragment
import com.app.pepperfry.oc.landing.adapter.LandingAdapter
import com.app.pepperfry.ocmodel.CityFilter
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.ocmodel.EventItemModel
import com.app.pepperfry.ocmodel.LandingSectionModel
import com.app.pepperfry.omnichannel.landing.repovm.OcLandingViewModel
import com.app.pepperfry.listing.model.OCListingNavCatModel
import com.app.pepperfry.studio.locator.StudioLocatorFragment
import com.app.pepperfry.omnichannel.vip.view.OcVipFragment
import com.app.pepperfry.studio.events_list.StudioEventsListFragment
import com.app.pepperfry.base.observeLiveData
import kotlinx.android.synthetic.main.fragment_oc_landing.*

class OcLandingFragment : KBaseFragment<OcLandingViewModel>(), LandingAdapter.LandingAdapterListener {

  // Lazy, so the view model is only resolved on first use, after the factory and class overrides
  // below can be queried.
  private val viewModel: OcLandingViewModel by lazy { getBaseViewModel() }
  private val adapter: LandingAdapter by lazy { LandingAdapter(this) }
  // The factory is shared through LandingHolder rather than built here.
  override fun getViewModelFactory(): ViewModelProvider.Factory =
    LandingHolder.vmFactory.value as ViewModelProvider.Factory
  override fun getViewModelClass(): Class<OcLandingViewModel> = OcLandingViewModel::class.java
  override fun getLayoutId(): Int = R.layout.fragment_oc_landing

  // Stays empty if there are no arguments or no "url" key, which sends onViewCreated to its error
  // branch.
  private var url: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The "" default means a missing key also yields an empty string.
    arguments?.let { url = it.getString("url", "") }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The title starts empty and is filled in by handleLandingData once data arrives.
    setupToolbarWithTitle(toolbar, "", intArrayOf(R.id.cart, R.id.search))
    showBackButton()

    rvOcLanding.adapter = adapter

    // Nothing in this class shows the bottom bar or search button again.
    BottomNavController.getInstance().apply {
      hideBottomBar()
      hideSearchButton()
    }

    // The observer is registered before the fetch so the result is delivered.
    observeLiveData(this, viewModel.landingData, ::handleLandingData)

    // For example, newInstance("") leads to a toast and popToRoot, and no fetch is made.
    if (url.isNotNullOrEmpty()) {
      // The base URL is stored in LandingHolder before the fetch.
      LandingHolder.setBaseUrl(url)
      viewModel.fetchLandingData(url)
    } else {
      showToastRes(R.string.something_went_wrong)
      Navigator.getInstance().popToRoot()
    }
  }

  private fun handleLandingData(data: LandingSectionModel) {
    setToolbarTitle(data.title)
    // The button is only shown when bespokeForm is non-null; otherwise its visibility is left as
    // it was.
    data.bespokeForm?.let {
      btnBookFC.show()
      btnBookFC.text = it.label
      btnBookFC.setOnClickListener {
        navigateTo(BookFreeConsultationFragment())
      }
    }
    // Each emission replaces the adapter's items with the new cards.
    adapter.setItems(data.cards)
  }

  override fun onLinkClick(link: String?) {
    // The link is used as a navigation route with an empty Bundle; a null or empty link does
    // nothing.
    if (link.isNotNullOrEmpty()) {
      Navigator.getInstance().navigate(link, Bundle())
    }
  }

  // onStudioMapClicked and onLocateStudioClicked open the same locator with the same city data
  // and differ only in detectLocation.
  override fun onStudioMapClicked() {
    // first holds the cities data and second holds the marker data.
    val pair = viewModel.getCityData()
    onFragmentRequested(StudioLocatorFragment.newInstance(detectLocation = false, citiesData = pair.first, markerData = pair.second))
  }

  override fun onLocateStudioClicked() {
    val pair = viewModel.getCityData()
    onFragmentRequested(StudioLocatorFragment.newInstance(detectLocation = true, citiesData = pair.first, markerData = pair.second))
  }

  override fun onSelectedCity(selectedCity: CityFilter.CityFilterData.CityItem) {
    // For example, a city id of 12 builds the route "studio/locate?city_id=12".
    onFragmentRequested(StudioLocatorFragment.newInstance(deepLinkUrl = "studio/locate?city_id=" + selectedCity.id))
  }

  override fun onEventClick(model: EventItemModel) {
    onFragmentRequested(EventRsvpFragment.newInstance(model))
  }

  override fun onShowAllEventsClicked() {
    val studioEventsListFragment = StudioEventsListFragment.createDefault()
    navigateTo(studioEventsListFragment)
  }

  override fun onBuyingGuideClick(model: BuyingGuideModel, header: String, position: Int) {
    super.onBuyingGuideClick(model, header, position)
  }

  override fun onOcCategoryClick(model: OCListingNavCatModel, header: String, position: Int) {
    super.onOcCategoryClick(model, header, position)
  }

  override fun onItemClick(position: Int, item: ClipItem?) {
    // A null item passes a null vipId.
    onFragmentRequested(OcVipFragment.newInstance(item?.vipId))
  }

  // Every fragment requested by this class goes through navigateTo.
  override fun onFragmentRequested(fragment: Fragment) {
    navigateTo(fragment)
  }

  companion object {
    @JvmStatic
    fun newInstance(url: String): OcLandingFragment {
      return OcLandingFragment().apply {
        arguments = Bundle().apply {
          // This key is the one onCreate reads back.
          putString("url", url)
        }
      }
    }
  }
}
