/*
 * Screen that lets the user search gift registries and scroll through the paged results. Each edit
 * of the search field goes into a subject that is debounced; only the last text after a quiet
 * period starts viewModel.newSearch and resets endless scrolling. Results arrive through the
 * registries LiveData and are rendered either as a list or as an empty state taken from the
 * response. Scrolling near the end increments the view model's page and fetches it in paging mode,
 * and tapping a registry opens its profile fragment.
 */
package com.app.pepperfry.giftregistry.search

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.EndlessScrollListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setBackgroundColorResource
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.gifting.adapter.RegistryAdapter
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel.RegistryItemModel
import com.app.pepperfry.giftregistry.profile.ProfileIntentFactory
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.util.watcher.SimpleTextWatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class GiftRegistrySearchFragment : KBaseFragment<GRSearchViewModel>(), RegistryAdapter.OnRegistryActionListener {

    override fun getViewModelClass() = GRSearchViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        GrViewModels.SearchVmHolder.vmFactory

    override fun getLayoutId(): Int =
        R.layout.fragment_grsearch

    /**
     * The base fragment's vm cast to this screen's view model type; it is resolved lazily on first
     * use.
     */
    private val viewModel by lazy {
        vm as GRSearchViewModel
    }

    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Receives the raw text of every edit; onViewCreated debounces it before any search runs.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    private val listingAdapter: RegistryAdapter by lazy { RegistryAdapter(this) }

    /**
     * Switches the icon to search when the field is empty and to close otherwise. It hides both
     * the result list and the empty view at once, so no stale results show during the debounce
     * wait.
     */
    private val searchTextWatcher: SimpleTextWatcher by lazy {
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty())
                    getPageSize() else showClearIcon()
                requireView().findViewById<CoordinatorLayout>(R.id.clSearchRegs)?.hide()
                requireView().findViewById<View>(R.id.noRegs)?.hide()
                searchSubject.onNext(s.toString())
            }
        }
    }

    companion object {
        const val EMPTY = ""
        /**
         * Used as the debounce window in milliseconds, not as a number of items per page.
         */
        const val SEARCH_PER_PAGE = 300L
        const val OPEN = "Gift Registry - Search"
        const val Rg_RESULTS = "Find Registry Results"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbarRes(toolbar!!, R.string.find_gift_registries, intArrayOf(R.id.cart))
        showBackButton()

        BottomNavController.getInstance().hideBottomBar()
        requireView().findViewById<RecyclerView>(R.id.rvRegistries)?.adapter = listingAdapter

        // Each new registries value, including one the view model already holds, is rendered by
        // handleResults.
        viewModel.registries.observeLiveData(this, ::handleResults)
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.rvRegistries)?.layoutManager
        as LinearLayoutManager
        // Created here and attached in onResume, which runs after onViewCreated, so the lateinit
        // field is set before it is used.
        endlessScrollListener = RegistrySearchScrollListener(layoutManager)

        //debounce the event and then trigger
        val searchListener = searchSubject.debounce(
            SEARCH_PER_PAGE,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // reset paging before a new search
                endlessScrollListener.reset()
                viewModel.newSearch(it)
            }
        // Added to the view model's disposables rather than to a container tied to the view.
        searchListener.addTo(viewModel.disposables)
        // The icon works as search or clear depending on the text. With empty text it only hides
        // the keyboard and focuses the field. Otherwise it clears the field, which fires the
        // watcher and so an empty-query search, and restores the search icon.
        requireView().findViewById<AppCompatImageView>(R.id.apivSearch)?.setOnClickListener {
            if (requireView().findViewById<PfEditText>(R.id.edtSearch)?.getTrimmedText()
                    ?.isEmpty() == true
            ) {
                KeyboardUtils.hideKeyboard(activity)
                requireView().findViewById<PfEditText>(R.id.edtSearch)?.requestFocus()
            } else {
                KeyboardUtils.hideKeyboard(activity)
                requireView().findViewById<PfEditText>(R.id.edtSearch)?.setText("")
                getPageSize()
            }
        }
        // The first page is loaded only when no results are held, so a view rebuilt on a retained
        // view model reuses the list it already has.
        if (viewModel.registries.value?.list.isNullOrEmpty())
            viewModel.newSearch(EMPTY)
    }

    inner class RegistrySearchScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(
        layoutManager
    ) {
        /**
         * The page number is incremented on the view model before fetchPage. The query text
         * matters only for page 1, because later pages come from stored pagination links.
         */
        override fun onLoadMore() {
            viewModel.apply {
                val query = requireView().findViewById<PfEditText>(R.id.edtSearch)?.getTrimmedText()
                page++
                fetchPage(query!!, page, true)
            }
        }
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading)?.hide()
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading)?.show()
    }

    /**
     * The watcher is detached before navigating so text changes during the transition start no
     * search; onResume attaches it again.
     */
    override fun onItemClick(registry: RegistryItemModel) {
        requireView().findViewById<PfEditText>(R.id.edtSearch)?.removeTextChangedListener(searchTextWatcher)
        KeyboardUtils.hideKeyboard(activity)
        Navigator.getInstance()
                .addFragment(ProfileIntentFactory.createFragment(registry.targetUrl,"Registry Search",4),true)
    }

    override fun onPrimaryActionClick(registry: RegistryItemModel) {
        //do nothing
    }

    override fun onSecondaryActionClick(registry: RegistryItemModel, position: Int) {
        //do nothing
    }

    override fun onItemBound(position: Int) {
        //do nothing
    }

    /**
     * A null value is ignored. A non-empty list shows results and a header, and anything else
     * shows the empty state with the response's emptyText and emptyImage.
     */
    private fun handleResults(search: RegistriesModel?) {
        search?.let {
            if (!search.list.isNullOrEmpty()) {
                requireView().findViewById<CoordinatorLayout>(R.id.clSearchRegs)?.show()

                requireView().findViewById<PfTextView>(R.id.tvSearchHeader)?.text = it.header
                requireView().findViewById<View>(R.id.noRegs)?.hide()
                listingAdapter.updateItems(search.list.orEmpty())
                // The label is the query and list size, for example sofa | 20. After paging, the
                // size counts every loaded item because the view model merges the pages.
                AnalyticsTracker.trackGiftRegistry(Rg_RESULTS, "${requireView().findViewById<PfEditText>(R.id.edtSearch)?.getTrimmedText()} | ${search.list?.size}", OPEN)
            } else {
                requireView().findViewById<CoordinatorLayout>(R.id.clSearchRegs)?.hide()
                requireView().findViewById<View>(R.id.noRegs)?.apply {
                    show()
                    setBackgroundColorResource(R.color.background_color_primary)
                    findViewById<PfTextView>(R.id.tvEmptyTitle)?.hide()
                    findViewById<PfTextView>(R.id.tvEmptyButton)?.hide()
                    findViewById<PfTextView>(R.id.tvEmptyMessage)?.text = search.emptyText
                    loadImage(findViewById<ImageView>(R.id.ivEmptyLogo), search.emptyImage, false)
                }
            }
        }
    }

    /**
     * Only resets the field's icon to the search drawable.
     */
    private fun getPageSize() {
        requireView().findViewById<AppCompatImageView>(R.id.apivSearch)?.setImageResource(R.drawable.ic_searchvector)
    }

    private fun showClearIcon() {
        requireView().findViewById<AppCompatImageView>(R.id.apivSearch)?.setImageResource(R.drawable.close_btn)
    }

    /**
     * Each listener is removed before being added, so repeated resumes never register it twice.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<RecyclerView>(R.id.rvRegistries)?.removeOnScrollListener(endlessScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rvRegistries)?.addOnScrollListener(endlessScrollListener)
        requireView().findViewById<PfEditText>(R.id.edtSearch)?.removeTextChangedListener(searchTextWatcher)
        requireView().findViewById<PfEditText>(R.id.edtSearch)?.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Does nothing beyond the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
