/*
 * Shows the server-driven feed for the URL passed to newInstance. onCreate reads the URL from the
 * arguments, the view model loads it once, and every clpLiveData update hands all its cards to the
 * FeedTypes adapter. The fragment is the adapter's HomeInteraction, so each tap on a card comes
 * back here. The tap is logged as a banner click and then opened through Navigator by route, web
 * view or fragment.
 */
package com.app.pepperfry.home.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.clp.ClpDetailsVM
import com.app.pepperfry.clp.ClpRepositoryImpl
import com.app.pepperfry.clp.ClpViewModelFactory
import com.app.pepperfry.clp2.ClpItem
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.home.department.detail.DepartmentDetailFragment
import com.app.pepperfry.home.main.feed.FeedTypes
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.main.MainDependencies

/**
 * The home tab: the server's sections (banners, what's new, horizontal lists, ...) for the tab's
 * URL, under a toolbar that opens the drawer. A tap opens the item's URL.
 */
class HomeFragment : KBaseFragment<ClpDetailsVM>(), FeedTypes.HomeInteraction {

    /**
     * Lazy, so the adapter is first built in onViewCreated with this fragment as its listener. The
     * same instance then serves each later view of this fragment.
     */
    private val adapter by lazy { FeedTypes(this) }
    private var url: String? = null

    companion object {
        @JvmStatic
        fun newInstance(url: String?) = HomeFragment().apply {
            // The "url" key must match the one onCreate reads. A null url is stored as is, and
            // onViewCreated then skips the load.
            arguments = Bundle().apply { putString("url", url) }
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        ClpViewModelFactory(ClpRepositoryImpl(MainDependencies.getApi()), MainDependencies.getScheduler())

    override fun getViewModelClass(): Class<out BaseViewModel> = ClpDetailsVM::class.java

    override fun getLayoutId() = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbarWithTitle(toolbar, getString(R.string.home), intArrayOf(R.id.cart, R.id.menu))
        (activity as? MainContracts.FragmentNavigator)?.setupHamburgerDrawer(toolbar)
        BottomNavController.getInstance().showBottomBar()
        view.findViewById<RecyclerView>(R.id.rvHome).adapter = adapter
        PrefUtils.putString("screen_name", "home")

        // Observing with viewLifecycleOwner ties the observer to the current view. When the view
        // is recreated, LiveData delivers its last value again, which refills the list without a
        // new request.
        vm.clpLiveData.observe(viewLifecycleOwner, Observer {
            adapter.items = it.cards
            // The whole card list is replaced, so the adapter is told that everything changed
            // rather than given item changes. When cards is null, the impression tracker gets a
            // count of 0.
            adapter.notifyDataSetChanged()
            AnalyticsTracker.trackHomeBannerImpressions(it.cards, it.cards?.size ?: 0)
        })
        // Loaded once per view model; coming back to the tab shows what was loaded.
        val target = url
        if (vm.clpLiveData.value == null && target != null) vm.getClpData(target)
    }

    override fun onItemClick(url: String?, item: ClpItem) {
        // Null, empty and whitespace-only URLs are dropped before any click is logged.
        if (url.isNullOrBlank()) return
        AnalyticsTracker.trackHomeBannerClick(item)
        Navigator.getInstance().navigate(url, Bundle().apply { putString("caller_screen_tag", "home") })
    }

    override fun onItemClick(title: String?, url: String?, item: ClpItem) {
        // This check uses isNullOrEmpty, so unlike the other onItemClick, a whitespace-only title
        // or URL still opens the web view.
        if (url.isNullOrEmpty() || title.isNullOrEmpty()) return
        AnalyticsTracker.trackHomeBannerClick(item)
        Navigator.openWebView(title, url)
    }

    override fun openFragment(fragment: Fragment, item: ClpItem) {
        AnalyticsTracker.trackHomeBannerClick(item)
        Navigator.getInstance().addFragment(fragment, true)
    }

    override fun onViewAllClick(item: ClpItem) {
        // Uses the card's own details first and then the view model's browseModel. When both are
        // null, nothing opens and no click is logged.
        val model = item.details ?: vm.browseModel ?: return
        openFragment(DepartmentDetailFragment.newInstance(model), item)
    }
}
