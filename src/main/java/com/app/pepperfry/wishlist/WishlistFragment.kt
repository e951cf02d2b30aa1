/*
 * Shows a paged wishlist in a RecyclerView fed by the view model's wishlist LiveData, and switches
 * to an empty-state layout when a WishlistException or an error message arrives. Adapter callbacks
 * route row actions back here: removal and add-to-cart go through base-class server calls whose
 * success callbacks update the view model and send analytics. Add-to-registry first requires auth,
 * may open a configuration dialog to pick a child product, and then observes the gift registries
 * to show either a registry picker or a create-registry dialog. selectedItem and selectedGroupName
 * carry the chosen item and child product across these dialog callbacks, so they must be set
 * before onGRSelected reads them. List positions become in-page indexes through position %
 * pageSize wherever tracking or navigation needs them.
 */
package com.app.pepperfry.wishlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.AnalyticsTracker2
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.EventTracker
import com.app.pepperfry.common.analytics.FacebookEvents
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.analytics.source.WishlistAnalyticsSource
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.profile.navigation.ProfileNavigation
import com.app.pepperfry.util.TrackingMapper
import com.app.pepperfry.vip.ItemActionListener
import com.app.pepperfry.vip.boughttogether.ConfigDialogFragment
import com.app.pepperfry.vip.model2.ConfigurationData
import com.app.pepperfry.vip.model2.VipConfigurableProduct
import com.app.pepperfry.wishlist.error.WishlistException
import com.app.pepperfry.wishlist.model.WishlistItemModel
import com.app.pepperfry.wishlist.model.WishlistModel
import com.app.pepperfry.wishlist.model.WishlistPageModel
import com.app.pepperfry.wishlist.model.WishlistRegistryEntry
import com.app.pepperfry.recentlyviewed.RecentlyViewedFragment
import com.app.pepperfry.wishlist.similar.SimilarProductsDialog
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

/**
 * Acts as the listener for the adapter rows, the registry picker dialog and the configuration
 * dialog, so every user action on a row or dialog comes back to this fragment.
 */
class WishlistFragment : KBaseFragment<WishlistViewModel>(), View.OnClickListener,
    AddToGRDialog.OnGRSelectedListener, WishlistAdapter.WishlistItemListener,
    ItemActionListener {

    /**
     * Takes no arguments, because all data is loaded through the view model once the view exists.
     */
    companion object {
        @JvmStatic
        fun newInstance(): WishlistFragment = WishlistFragment()
    }

    /**
     * Reads the base class's vm on first access and keeps that value, so it must not be touched
     * before the base fragment has created its view model.
     */
    private val viewModel by lazy {
        vm
    }

    /**
     * Created once per fragment instance with this fragment as the row listener.
     */
    private val adapter by lazy {
        WishlistAdapter(this)
    }

    /**
     * Item the registry flow acts on. It is set by onAddToRegistry and onRegistryLabelClick and
     * read later by onItemAction and onGRSelected.
     */
    private var selectedItem: WishlistItemModel? = null
    /**
     * Entity id of the child product picked in the configuration dialog. onAddToRegistry resets it
     * to null, so onGRSelected takes the default add path unless onItemAction sets it first.
     */
    private var selectedGroupName: String? = null
    override fun getLayoutId(): Int = R.layout.fragment_wishlist
    override fun getViewModelClass(): Class<WishlistViewModel> = WishlistViewModel::class.java
    /**
     * The cast throws if the service locator's lazy value is not a ViewModelProvider.Factory.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        WishlistServiceLocator.vmFactoryLazy.value as ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The !! throws if the layout has no toolbar; the cart id is the only menu action passed.
        setupToolbarRes(toolbar!!, R.string.wish_list, intArrayOf(R.id.cart))
        showBackButton()
        BottomNavController.getInstance().showBottomBar()
        view.findViewById<RecyclerView>(R.id.rvWishlist)?.adapter = adapter
        // Shows the bottom progress bar while a further page loads and hides it afterwards.
        observeLiveData(viewModel.paginationLoading) {
            if (it) {
                view.findViewById<ProgressBar>(R.id.pbLoading).show()
            } else {
                view.findViewById<ProgressBar>(R.id.pbLoading).hide()
            }
        }
        // Starts a load, the same call onHiddenChanged makes, before the wishlist LiveData is
        // observed; each emitted model is drawn by renderData.
        viewModel.showLoading()
        observeLiveData(viewModel.getWishlistData(), ::renderData)

        // When the nested scroll view with the list inside reaches its bottom, loadNextPage is
        // called to fetch the next page.
        setUpReachedBottomCheckListener(view.findViewById(R.id.nsvWishlist), view.findViewById(R.id.rvWishlist),
            nextPageFunction = viewModel::loadNextPage)
        view.findViewById<PfButton>(R.id.btnRecentlyViewed)
            ?.setOnClickListener(this)
        AnalyticsTracker.trackEventLabel("WishList")
        AnalyticsTracker.logCheckoutEvent(
            "Wishlist",
            "Account_Feedback", "My Account",
            "My Account || Your Wishlist"
        )

        // Sends the LMS page source only when the flag is set.
        if (isLmsActive) LmsLogger.postToBackground(WishlistAnalyticsSource())
    }

    /** Opening the tab again loads the wishlist as it is now. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) viewModel.showLoading()
    }

    /** Logs an LMS view event for every wishlist item in the visible range. */
    private inner class ItemViewTracker {

        /**
         * The range is checked before the list is tested for null or empty, and only then is the
         * logging moved off the main thread with runAsync.
         */
        fun onVisibleRangeChanged(firstPos: Int, lastPos: Int, list: List<WishlistItemModel>?) {
            if (!isValidRange(
                    firstPos,
                    lastPos,
                    list
                )
            ) return
            if (list.isNullOrEmpty()) {
                return
            } else {
                runAsync {
                    var position = firstPos
                    // subList's end is exclusive, hence lastPos + 1; firstPos 3 and lastPos 5 log
                    // items 3, 4 and 5.
                    for (item in list.subList(firstPos, lastPos + 1)) {
                        // Each event carries the page count, the in-page index and the total
                        // count; with pageSize 20, position 23 is sent as index 3.
                        LmsLogger.logEvent(
                            getSessionId(),
                            "wishlist",
                            "",
                            "view",
                            TrackingMapper.fromOfferDetail(
                                item,
                                viewModel.wishlistPageCount,
                                position % viewModel.pageSize
                            ),
                            viewModel.wishlistTotalCount
                        )
                        // Keeps position equal to the adapter position of the current item.
                        position++
                    }
                }
            }
        }
    }

    /**
     * Inner-class helpers that hold a reference to this fragment so they can reach the view model
     * and the session.
     */
    private val itemViewTracker = ItemViewTracker()
    private val registryLogger = RegistryLogger()

    /**
     * Shows the list and hides the empty state only when they are not already in that state, then
     * draws the count and the items.
     */
    private fun renderData(model: WishlistModel) {
        val view = requireView()
        if (view.findViewById<NestedScrollView>(R.id.nsvWishlist)?.visibility != View.VISIBLE) {
            view.findViewById<NestedScrollView>(R.id.nsvWishlist).show()
        }
        if (view.findViewById<View>(R.id.noWishlist)?.visibility == View.VISIBLE) {
            view.findViewById<View>(R.id.noWishlist).hide()
        }

        // The plural form follows recordsCount, which is also formatted into the text: 1 picks the
        // singular string and 5 the plural one.
        view.findViewById<PfTextView>(R.id.tvWishlistCount)?.text =
            resources.getQuantityString(
                R.plurals.products, model.recordsCount, model.recordsCount
            )
        // The items map is flattened in its iteration order; onVisibleRangeChange uses the same
        // order so positions match.
        adapter.submitList(model.items.values.toList())
    }

    /**
     * Reads the current LiveData value directly, so when no data has loaded yet the tracker
     * receives null.
     */
    override fun onVisibleRangeChange(firstPos: Int, lastPos: Int) {
        itemViewTracker.onVisibleRangeChanged(
            firstPos, lastPos, viewModel.wishlistData.value?.items?.values?.toList()
        )
    }

    /**
     * Each view id is compared with ids looked up in the layout; a branch whose view is missing
     * yields null and cannot match a real id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            requireView().findViewById<PfButton>(R.id.btnRecentlyViewed)?.id -> {
                Navigator.getInstance().addFragment(RecentlyViewedFragment(), true)
            }
            // The empty-state button clears the activity's tab stack; nothing happens if the
            // activity is not a MainActivity.
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.id -> {
                (activity as MainActivity?)?.clearTabStack()
            }
        }
    }

    /**
     * Any error message switches to the empty state; the message text itself is not shown.
     */
    override fun showErrorMessage(msg: String?) {
        showEmptyState()
    }

    /**
     * Only WishlistException is treated as an empty wishlist; every other error goes to the base
     * handling.
     */
    override fun handleError(e: Throwable?) {
        if (e is WishlistException) {
            showEmptyState()
        } else {
            super.handleError(e)
        }
    }

    /**
     * Fills the empty layout and wires its button to onClick, where tvEmptyButton clears the tab
     * stack.
     */
    private fun showEmptyState() {
        val view = requireView()
        view.findViewById<NestedScrollView>(R.id.nsvWishlist).hide()
        view.findViewById<View>(R.id.noWishlist).show()
        view.findViewById<PfTextView>(R.id.tvEmptyTitle)?.setText(R.string.your_wishlist_is_empty)
        view.findViewById<PfTextView>(R.id.tvEmptyMessage)?.setText(R.string.explore_more_and_shortlist_some_items)
        view.findViewById<ImageView>(R.id.ivEmptyLogo)?.setImageResource(R.drawable.ic_empty)
        view.findViewById<PfTextView>(R.id.tvEmptyButton)?.setText(R.string.start_shopping)
        view.findViewById<PfTextView>(R.id.tvEmptyButton)?.setOnClickListener(this)
    }

    /**
     * The position and item travel as a Pair payload. The callback gets that pair back as data and
     * acts only when isSuccess is true, so a failed removal changes nothing.
     */
    override fun onRemoveFromWishlist(position: Int, wishlistItemModel: WishlistItemModel) {
        removeItem(
            wishlistItemModel.productId,
            Pair(position, wishlistItemModel)
        ) { isSuccess, data ->
            if (isSuccess) {
                // Removes the row by productId in the view model; the list refreshes through the
                // wishlist LiveData.
                viewModel.removeItem(data.second.productId)
                // Commas are stripped from prices before tracking, so "1,299" is sent as "1299".
                AppsFlyerTracker.trackRemoveFromWishlist(
                    data.second.specialPrice?.replace(",", ""),
                    "NA",
                    data.second.itemId,
                    data.second.name
                )
                EventTracker.trackWishlistRemove(
                    data.second.name, data.second.productId + "",
                    "Wishlist",
                    "NA",
                    data.second.youPay?.replace(",", ""),
                    "NA", "NA"
                )
                // The LMS event flags the item as removed (false) and uses the in-page index taken
                // from the position in the payload.
                LmsLogger.logWishlist(
                    "wishlist",
                    "",
                    false,
                    TrackingMapper.fromOfferDetail(
                        data.second,
                        viewModel.wishlistPageCount,
                        data.first % viewModel.pageSize
                    ),
                    viewModel.wishlistTotalCount
                )
            }
        }
    }

    /**
     * Stores the item and clears any earlier child choice, then runs the rest only through
     * requireAuth.
     */
    override fun onAddToRegistry(wishlistItemModel: WishlistItemModel) {
        selectedItem = wishlistItemModel
        selectedGroupName = null
        requireAuth {
            // Configurable items first need a child product, so the flow continues in onItemAction
            // once the dialog reports a choice.
            if (wishlistItemModel.isConfigurable) {
                openVipConfig(wishlistItemModel)
            } else {
                checkRegistry()
            }
        }
    }

    /**
     * Opens the similar-products dialog only for a non-empty productId.
     */
    override fun onShowSimilar(wishlistItemModel: WishlistItemModel) {
        if (wishlistItemModel.productId.isNotNullOrEmpty()) {
            SimilarProductsDialog.newInstance(
                wishlistItemModel.productId,
                "wishlist"
            ).show(fragmentManager, getString(R.string.show_similar))
        }
    }

    /**
     * Lists the item's simple children in the configuration dialog, with this fragment as the
     * dialog callback, so the pick arrives in onItemAction.
     */
    private fun openVipConfig(wishlistItemModel: WishlistItemModel) {
        val configData = ConfigurationData(0).also {
            it.configurableProductLabel = wishlistItemModel.superAttributeCode
            it.configurableSubProductLabel = ""
            it.vipConfigurableProductList = wishlistItemModel.simpleChildren
            it.dialogCallback = this
        }
        val configDialog = ConfigDialogFragment()
        configDialog.setModel(configData)
        configDialog.show(childFragmentManager, "configurable")
    }

    /**
     * Handles three cases: an item already in the cart opens the cart, a configurable item opens
     * its product page, and any other item is added to the cart directly.
     */
    override fun onAddToCart(position: Int, wishlistItemModel: WishlistItemModel) {
        if (wishlistItemModel.inCart) {
            Navigator.getInstance().addFragment(CartFragment.newInstance("wishlist"), true)
        } else {
            if (wishlistItemModel.isConfigurable) {
                // A configurable item without a urlKey does nothing.
                if (wishlistItemModel.urlKey.isNotNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putString("caller_screen_tag", "wish_list")
                        putString("toolbar_title", wishlistItemModel.name)
                        putBoolean("configurable", true)
                    }
                    // Passes the page count, the total count and the in-page index; position 25
                    // with pageSize 20 sends 5.
                    Navigator.getInstance().navigateWithInfo(
                        wishlistItemModel.urlKey,
                        bundle,
                        ClickAdditionalInfo(
                            viewModel.wishlistPageCount,
                            viewModel.wishlistTotalCount,
                            position % viewModel.pageSize
                        )
                    )
                }
            } else {
                // addToCart receives the item as a payload. The callback below gets it back as data,
                // and runs only after the server has added the product.
                addToCart(
                    wishlistItemModel.productId,
                    wishlistItemModel,
                    LmsLogger.addItemWithLike(
                        "wishlist",
                        wishlistItemModel.productId.toString(),
                        viewModel.wishlistPageCount,
                        position,
                        viewModel.wishlistTotalCount
                    ),
                    onAdded = { _, data ->

                    viewModel.addToCart(data)
                    AnalyticsTracker.logSearchEvent(
                        "Add to Cart",
                        "WishList",
                        data.name,
                        "WishList"
                    )
                    FacebookEvents.trackFbAddToCart(data.name, data.itemId, data.price)
                    EventTracker.trackCartAdd(
                        data.itemId,
                        data.name,
                        "WishList",
                        data.name,
                        "1",
                        data.specialPrice?.replace(",", ""),
                        "NA",
                        "Buy"
                    )
                    AppsFlyerTracker.trackAddToCart(
                        data.specialPrice?.replace(",", ""),
                        "NA",
                        data.itemId,
                        data.name,
                        1
                    )
                    val cartList = arrayListOf<Map<String, Any>>().also {
                        // Builds a one-product list with quantity 1 and the price as a string for
                        // the second analytics tracker.
                        it.add(
                            AnalyticsTracker2.buildProductMap(
                                data.name,
                                data.productId,
                                "${data.price}",
                                "NA", "NA", "NA", 1
                            )
                        )
                    }
                    AnalyticsTracker2.trackAddToCart(
                        PfApplication.getInstance().applicationContext,
                        AnalyticsTracker2.toObjectList(cartList)
                    )
                })
            }
        }
    }

    /**
     * Lists the registries the item already belongs to. A null registry list is passed on as is,
     * and false marks that no configuration data is to be updated.
     */
    override fun onRegistryLabelClick(wishlistItemModel: WishlistItemModel) {
        selectedItem = wishlistItemModel
        openRegistryDialog(
            WishlistPageModel(
                wishlistItemModel.registries?.list, 0
            ),
            false
        )
    }

    /**
     * Opens the product page without the configurable flag; nothing happens when urlKey is empty.
     */
    override fun onRegistryItemClick(position: Int, wishlistItemModel: WishlistItemModel) {
        if (wishlistItemModel.urlKey.isNotNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("caller_screen_tag", "WishList")
                putString("toolbar_title", wishlistItemModel.name)
            }
            Navigator.getInstance().navigateWithInfo(
                wishlistItemModel.urlKey,
                bundle,
                ClickAdditionalInfo(
                    viewModel.wishlistPageCount,
                    viewModel.wishlistTotalCount,
                    position % viewModel.pageSize
                )
            )
        }
    }

    /**
     * Records the chosen child's entityId and continues to the registry check only while an item
     * is selected.
     */
    override fun onItemAction(model: VipConfigurableProduct, superName: String) {
        selectedGroupName = model.entityId
        selectedItem?.also {
            checkRegistry()
        }
    }

    /**
     * Each emitted registry state chooses the dialog: the picker when a registry exists, otherwise
     * the create-registry dialog with the same model.
     */
    private fun checkRegistry() {
        observeLiveData(viewModel.giftRegistries) {
            if (it.registryExists) {
                showAddToRegistryDialog(it)
            } else {
                NoRegCGRDialog().also { dialog ->
                    dialog.model = it
                }.show(childFragmentManager, "wishlist_no_reg_create_gr_dialog")
            }
        }
    }

    /**
     * Keeps the last picker so onGRSelected can dismiss it.
     */
    private var addToRegistryDialog: AddToGRDialog? = null

    private fun showAddToRegistryDialog(wishlistPageModel: WishlistPageModel) {
        openRegistryDialog(wishlistPageModel, true)
    }

    /**
     * Replaces the stored dialog each time. true comes from the add-to-registry flow and false
     * from a registry label click.
     */
    private fun openRegistryDialog(
        wishlistPageModel: WishlistPageModel,
        updateConfigItemData: Boolean
    ) {
        addToRegistryDialog =
            AddToGRDialog.AddToGRDialogFactory.newInstance(wishlistPageModel, this, updateConfigItemData)
        addToRegistryDialog?.show(childFragmentManager, "wishlist_add_to_gr_dialog")
    }

    /**
     * Dismisses the picker first. forCreate opens the registry creation page; otherwise the
     * selected item is added to the chosen registry.
     */
    override fun onGRSelected(wlGRModel: WishlistRegistryEntry, forCreate: Boolean) {
        addToRegistryDialog?.dismiss()
        if (forCreate) {
            Navigator.getInstance().addFragment(
                ProfileNavigation.createFragment(
                    wlGRModel.url,
                    "WishList",
                    4
                ),
                true
            )
            AnalyticsTracker.trackGiftRegistry(
                "Create Registry Click",
                "WishList",
                ""
            )
        } else {
            when {
                // With no child product chosen, the default add call is used; with a child, the
                // group name goes to addProductToGiftRegistry. An entry with an empty id adds
                // nothing.
                selectedGroupName == null && wlGRModel.id.isNotNullOrEmpty() -> {
                    observeMessage(
                        WishlistViewModel.addProductToRegistryDefault(
                            viewModel, wlGRModel.id,
                            selectedItem?.typeId,
                            selectedItem?.productId
                        )
                    )
                    registryLogger.logAddToRegistry(wlGRModel, selectedItem)
                }
                wlGRModel.id.isNotNullOrEmpty() -> {
                    observeMessage(
                        viewModel.addProductToGiftRegistry(
                            wlGRModel.id,
                            selectedItem?.typeId,
                            selectedGroupName,
                            selectedItem?.productId
                        )
                    )
                    registryLogger.logAddToRegistry(wlGRModel, selectedItem)
                }
            }
        }
    }

    /** Sends the analytics event for an item added to a gift registry. */
    private inner class RegistryLogger {
        /**
         * The label joins the registry id and product id, so registry "12" and product "345" give
         * "12 | 345".
         */
        fun logAddToRegistry(registry: WishlistRegistryEntry, wishlistItemModel: WishlistItemModel?) {
            AnalyticsTracker.trackGiftRegistry(
                "Add To Registry",
                "${registry.id} | ${wishlistItemModel?.productId}",
                ""
            )
        }
    }

    /**
     * Shows each string the LiveData emits as a snackbar.
     */
    private fun observeMessage(liveData: LiveData<String>) {
        observeLiveData(liveData) {
            showSnackbar(it)
        }
    }
}
