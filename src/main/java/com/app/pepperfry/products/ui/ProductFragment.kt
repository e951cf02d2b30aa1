/*
 * Shows a product listing page by page and handles the actions on each product card. The URL is
 * opened through the view model, and each model it delivers is rendered: title, count, empty
 * message, cards and the sort and filter bar. Sorting or filtering swaps the URL and reopens it
 * from an empty list. Card callbacks look up the item by adapter position and either navigate or
 * call the inherited cart and wishlist helpers. The URL survives in the saved instance state, and
 * the list's scroll position is kept in the view model across view recreation.
 */
package com.app.pepperfry.products.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.adapter.ClipItemAdapter
import com.app.pepperfry.adapter.CompositeAdapter
import com.app.pepperfry.adapter.TagsAdapter
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.show
import com.app.pepperfry.clip.ClipModule
import com.app.pepperfry.clip.ClipSource
import com.app.pepperfry.clip.ClipViewModel
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.clip.model.ClipMainModel
import com.app.pepperfry.clip.model.FeaturedProduct
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.search.SearchViewModel
import com.app.pepperfry.sorting_filtering.SortingAndFilterView
import com.app.pepperfry.sorting_filtering.model.SortFilterDataModel
import com.app.pepperfry.vip.adapter3.MoreColorAdapter
import com.app.pepperfry.vip.model2.MoreColorsItemModel
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 * The product listing ("clip", and rentals with is_rental): the products of a listing or search URL
 * page by page, sort and filter, and each card's actions (open, wishlist, cart, AR, brand, colours,
 * tags).
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class ProductFragment : KBaseFragment<ClipViewModel>(), ClipItemAdapter.ClipItemListener,
    MoreColorAdapter.OnColorClickListener, TagsAdapter.TagClickListener, ClipSource,
    SortingAndFilterView.OnSortFilterListener {

    /**
     * The listing URL that open() loads; sort and filter results replace it.
     */
    private var url = ""
    /**
     * Set by each render and returned by getUrl().
     */
    private var layout: String? = null
    /**
     * Created on first use and held by the fragment, so a recreated view reuses the same adapter
     * and its items.
     */
    private val adapter by lazy { CompositeAdapter(this) }
    private lateinit var rvProducts: RecyclerView
    private lateinit var sortFilter: SortingAndFilterView

    override fun getViewModelFactory(): ViewModelProvider.Factory = ClipModule.vmFactory.value as ViewModelProvider.Factory

    override fun getViewModelClass(): Class<out BaseViewModel> = ClipViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_product_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved URL wins over the arguments, so a sort or filter chosen before recreation is
        // kept; with neither, the URL is empty.
        url = savedInstanceState?.getString("url") ?: arguments?.getString("url") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithTitle(view.findViewById<Toolbar>(R.id.toolbar)!!, arguments?.getString("search_term"),
            intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        BottomNavController.getInstance().showBottomBar()
        sortFilter = view.findViewById(R.id.sortFilterView)!!
        sortFilter.activity = parentActivity
        sortFilter.listener = this
        rvProducts = view.findViewById(R.id.rvProducts)!!
        val layoutManager = LinearLayoutManager(context)
        rvProducts.layoutManager = layoutManager
        rvProducts.adapter = adapter
        rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // With 20 cards, showing index 19 meets 19 >= 20 - 1, so the next page is requested;
            // this check runs on every scroll event while the end is visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the last loaded card shows.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) vm.loadNextPage()
            }
        })
        val pbPagination = view.findViewById<View>(R.id.pbPagination)
        // The value of paginationLoading is cast to LiveData<Boolean> and observed for the view's
        // lifetime only.
        @Suppress("UNCHECKED_CAST")
        (vm.paginationLoading.value as LiveData<Boolean>).observe(viewLifecycleOwner, Observer {
            if (it == true) pbPagination.show() else pbPagination.hide()
        })
        // The first load keeps whatever items the adapter already holds.
        open(false)
    }

    private fun open(refresh: Boolean) {
        // A sorted or filtered result follows an emptied list, so it is shown from its top.
        if (refresh) adapter.items = null
        // Models are observed for the view's lifetime, and a null model is skipped.
        vm.openClip(url, false, refresh).observe(viewLifecycleOwner, Observer { model -> if (model != null) render(model) })
    }

    private fun render(model: ClipMainModel) {
        // A model that arrives after the view is gone is dropped.
        val root = view ?: return
        layout = model.layout
        // A search keeps its term as the title; otherwise the model's title is used, falling back
        // to its category name.
        if (arguments?.getString("search_term") == null) setToolbarTitle(model.title ?: model.categoryName)
        root.findViewById<TextView>(R.id.tvProductCount)!!.text =
            resources.getQuantityString(R.plurals.products, model.totalProductCount, model.totalProductCount)
        val empty = root.findViewById<View>(R.id.tvNoProducts)
        // Only ClipItem entries count as products, so a list holding other item types alone still
        // shows the empty message.
        if (model.items.none { it is ClipItem }) empty.show() else empty.hide()
        // The differ needs a new list: the view model appends each page to the same one.
        adapter.items = ArrayList(model.items)
        // The saved scroll position is applied once and then cleared, so later pages do not jump
        // back to it.
        vm.savedState?.let {
            rvProducts.layoutManager?.onRestoreInstanceState(it)
            vm.savedState = null
        }
        val filters = model.clipFilterContent
        // Without filter content the bar is hidden and nothing is bound to it.
        if (filters == null) {
            sortFilter.hide()
            return
        }
        // The label falls back from category name to title to an empty string, and the URL falls
        // back to the fragment's own.
        val data = SortFilterDataModel(filters, model.currentUrl ?: url, model.totalProductCount,
            model.categoryName ?: model.title ?: "", "", model.resetUrl, model.parentCategory)
        data.options = model.sortList
        sortFilter.bindData(data)
        sortFilter.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onDestroyView() {
        // The guard covers a view destroyed before onViewCreated assigned the list.
        if (this::rvProducts.isInitialized) vm.savedState = rvProducts.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
    }

    override fun onFilterIntent(intent: Intent) {
        startActivityForResult(intent, REQUEST_FILTER)
    }

    override fun onSortSelected(sortedUrl: String?, label: String?) {
        // A null sorted URL leaves the current listing as it is.
        url = sortedUrl ?: return
        open(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val filtered = data?.getStringExtra("url")
        // Only this fragment's filter request, when it returns OK with a non-empty URL, reloads
        // the list.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && !filtered.isNullOrEmpty()) {
            url = filtered
            open(true)
        }
    }

    /**
     * Null when the position holds no ClipItem; callers then do nothing.
     */
    private fun product(position: Int) = vm.getItem(position) as? ClipItem

    override fun onItemClick(position: Int) {
        Navigator.getInstance().navigate(product(position)?.url ?: return, null)
    }

    override fun onLikeClick(position: Int, view: LikeButton) {
        val item = product(position) ?: return
        val sku = item.productId?.toString()
        // The button's current state picks removal or addition, and it flips only in the callback.
        if (view.isLiked) {
            removeItem(sku, item) { _, _ -> view.isLiked = false }
        } else {
            addItemWithLike(sku, item, view) { _, _ -> view.isLiked = true }
        }
    }

    override fun onAddToCartClick(position: Int) {
        val item = product(position) ?: return
        // The cart icon changes only if a card is still bound at that position when the callback
        // runs.
        addToCart(item.productId?.toString(), item, null, { _, _ ->
            rvProducts.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<ImageView>(R.id.ivAddToCart)?.setImageResource(R.drawable.ic_cart_selected)
        })
    }

    override fun onArClick(url: String?, view: ImageView) {
        loadArImage(url, view)
    }

    /** A brand's products are the search for its name. */
    override fun onBrandClick(position: Int) {
        val brand = product(position)?.brandName ?: return
        val args = Bundle()
        // A brand opens a new instance of this screen on the search URL built from the brand's
        // name.
        args.putString("url", UrlBuilder.buildUrl(SearchViewModel.SEARCH_URL, ClipViewModel.getSearchParams(brand, null)))
        args.putString("search_term", brand)
        navigateTo(newInstance(args))
    }

    override fun onBookConsultationClick() {
        Navigator.getInstance().navigate("$WEB_URL/?tag=omnichannel_bfcform", null)
    }

    override fun onColorClick(item: MoreColorsItemModel, position: Int, itemCount: Int) {
        Navigator.getInstance().navigate(item.url ?: return, null)
    }

    override fun onTagClick(featuredProduct: FeaturedProduct) {
        Navigator.getInstance().navigate(featuredProduct.url ?: return, null)
    }

    /**
     * Rentals are reported under their own name.
     */
    override fun getName(): String = if (arguments?.getBoolean("is_rental") == true) "rentals_clip" else "clip"

    /** The card layout the listing asks for ("10x11" for the small cards). */
    override fun getUrl(): String = layout ?: ""

    companion object {
        /**
         * Matched in onActivityResult to pick out the filter screen's reply.
         */
        private const val REQUEST_FILTER = 301
        private const val WEB_URL = "https://www.shop.example"

        /** [args] carries "url" (the listing or search URL), and "is_rental" for rentals. */
        @JvmStatic
        fun newInstance(args: Bundle?): ProductFragment {
            val fragment = ProductFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
