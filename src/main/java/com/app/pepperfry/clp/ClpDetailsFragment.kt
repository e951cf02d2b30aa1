/*
 * Shows a category landing page loaded from a target URL. The URL arrives in the fragment
 * arguments and is read in onCreate. onViewCreated then asks the view model for data and observes
 * its live data, putting the returned cards into the feed adapter and the title into the toolbar.
 * The fragment is also the adapter's interaction callback, so item clicks come back here. Each
 * click is tracked by the nested analytics helper and routed through Navigator to a fragment, a
 * named screen or a web view. Click tracking depends on the "screen_name" and "clp_tab_name"
 * preference values written by this screen.
 */
package com.app.pepperfry.clp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hasValue
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.clp2.ClpItem
import com.app.pepperfry.home.department.detail.DepartmentDetailFragment
import com.app.pepperfry.home.main.feed.FeedTypes
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.main.MainDependencies
import kotlinx.android.synthetic.main.fragment_clp_details.*
import com.app.pepperfry.base.observeLiveData

class ClpDetailsFragment : KBaseFragment<ClpDetailsVM>(), FeedTypes.HomeInteraction {

    override fun getLayoutId() = R.layout.fragment_clp_details
    override fun getViewModelClass() = ClpDetailsVM::class.java
    override fun getViewModelFactory() = ClpViewModelFactory(ClpRepositoryImpl(MainDependencies.getApi()), MainDependencies.getScheduler())
    /**
     * Lazy, so getBaseViewModel runs on first use rather than when the fragment is constructed;
     * the cast matches the class returned by getViewModelClass.
     */
    private val viewModelLazy = lazy { getBaseViewModel() as ClpDetailsVM }
    private val viewModel: ClpDetailsVM by viewModelLazy
    /**
     * The adapter gets this fragment as its HomeInteraction, so card clicks arrive at the
     * overrides below.
     */
    val adapter by lazy { FeedTypes(this) }
    private val analyticsHelper by lazy { AnalyticsHelper() }
    /**
     * Null when the fragment has no arguments or was given a null URL; in that case no data is
     * requested.
     */
    private var targetUrl: String? = null

    companion object {
        @JvmStatic
        fun newInstance(targetUrl: String?) = ClpDetailsFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read back in onCreate.
                putString("extra_target_url", targetUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            targetUrl = it.getString("extra_target_url")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(
            toolbar,
            R.string.furniture,
            intArrayOf(R.id.cart, R.id.search)
        )
        showBackButton()
        BottomNavController.getInstance().showBottomBar()

        rvClpDetails.adapter = adapter

        // Without a target URL the list stays empty and only the screen name is recorded.
        targetUrl?.let { targetUrl ->
            viewModel.getClpData(targetUrl)
            // Each emission replaces the whole item list and refreshes it fully. The title is
            // stored and tracked only when it has a value. Banner impressions are sent on every
            // emission with the card count, which is 0 when cards is null.
            viewModel.clpLiveData.observeLiveData(this) { responseModel ->
                setToolbarTitle(responseModel.title)
                adapter.setItems(responseModel.cards)
                adapter.notifyDataSetChanged()
                analyticsHelper.apply {
                    val tabName = responseModel.title
                    if (tabName.hasValue()) {
                        // Stored so that trackItemClick can attach this tab name to later clp
                        // banner click events.
                        PrefUtils.putString("clp_tab_name", tabName)
                        AnalyticsTracker.trackEventLabel("CLP || $tabName")
                    }
                    AnalyticsTracker.trackHomeBannerImpressions(responseModel.cards, responseModel.cards?.size ?: 0)
                }
            }

        }
        // trackItemClick compares this value with "home" and "clp" to pick an event; for any other
        // value it sends only the banner click.
        PrefUtils.putString("screen_name", "clp")
    }

    private class AnalyticsHelper {
        /**
         * Always sends the banner click. A page view or a clp banner click is added only when the
         * item has a name, and the stored screen name decides which one.
         */
        fun trackItemClick(clpItem: ClpItem) {
            AnalyticsTracker.trackHomeBannerClick(clpItem)
            if (clpItem.name.hasValue()) {
                if (PrefUtils.getString("screen_name") == "home") {
                    AnalyticsTracker.trackPageView(clpItem.name)
                } else if (PrefUtils.getString("screen_name") == "clp") {
                    AnalyticsTracker.trackClpBannerClick(
                        clpItem.name,
                        PrefUtils.getString("clp_tab_name")
                    )
                }
            }
        }
    }

    override fun openFragment(fragment: Fragment, item: ClpItem) {
        analyticsHelper.trackItemClick(item)
        Navigator.getInstance().addFragment(fragment, true)
    }

    override fun onItemClick(screen: String?, item: ClpItem) {
        // Null or blank screen names return before tracking, so no click event is sent for them.
        if (screen.isNullOrBlank()) return
        analyticsHelper.trackItemClick(item)
        val args = Bundle().apply {
            // The destination receives "home" as its caller tag.
            putString("caller_screen_tag", "home")
        }
        Navigator.getInstance().navigate(screen!!, args)
    }

    override fun onItemClick(url: String?, title: String?, item: ClpItem) {
        // Both the URL and the title are required; if either is null or empty, nothing is tracked
        // or opened.
        if (url.isNullOrEmpty() || title.isNullOrEmpty()) return
        analyticsHelper.trackItemClick(item)
        Navigator.openWebView(url!!, title!!)
    }

    override fun onViewAllClick(item: ClpItem) {
        // If the view model holds no browse model, the click is ignored.
        val model = viewModel.browseModel ?: return
        analyticsHelper.trackItemClick(item)
        openFragment(DepartmentDetailFragment.newInstance(model), item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
