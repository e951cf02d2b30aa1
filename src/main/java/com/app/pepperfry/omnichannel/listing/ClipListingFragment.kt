/*
 * Shows a paged list of clip items for a listing URL passed in the fragment arguments, together
 * with an optional meta list, banner and consultation button. onCreate reads the URL,
 * onViewCreated wires the toolbar, scroll listener and adapter, and then calls loadListing, which
 * observes the view model's fetchListing result and hands each model to handleListingData. More
 * pages are requested from the scroll listener, using the view model's pageNumber and the page
 * links in its listing data. A sort choice, or a filter result that arrives through
 * onActivityResult and is acted on in onResume, sets the paginating flag and reloads the list, and
 * the list then scrolls back to the top once the new data is handled.
 */
package com.app.pepperfry.omnichannel.listing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.EndlessScrollListener
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.clip.model.BuyingGuideModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.EventTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.filter.FilterActivity
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.bookfreeconsultation.BookFreeConsultationFragment
import com.app.pepperfry.oc.landing.adapter.LandingAdapter
import com.app.pepperfry.ocmetalist.MetaItemAdapter
import com.app.pepperfry.ocmodel.CityFilter
import com.app.pepperfry.ocmodel.EventItemModel
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.listing.adapter.ListingAdapter
import com.app.pepperfry.listing.model.OCListingMainModel
import com.app.pepperfry.listing.model.OCListingNavCatModel
import com.app.pepperfry.omnichannel.listing2.OmniChannelViewModel
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.omnichannel.vip.view.OcVipFragment
import com.app.pepperfry.sorting_filtering.SortingAndFilterView
import com.app.pepperfry.sorting_filtering.model.FilterResultModel
import kotlinx.android.synthetic.main.fragment_oc_clip.*
import com.app.pepperfry.base.observeLiveData

/**
 * Clip Listing Fragment.
 */
class ClipListingFragment : KBaseFragment<OmniChannelViewModel>(), View.OnClickListener,
  SortingAndFilterView.OnSortFilterListener, LandingAdapter.LandingAdapterListener {
  /**
   * Filled from the "url" argument in onCreate; if it is still empty in onViewCreated, the
   * fragment shows a toast and pops to root instead of loading.
   */
  private var url = ""
  /**
   * Stored only when totalProductCount is non-zero; onLoadMore and onItemClick read the view
   * model's listingData LiveData, not this field.
   */
  private var listingData: OCListingMainModel? = null
  /**
   * Set on every activity result and read in onResume; its filterUrl is nulled there so the same
   * result is not acted on again at the next resume.
   */
  private var filterResult: FilterResultModel? = null
  /**
   * True from markPaginating until the delayed check in handleListingData scrolls to the top and
   * clears it.
   */
  private var paginating: Boolean = false
  /**
   * Assigned in onViewCreated, which runs before onStart, onResume and the sort callbacks that use
   * it.
   */
  private lateinit var endlessScrollListener: EndlessScrollListener

  private val viewModel by lazy { getBaseViewModel() }
  override fun getViewModelClass(): Class<out BaseViewModel> = OmniChannelViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_oc_clip

  override fun getViewModelFactory(): ViewModelProvider.Factory {
    return OmnichannelProvider.ListingHolder.vmFactory.value as ViewModelProvider.Factory
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.tvEmptyButton -> {
        activity?.onBackPressed()
      }
    }
  }

  /**
   * One adapter is kept for the fragment's life; each handled listing replaces its items.
   */
  private val adapter by lazy {
    ListingAdapter(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = arguments
    bundle?.let { b ->
      url = b.getString("url", "")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbarWithTitle(
        toolbar, "", intArrayOf(R.id.cart, R.id.search)
    )
    showBackButton()
    // onLoadMore does nothing while the view model is loading or once all items are loaded.
    // Example: with 20 of 45 items and pageNumber 1, pageNumber becomes 2, and the link whose
    // pageNumber is 2 is fetched; if no such link exists, url stays empty and nothing is fetched.
    endlessScrollListener = object : EndlessScrollListener(rvClipItem.layoutManager as LinearLayoutManager) {
      override fun onLoadMore() {
        viewModel.run {
          if (isLoading)
            return
          listingData.value?.let { listingData ->
            if (listingData.items.size < listingData.totalProductCount) {
              pageNumber += 1
              var url = ""
              listingData.pageLink?.find { pageNumber == it.pageNumber }?.let {
                url = it.link ?: ""
              }
              if (isNotNullOrEmpty(url)) {
                loadingMutable.showLoading()
                fetchPage(url)
              }
            }
          }
        }
      }
    }
    rvClipItem.addOnScrollListener(endlessScrollListener)
    rvClipItem.adapter = adapter
    BottomNavController.getInstance().apply {
      hideBottomBar()
      hideSearchButton()
    }
    // Drives the pbLoading spinner from the view model's pagination loading state.
    viewModel.paginationLoadingProperty.value.observeLiveData(this) { isVisible ->
      handlePaginationLoading(isVisible)
    }
    if (isNotNullOrEmpty(url)) {
      loadListing(url, false)
    } else {
      showToastRes(R.string.something_went_wrong)
      Navigator.getInstance().popToRoot()
    }
  }

  private fun handlePaginationLoading(isVisible: Boolean) {
    pbLoading.run {
      if (isVisible) show() else hide()
    }
  }

  /**
   * Hides the list until handleListingData shows it again. Each call observes a new LiveData
   * returned by fetchListing.
   */
  private fun loadListing(url: String, pagination: Boolean) {
    rvClipItem.makeInvisible()
    if (pagination)
      endlessScrollListener.reset()
    viewModel.fetchListing(url, pagination).observeLiveData(this) { listingData ->
      handleListingData(listingData)
    }
  }

  /**
   * A zero totalProductCount returns at once, so the stored data, title and loading indicators are
   * left unchanged.
   */
  private fun handleListingData(listingData: OCListingMainModel) {
    //Empty state
    if (listingData.totalProductCount == 0) {
      showEmptyState()
      return
    }
    this.listingData = listingData
    setToolbarTitle(listingData.title)

    // A new meta adapter is made on each load, so meta items from an earlier load are dropped even
    // when metaList is null.
    val metaAdapter = MetaItemAdapter(this)
    rvMetalist.adapter = metaAdapter
    listingData.metaList?.let {
      metaAdapter.setItems(it)
    }
    // The banner image is loaded only when non-empty, but both click listeners are set whenever a
    // bespoke form is present.
    listingData.bespokeForm?.let { bespokeForm ->
      if (isNotNullOrEmpty(bespokeForm.bannerImage)) {
        loadImage(ivThumbnail, bespokeForm.bannerImage, false)
      }
      btnBookFC.show()
      btnBookFC.text = bespokeForm.label
      btnBookFC.setOnClickListener {
        navigateTo(BookFreeConsultationFragment())
      }
      ivThumbnail.setOnClickListener {
        openLink(bespokeForm.label, bespokeForm.url)
      }
    }
    // A non-zero total with a null or empty items list still shows the empty state.
    val items = listingData.items
    if (items == null || items.isEmpty()) {
      showEmptyState()
    } else {
      rvClipItem.show()
      adapter.setItems(items)
    }
    // Scrolls through both the view and its layout manager, then smooth-scrolls to position 0.
    fun scrollToTop() {
      rvClipItem?.run {
        scrollToPosition(0)
        layoutManager?.scrollToPosition(0)
        layoutManager?.smoothScrollToPosition(rvClipItem, RecyclerView.State(), 0)
      }
    }

    viewModel.apply {
      loadingMutable.hideLoading()
      paginationLoadingProperty.value.hideLoading()
    }
    // The check runs 300 ms after the data is handled, and only reloads started by markPaginating
    // scroll to the top; the first load keeps its position.
    Handler().postDelayed(Runnable {
      if (paginating) {
        scrollToTop()
        paginating = false
      }
    }, 300)
  }

  private fun openLink(title: String, url: String) {
    if (isNotNullOrEmpty(url))
      Navigator.openWebView(title, url)
  }

  /**
   * Hides the list, clip content and toolbar; the go-back button is handled by onClick, which
   * calls onBackPressed.
   */
  private fun showEmptyState() {
    rvClipItem.hide()
    noClip.show()
    clClip.hide()
    toolbar.hide()
    tvEmptyTitle.setText(R.string.no_data_title)
    tvEmptyMessage.setText(R.string.no_data_content)
    ivEmptyLogo.setImageResource(R.drawable.no_data_icon)
    tvEmptyButton.setText(R.string.go_back)
    tvEmptyButton.setOnClickListener(this)
  }

  /**
   * Resets the scroll listener and flags the next handled listing to scroll to the top.
   */
  private fun markPaginating() {
    paginating = true
    endlessScrollListener.reset()
  }

  override fun onStart() {
    super.onStart()
    // Removing first keeps the listener registered once, since onViewCreated has already added it
    // before the first onStart.
    rvClipItem.removeOnScrollListener(endlessScrollListener)
    rvClipItem.addOnScrollListener(endlessScrollListener)
  }

  override fun onStop() {
    super.onStop()
    // The listener is added in onViewCreated and onStart and removed here, so scroll events stop
    // reaching onLoadMore while the fragment is stopped.
    rvClipItem.removeOnScrollListener(endlessScrollListener)
  }

  override fun onSortSelected(targetUrl: String, value: String) {
    markPaginating()
    renewSessionId()
    // pagination = true also resets the scroll listener inside loadListing.
    loadListing(targetUrl, pagination = true)
  }

  override fun onFilterIntent(intent: Intent) {
    // The same request code comes back to onActivityResult, which passes it to the filter result
    // parser.
    startActivityForResult(intent, 108)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    filterResult = FilterActivity.FilterResultParser.parseSortResult(requestCode, resultCode, data)
    filterResult?.let { renewSessionId() }
  }

  override fun onResume() {
    super.onResume()
    // If navigate is false, the filter URL reloads this list in place; otherwise the Navigator
    // opens it as a new destination.
    filterResult?.let {
      it.filterUrl?.let { filterUrl ->
        if (it.navigate.not()) {
          markPaginating()
          loadListing(filterUrl, true)
        } else Navigator.getInstance().navigate(filterUrl, null)
      }
      it.filterUrl = null
    }
  }

  override fun onItemClick(position: Int, item: ClipItem?) {
    viewModel.run {
      // The item argument is not used; the clip is looked up by position in the view model's
      // listing items.
      val model = listingData.value?.items?.getOrNull(position) as ClipItem
      navigateTo(OcVipFragment.newInstance(model.url!!))
    }
  }

  override fun onOcCategoryClick(item: OCListingNavCatModel, header: String, position: Int) {
    AnalyticsTracker.trackClipNavigation(
        item.name, header, position.toString()
    )
    item.url?.let { Navigator.getInstance().navigate(it, Bundle()) }
  }

  override fun onBuyingGuideClick(model: BuyingGuideModel, header: String, position: Int) {
    // The event attributes are given as alternating name and value strings.
    EventTracker.trackNamedEvent(
        "CLIP Navigation",
        *arrayOf(
            "Category Name", "Buying Guide", "Source Category Name", header,
            "Navigation Row Number", position.toString()
        )
    )
    Navigator.openWebView(model.title, model.url)
  }

  override fun onEventClick(model: EventItemModel) {
  }

  override fun onSelectedCity(selectedCity: CityFilter.CityFilterData.CityItem) {
  }

  override fun onFragmentRequested(fragment: Fragment) {
    navigateTo(fragment)
  }

  override fun onLinkClick(url: String?) {
    if (isNotNullOrEmpty(url))
      Navigator.getInstance().navigate(url, Bundle())
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Stores the URL under the "url" key that onCreate reads.
     */
    @JvmStatic fun newInstance(url: String): ClipListingFragment {
      val fragment = ClipListingFragment()
      val bundle = Bundle()
      bundle.putString("url", url)
      fragment.arguments = bundle
      return fragment
    }
  }

  fun onResumeCleanup() = Unit

  fun onPauseCleanup() = Unit

  fun onStartCleanup() = Unit
}
