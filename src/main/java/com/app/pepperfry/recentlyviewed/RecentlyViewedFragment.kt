/*
 * Shows the user's recently viewed products in a list and switches to an empty state when there
 * are none. The view model's recentlyViewedData feeds renderData, which fills the adapter. The
 * adapter calls back into this fragment for favorite, cart, similar-products and item taps.
 * Wishlist and cart changes go through base-class helpers that take a (position, model) pair and a
 * callback. Those callbacks update the view model at that position and then send the matching
 * analytics events, and an error with code 201 is shown as an empty history rather than as a
 * failure.
 */
package com.app.pepperfry.recentlyviewed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.network.error.CodedException
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isValid
import com.app.pepperfry.base.util.show
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.AnalyticsTracker2
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.EventTracker
import com.app.pepperfry.common.analytics.FacebookEvents
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.analytics.source.RecentlyViewedAnalyticsSource
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.util.TrackingMapper
import com.app.pepperfry.wishlist.WishlistServiceLocator
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel
import com.app.pepperfry.wishlist.similar.SimilarProductsDialog
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class RecentlyViewedFragment : KBaseFragment<RecentlyViewedViewModel>(), View.OnClickListener,
        RecentlyViewedAdapter.OnItemActionListener {

    /**
     * Casts the base class's vm on first use; lazy keeps the result, so later accesses skip the
     * cast.
     */
    private val viewModel by lazy { vm as RecentlyViewedViewModel }
    /**
     * The adapter gets this fragment as its listener, so every row action lands in the
     * OnItemActionListener overrides below.
     */
    private val adapter by lazy { RecentlyViewedAdapter(this) }

    override fun getViewModelClass() = RecentlyViewedViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_recently_viewed
    private val tracker = ViewedTracker()
    private val loader = ViewedLoader()

    /**
     * Builds a new factory from the wishlist service locator's service and scheduler each time it
     * is asked for.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        val repo = WishlistRepositoryImpl(WishlistServiceLocator.getService())
        return WishlistViewModelFactory(repo, WishlistServiceLocator.getScheduler())
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val tb = v.findViewById<Toolbar>(R.id.toolbar)
        // The !! throws if the layout has no toolbar view; search and cart are the menu ids handed
        // to the toolbar setup.
        setupToolbarRes(tb!!, R.string.recently_viewed, intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        BottomNavController.getInstance().apply { showBottomBar(); hideSearchButton() }
        val rv = v.findViewById<RecyclerView>(R.id.rvRecentlyViewed)
        rv?.adapter = adapter
        // Each new value of recentlyViewedData goes to renderData, which chooses between the list
        // and the empty state.
        viewModel.recentlyViewedData.observeLiveData(this, ::renderData)
        val nsv = v.findViewById<NestedScrollView>(R.id.nsvRecentlyViewed)
        val rv2 = v.findViewById<RecyclerView>(R.id.rvRecentlyViewed)
        setUpReachedBottomCheckListener(nsv, rv2, loadMore = false)
        AnalyticsTracker.trackEventLabel("Viewed")
        // The LMS screen event is sent only when isLmsActive is set; the label event above is
        // always sent.
        if (isLmsActive) {
            LmsLogger.logEvent(RecentlyViewedAnalyticsSource())
        }
    }

    /**
     * Logs an impression for every product in the visible range, off the main thread.
     */
    override fun onVisibleRangeChange(startIndex: Int, endIndex: Int) {
        val products = viewModel.recentlyViewedData.value?.items
        if (!isValidRange(startIndex, endIndex, products)) return
        // The list is copied with toList before the work leaves this thread, so the background
        // loop walks a fixed snapshot even if the live data later holds another list.
        val snapshot = products?.toList()
        if (snapshot.isNullOrEmpty()) return
        // position starts at startIndex and goes up once per logged item, so each event carries
        // the item's index in the full list. For startIndex 2 and endIndex 4, items 2, 3 and 4 are
        // logged with positions 2, 3 and 4, and total is the snapshot size.
        var position = startIndex
        runAsync {
            val total = snapshot.size
            // endIndex is inclusive, hence the +1; isValidRange above is relied on to keep both
            // ends inside the list.
            snapshot.subList(startIndex, endIndex + 1).forEach {
                LmsLogger.logEvent(getSessionId(), "recently_viewed", "", "view",
                        TrackingMapper.fromOfferItem(it, position), total)
                position++
            }
        }
    }

    private fun renderData(b: RecentlyViewedResponseModel) {
        // Either a zero recordsCount or a null or empty items list is enough for the empty state,
        // even if the other one suggests there is data.
        if (b.recordsCount == 0 || b.items.isNullOrEmpty()) {
            showEmptyState()
        } else {
            val nsv = requireView().findViewById<NestedScrollView>(R.id.nsvRecentlyViewed)
            // Visibility is changed only when it differs from the wanted state, for both the list
            // container and the empty-state view.
            if (nsv?.visibility != View.VISIBLE) {
                nsv.show()
            }
            val noRecentlyViewed = requireView().findViewById<View>(R.id.noRecentlyViewed)
            if (noRecentlyViewed?.visibility == View.VISIBLE) {
                noRecentlyViewed.hide()
            }
            requireView().findViewById<PfTextView>(R.id.tvRecentlyViewedCount)?.apply {
                // The count is both the plural selector and the format argument, so 1 picks the
                // singular form of R.plurals.products and 5 the plural, each showing the number.
                text = resources.getQuantityString(R.plurals.products, b.recordsCount, b.recordsCount)
            }
            // The whole item list is replaced and every row is redrawn; no diff is computed.
            adapter.apply { items = b.items; notifyDataSetChanged() }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Matches the clicked view's id against the empty-state button's id; a null view or
            // any other id matches no branch. The button gets this listener only in
            // showEmptyState.
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.id -> {
                (activity as MainActivity?)?.clearTabStack()
            }
        }
    }

    override fun onFavoriteClick(position: Int, model: RecentlyViewedItemModel, view: LikeButton) {
        val k = Pair(position, model)
        // The model's inWishlist flag picks the direction: removal if it is already wishlisted,
        // otherwise an add that also receives the LikeButton. The pair is passed along so the
        // callback, whose second parameter is that pair, can update the row at that position.
        if (model.inWishlist) {
            removeItem(model.productId, k, ::removedFromWishlist)
        } else {
            addItemWithLike(model.productId, k, view, ::addedToWishlist)
        }
    }

    override fun onAddToCart(position: Int, model: RecentlyViewedItemModel) {
        // Branch order matters: an item already in the cart opens the cart even if it is
        // configurable. A configurable item with a null url does nothing. Only the remaining items
        // go to addToCart, with tracking info built from the position and the view model's total.
        when {
            model.inCart -> Navigator.getInstance().addFragment(CartFragment.newInstance("recently_viewed"), true)
            model.isConfigurable -> {
                model.url?.let {
                    val bundle = Bundle().apply {
                        putString("caller_screen_tag", "clip")
                        putString("toolbar_title", model.name)
                        putBoolean("configurable", true)
                    }
                    Navigator.getInstance().navigateWithInfo(it, bundle,
                            ClickAdditionalInfo(1, viewModel.totalResults(), position))
                }
            }
            else -> {
                val trackInfo = LmsLogger.addItemWithLike("recently_viewed", model.productId, 1, position, viewModel.totalResults())
                addToCart(model.productId, Pair(position, model), trackInfo, ::addedToCart)
            }
        }
    }

    override fun onShowSimilarClick(model: RecentlyViewedItemModel) {
        // The dialog opens only when productId passes isValid; otherwise the tap is ignored.
        if (model.productId.isValid()) {
            SimilarProductsDialog.newInstance(model.productId, "recently_viewed")
                    .show(fragmentManager, getString(R.string.show_similar))
        }
    }

    override fun onItemClick(position: Int, model: RecentlyViewedItemModel) {
        // The if guards the whole apply block, so with an invalid url no bundle is built and no
        // navigation happens.
        if (model.url.isValid()) Bundle().apply {
            putString("caller_screen_tag", "viewed")
            putString("toolbar_title", model.name)
            Navigator.getInstance().navigateWithInfo(model.url, this, ClickAdditionalInfo(1, viewModel.totalResults(), position))
        }
    }

    override fun handleError(e1: Throwable?) {
        // as? yields null for any other exception type, and null never equals 201. Only a
        // CodedException with code 201 shows the empty state; everything else goes to the base
        // handler.
        if ((e1 as? CodedException)?.code == 201) {
            showEmptyState()
        } else {
            super.handleError(e1)
        }
    }

    /**
     * Hides the list container and shows the empty-state layout, filling its title, message, image
     * and button with the recently-viewed resources. The button's taps are routed to this
     * fragment's onClick, which clears the main activity's tab stack.
     */
    private fun showEmptyState() {
        requireView().findViewById<NestedScrollView>(R.id.nsvRecentlyViewed).hide()
        val noRecentlyViewed = requireView().findViewById<View>(R.id.noRecentlyViewed)
        noRecentlyViewed.show()
        requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.setText(R.string.empty_recently_viewed_title)
        requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)?.setText(R.string.empty_recently_viewed_subtitle)
        requireView().findViewById<ImageView>(R.id.ivEmptyLogo)?.setImageResource(R.drawable.ic_empty_recently_viewed)
        requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.apply {
            setText(R.string.empty_recently_viewed_button)
            setOnClickListener(this@RecentlyViewedFragment)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecentlyViewedFragment {
            return RecentlyViewedFragment()
        }
    }

    private fun addedToCart(response: AddToCartResponseModel, k: Pair<Int, RecentlyViewedItemModel>) {
        // The view model is updated first with the stored position and model, and then each
        // tracker records the cart add.
        viewModel.markAddedToCart(k.first, k.second)
        val model = k.second
        AnalyticsTracker.logSearchEvent("Add to Cart", "Viewed", model.name, "Viewed")
        FacebookEvents.trackFbAddToCart(model.name, model.productId, model.price)
        EventTracker.trackCartAdd(model.productId, model.name, "Viewed", model.name, "1",
                model.youPay, "NA", "Buy")
        AppsFlyerTracker.trackAddToCart(model.youPay, "NA", model.productId, model.name, 1)
        val params = ArrayList<Map<String, Any>>()
        // price is turned into a string by concatenation before it goes into the product map.
        params.add(AnalyticsTracker2.buildProductMap(model.name, model.productId, "" + model.price, "NA", "NA","NA", 1))
        AnalyticsTracker2.trackAddToCart(PfApplication.getInstance().applicationContext, AnalyticsTracker2.toObjectList(params) )
    }

    private fun addedToWishlist(response: ProductActionResponseModel, k: Pair<Int, RecentlyViewedItemModel>) {
        // Marks the row as wishlisted in the view model before any analytics event is sent.
        viewModel.markAddedToWishlist(k.first, k.second)
        val model = k.second
        AppsFlyerTracker.trackAddToWishlist(model.youPay, "NA", model.productId, model.name, 1)
        // Commas are stripped from youPay for this event, so "1,299" is sent as "1299"; a null
        // youPay stays null through the ?. call.
        EventTracker.trackWishlistAdd(model.name, model.productId + "", "Viewed", "", model.youPay?.replace(",", ""), "NA",
                "NA")
        AnalyticsTracker.sendTrackingEvent("Add To WishList", "Wishlist", model.productId, "Viewed")
        FacebookEvents.trackFbAddToWishlist(model.name, model.productId, model.price)
        LmsLogger.logWishlist("recently_viewed", "", true, TrackingMapper.fromOfferItem(model, k.first),
            viewModel.totalResults())
    }

    private fun removedFromWishlist(wishlisted: Boolean, k: Pair<Int, RecentlyViewedItemModel>) {
        // Nothing changes unless the callback reports wishlisted as true; the view model update
        // and the removal events happen only then.
        if (wishlisted) {
            viewModel.markRemovedFromWishlist(k.first, k.second)
            val model = k.second
            AppsFlyerTracker.trackRemoveFromWishlist(model.youPay, "NA", model.productId, model.name)
            EventTracker.trackWishlistRemove(model.name, model.productId + "", "Viewed", "NA",
                    model.youPay?.replace(",", ""), "NA", "NA")
            LmsLogger.logWishlist("recently_viewed", "", false, TrackingMapper.fromOfferItem(model, k.first),
                viewModel.totalResults())
        }
    }

    private inner class ViewedLoader {

    }

    inner class ViewedTracker {

    }
}
