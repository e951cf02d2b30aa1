/*
 * Shows one brand's product listing page. Arguments supply the brand URL, whether it is a house
 * brand and the calling screen's tag. The view model's fetch result is rendered into a header, a
 * category card, a sort and filter bar, optional footer sections and a product grid. Further pages
 * load when the scroll reaches the bottom or when Show More is tapped, and the view model's
 * loading state drives the progress bar and that button. Tag, sort and filter changes clear the
 * impression logger, renew the session and reload with a reset model. Wishlist and cart taps go
 * through the base fragment's product-action helpers, whose callbacks write the new state back
 * into the view model.
 */
package com.app.pepperfry.brand.clip

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.invisible
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setBackgroundColorResource
import com.app.pepperfry.base.util.show
import com.app.pepperfry.brands.BrandsComponents
import com.app.pepperfry.brands.BrandsViewModel
import com.app.pepperfry.brands.adapter.AllCollectionAdapter
import com.app.pepperfry.collection.adapter.BrandUspAdapter
import com.app.pepperfry.collection.adapter.InhouseCollectionAdapter
import com.app.pepperfry.collection.error.CollectionModelException
import com.app.pepperfry.brandclip.BrandData
import com.app.pepperfry.brandclip.BrandFooterModel
import com.app.pepperfry.brandclip.BrandClipModel
import com.app.pepperfry.brandclip.BrandHeaderModel
import com.app.pepperfry.brandclip.CollectionDataItemModel
import com.app.pepperfry.adapter.TagsAdapter
import com.app.pepperfry.clip.model.FeaturedProduct
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.clp2.ClpItem
import com.app.pepperfry.collections.adapter.CollectionAdapter
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.AnalyticsTracker2
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.EventTracker
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.filter.FilterActivity
import com.app.pepperfry.home.main.legacy.adapters.HomeViewTypeImageOnlyAdapter
import com.app.pepperfry.home.main.feed.FeedTypes
import com.app.pepperfry.home.main.sections.shopbystyle.ShopByStyleAdapter
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.lms.models.page.BrandPageInfo
import com.app.pepperfry.productactions.ProductActions
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.sorting_filtering.SortingAndFilterView
import com.app.pepperfry.sorting_filtering.model.FilterResultModel
import com.app.pepperfry.sorting_filtering.model.SortFilterDataModel
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.util.TrackingMapper
import com.app.pepperfry.vip.adapter3.MoreColorAdapter
import com.app.pepperfry.vip.model2.MoreColorsItemModel
import kotlinx.android.synthetic.main.fragment_brand_clip.*
import java.util.ArrayList
import com.app.pepperfry.base.observeLiveData

/**
 * Shows list of brand clips.
 */
class BrandClipFragment : KBaseFragment<BrandsViewModel>(), View.OnClickListener, AllCollectionAdapter.OnBrandClickListener,
    InhouseCollectionAdapter.ItemClickListener, TagsAdapter.TagClickListener, CollectionAdapter.ClipActionListener,
    FeedTypes.HomeInteraction, HomeViewTypeImageOnlyAdapter.OnActionListener,
    SortingAndFilterView.OnSortFilterListener, MoreColorAdapter.OnColorClickListener {

    /**
     * The base fragment builds the view model from this class together with the factory returned
     * by getViewModelFactory.
     */
    override fun getViewModelClass(): Class<out BaseViewModel> = BrandsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_brand_clip

    /**
     * Resolved lazily, so the base fragment has already created the view model by the time it is
     * first used.
     */
    private val viewModel by lazy { getBaseViewModel() }

    /**
     * Shared product-action instance, used here only to check whether a product is already in the
     * wishlist.
     */
    private val productVm by lazy { ProductActions.getInstance() }

    /**
     * Lazy because it reads rvBrandClipItem.context, which exists only after the view is inflated.
     * The first access is in onViewCreated. The fragment is passed in three listener roles.
     */
    private val listingAdapter by lazy {
        CollectionAdapter(
            this,
            rvBrandClipItem.context,
            this,
            this
        )
    }

    /**
     * One adapter for the explore-other-brands strip, reused on every render of the footer.
     */
    private val allCollectionAdapter by lazy { AllCollectionAdapter(this) }

    /**
     * Set in onActivityResult and consumed in onResume, which runs after the filter screen
     * returns.
     */
    private var sortFilterParams: FilterResultModel? = null
    private var brandModel: BrandClipModel? = null
    /**
     * Built only in bindExtraSections, which runs only for house brands. handlePagination reads
     * its showMoreLabel, so the Show More button can appear only after this is set.
     */
    private var brandHeaderInfo: BrandFooterModel? = null

    private var brandUrl: String? = null
    private var sanitizedUrl: String? = null
    private var isHouseBrand = false
    private var isDescriptionExpanded = false
    /**
     * Starts as an empty string but can become null from the arguments. It decides whether the
     * saved category is reused and which analytics call a collection click makes.
     */
    private var callerScreenTag: String? = ""
    /**
     * Holds the handler that sends wishlist actions to the impression logger off the main thread.
     */
    private val clipHandler = ClipHandlerHolder()
    // The category the listing is filtered to, which tracking reports as the product's category.
    private val productCategory: String? get() = PrefUtils.getString("category")

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        BrandsComponents.getViewModelFactory()

    /**
     * Arguments are read once here, under the keys "url", "isHouse" and "caller_screen_tag". A
     * missing bundle leaves the defaults in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            brandUrl = getString("url")
            isHouseBrand = getBoolean("isHouse")
            callerScreenTag = getString("caller_screen_tag")
        }
        sanitizedUrl = Navigator.extractTag(brandUrl)
    }

    /**
     * Header, sort bar and footer stay hidden until data arrives. The house and regular branches
     * show opposite sets of views: house brands get collections, USPs and the style guru block,
     * while regular brands get the two logo slots, the name and the descriptions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithTitle(toolbar, "", intArrayOf(R.id.search, R.id.cart))
        hideLoading()
        BottomNavController.getInstance().hideBottomBar()
        llBrandsHeader.hide()
        clSortAndFilter.hide()
        brandFooterLayout.hide()
        if (isHouseBrand) {
            llViewCollections.show()
            rvBrandUsp.show()
            tvStyleGuruHeading.show()
            tvStyleGuruDescription.show()
            llStyleGuru.show()
            ivBrandImage1.hide()
            ivBrandImage2.hide()
            tvBrandName.hide()
            tvBrandDesc1.hide()
            tvBrandDesc2.hide()
            llBrandsHeader.setBackgroundColorResource(R.color.white)
        } else {
            llViewCollections.hide()
            rvBrandUsp.hide()
            tvStyleGuruHeading.hide()
            tvStyleGuruDescription.hide()
            llStyleGuru.hide()
            ivBrandImage1.show()
            ivBrandImage2.show()
            tvBrandName.show()
            tvBrandDesc1.show()
            tvBrandDesc2.show()
            llBrandsHeader.setBackgroundColorResource(R.color.window_color)
        }
        rvBrandClipItem.adapter = listingAdapter
        // Loading state drives the progress bar and the Show More button through handlePagination.
        observeLiveData(viewModel.loadingState, ::handlePagination)
        // Nothing is fetched without a URL, and the header then stays hidden.
        brandUrl?.let { loadBrandClips(it, false, false) }
        // The flag passed here is true only for regular brands. House brands also get the Show
        // More button through handlePagination.
        setUpReachedBottomCheckListener(nsvBrandClip, rvBrandClipItem, null, !isHouseBrand, viewModel::loadNextPage)
    }

    /**
     * Logs impressions only for a range that isValidRange accepts for the current products. toList
     * copies the products before the background task reads them.
     */
    override fun onVisibleRangeChange(firstVisible: Int, lastVisible: Int) {
        val products = brandModel?.products
        if (isValidRange(firstVisible, lastVisible, products)) {
            val items = products?.toList()
            if (!items.isNullOrEmpty()) {
                runAsync {
                    LmsLogger.logImpressions(getSessionId(), "brand", items, firstVisible, lastVisible)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending impression data so a later page starts with none from this one.
        LmsLogger.clear()
    }

    /**
     * The list is made invisible until data arrives, and the overridden hideLoading shows it
     * again. forceReload and resetModel are passed straight to the view model; tag taps pass
     * false/true, and sort and filter pass true/true.
     */
    private fun loadBrandClips(url: String, forceReload: Boolean, resetModel: Boolean) {
        rvBrandClipItem.invisible()
        observeLiveData(viewModel.fetchBrandClips(url, forceReload, resetModel), { brandClipMetaModel: BrandClipModel? ->
            renderBrandModel(
                brandClipMetaModel
            )
        })
    }

    /**
     * A null model is ignored. brandModel is assigned first because click handlers and tracking
     * read it later. The page info is always set, but the impression event is sent only when the
     * logger already has the current session.
     */
    private fun renderBrandModel(brandClipMetaModel: BrandClipModel?) {
        brandClipMetaModel?.let { brandClipModel ->
            brandModel = brandClipModel
            brandModel?.let {
                LmsLogger.setPageInfo(
                    BrandPageInfo(
                        brandModel?.metaBlock?.categoryId, brandModel?.metaBlock?.categoryName,
                        brandModel?.header?.brandName, brandModel?.header?.brandId, brandModel?.currentUrl
                    )
                )
                if (LmsLogger.hasSession(getSessionId())) {
                    LmsLogger.sendRequest(getSessionId(), TrackingMapper.impressionEvent(brandModel, "brand", ""))
                }
            }

            setupToolbarWithTitle(toolbar, brandClipMetaModel.header?.brandName ?: "", intArrayOf(R.id.cart, R.id.search))
            //Show header
            val headerInfo = BrandHeaderModel(
                brandClipModel.header, brandClipModel.metaBlock,
                brandClipModel.collectionData, "", brandClipModel.styleGuru, "", brandClipModel.brandUspList
            )
            // The saved category is reused only when the caller was a brand or house brand screen.
            // Otherwise the category is empty, which makes showCategory take the first meta entry
            // and overwrite the saved value.
            headerInfo.category =
                if (callerScreenTag != null && (callerScreenTag == "brand" || callerScreenTag == "house brand")) {
                    PrefUtils.getString("category")
                } else {
                    ""
                }
            if (isHouseBrand) {
                showHouseHeader(headerInfo)
            } else {
                showBrandHeader(headerInfo)
            }
            //Show category
            if (isNotNullOrEmpty(headerInfo.metaBlock?.metaList)) showCategory(headerInfo) else cvProductHeader.hide()
            llBrandsHeader.show()

            //Show sort and filter
            setupSortAndFilter(brandClipModel)
            // Footer sections are shown only for house brands
            if (isHouseBrand) {
                bindExtraSections(brandClipModel)
                brandFooterLayout.show()
            } else {
                brandFooterLayout.hide()
            }
            // Products are bound last. A null list switches to the empty state instead.
            updateClipList(brandClipModel.products)
        }
    }

    private fun showHouseHeader(headerModel: BrandHeaderModel) {
        with(headerModel) {
            // The header image loads only when the house-brand image is non-empty, and the logo
            // slots stay hidden.
            ivHeaderImage.run { if (isNotNullOrEmpty(header?.inHouseBrandImage)) loadImage(this, header?.inHouseBrandImage, false) }
            ivBrandImage1.hide()
            ivBrandImage2.hide()
            styleGuru?.run {
                tvStyleGuruHeading.text = heading
                tvStyleGuruDescription.text = content
            }
            brandUspList?.let {
                // USPs are laid out in a two-column grid.
                rvBrandUsp.layoutManager = GridLayoutManager(context, 2)
                val brandUspAdapter = BrandUspAdapter()
                rvBrandUsp.adapter = brandUspAdapter
                brandUspAdapter.submitList(it)
            }
            collectionData?.run {
                llViewCollections.show()
                tvCollectionHeader.text = header
                rvCollectionStripe.apply {
                    // A layout value equal to "10x11", ignoring case, gets a one-column grid. Any
                    // other value, including null, gets a vertical linear list.
                    if ("10x11".equals(layout, ignoreCase = true)) layoutManager =
                        GridLayoutManager(context, 1)
                    else layoutManager = LinearLayoutManager(context)
                }
                // The adapter receives the collection data, a tracking label of "house brand-"
                // plus the brand name, and the fragment as its click listener.
                rvCollectionStripe.adapter = InhouseCollectionAdapter(this, "house brand-" + headerModel.header?.brandName, this@BrandClipFragment)
            }
        }
    }

    /**
     * Uses two logo slots. With a background image, the logo sits in ivBrandImage1 and
     * ivBrandImage2 is hidden. Without one, the background and ivBrandImage1 are hidden and the
     * logo goes to ivBrandImage2. For example, a header with only a brand image ends with just
     * ivBrandImage2 visible.
     */
    private fun showBrandHeader(headerInfo: BrandHeaderModel) {
        with(headerInfo) {
            //Brand Header Image
            if (isNotNullOrEmpty(header?.backgroundImage)) {
                loadImage(ivHeaderImage, header?.backgroundImage, false)
                if (isNotNullOrEmpty(header?.brandImage)) {
                    loadImage(ivBrandImage1, header?.brandImage, false)
                } else {
                    ivBrandImage1.hide()
                }
                ivBrandImage2.hide()
            } else {
                ivHeaderImage.hide()
                ivBrandImage1.hide()
                if (isNotNullOrEmpty(header?.brandImage)) {
                    ivBrandImage2.show()
                    loadImage(ivBrandImage2, header?.brandImage, false)
                } else {
                    ivBrandImage2.hide()
                }
            }
            //Show Brand Image and description
            if (isNotNullOrEmpty(header?.brandName)) {
                // Each text field is hidden when its value is null or empty. Otherwise it keeps
                // the visibility set in onViewCreated.
                tvBrandName.text = header?.brandName
            } else {
                tvBrandName.hide()
            }
            if (isNotNullOrEmpty(header?.heading)) {
                tvBrandDesc1.text = header?.heading
            } else {
                tvBrandDesc1.hide()
            }
            if (isNotNullOrEmpty(header?.subHeading)) {
                tvBrandDesc2.text = header?.subHeading
            } else {
                tvBrandDesc2.hide()
            }
            // Category Carousel
            collectionData?.run {
                llViewCollections.show()
                tvCollectionHeader.text = header
                collectionDataItems?.let {
                    // A new adapter is made on each render. Its clicks arrive in
                    // onCollectionItemClick.
                    val brandClipAdapter = AllCollectionAdapter(this@BrandClipFragment)
                    brandClipAdapter.setData(it)
                    rvCollectionStripe.adapter = brandClipAdapter
                }
            }
        }
    }

    private fun showCategory(headerInfo: BrandHeaderModel) {
        // House brands show the meta block's sub-heading and regular brands show its heading.
        tvCategoryHeader.text = if (isHouseBrand) headerInfo.metaBlock?.subHeading else headerInfo.metaBlock?.heading
        tvSelectCategory.text = headerInfo.metaBlock?.totalProductCountLabel
        // With no carried-over category, the first meta entry's name is shown and saved under
        // "category". productCategory, tag tracking and the sort bar then read that value.
        if (!isNotNullOrEmpty(headerInfo.category)) {
            tvCategoryName.text = headerInfo.metaBlock?.metaList?.get(0)?.name
            PrefUtils.putString("category", headerInfo.metaBlock?.metaList?.get(0)?.name)
        } else {
            tvCategoryName.text = PrefUtils.getString("category")
        }
        tvCategoryName.setOnClickListener {
            Navigator.getInstance().addFragment(BrandCategoryBottomSheet.newInstance(Bundle().apply {
                // The bottom sheet gets a copy of the full meta list, or an empty list, as a
                // parcelable ArrayList.
                putParcelableArrayList("categoryData", ArrayList(headerInfo.metaBlock?.metaList.orEmpty()))
            }), true)
        }
    }

    /**
     * The bar is shown on every render, but it is bound only when filter content exists. The
     * category label prefers the saved preference and falls back to the first meta entry's name.
     */
    private fun setupSortAndFilter(brandClipModel: BrandClipModel) {
        clSortAndFilter.show()
        with(clSortAndFilter) {
            // The bar needs the hosting activity, cast to AppCompatActivity, and sends sort and
            // filter events back to this fragment.
            this.activity = this@BrandClipFragment.activity as AppCompatActivity
            listener = this@BrandClipFragment
        }
        brandClipModel.filterContent?.let {
            clSortAndFilter.bindData(
                SortFilterDataModel(
                    it, brandClipModel.currentUrl!!,
                    brandClipModel.totalProductCount, PrefUtils.getString("category")
                        ?: brandClipModel.metaBlock?.metaList?.firstOrNull()?.name.toString(),
                    brandClipModel.header?.brandName ?: "", brandClipModel.resetUrl, null
                ).apply { options = brandClipModel.sortContent }
            )
        }
    }

    /**
     * A non-null list, even an empty one, replaces the adapter items and is reported as a list
     * view. Only null leads to the empty state.
     */
    private fun updateClipList(items: List<ClipItem>?) {
        items?.run {
            listingAdapter.setItems(items)
            AppsFlyerTracker.trackListView(items, "NA", "brand")
        } ?: showEmptyState()
    }

    private fun bindExtraSections(brandClipModel: BrandClipModel) {
        // Each other in-house brand is mapped into a collection item: style becomes description,
        // image URL becomes image, brand name becomes name and target URL becomes url. The list
        // stays null when there are no brands.
        brandHeaderInfo = BrandFooterModel(0).apply {
            brandName = brandClipModel.header?.brandName
            moreAboutBrand = brandClipModel.moreAboutBrand
            brandClipModel.otherInHouseBrands?.let { otherBrands ->
                if (isNotNullOrEmpty(otherBrands.brandDataList)) {
                    otherInHouseBrandsList = otherBrands.brandDataList?.map { item ->
                        CollectionDataItemModel().apply {
                            description = item.brandStyle
                            image = item.imageUrl
                            name = item.brandName
                            url = item.targetUrl
                        }
                    }
                    otherInHouseBrandHeading = otherBrands.heading
                }
            }
            showMoreLabel = brandClipModel.showMoreButtonLabel
            shopByStyle = brandClipModel.shopByStyle
            socialFooter = brandClipModel.showSocialFooter
        }
        // Both buttons route to onClick, for Show More and for the read-more toggle.
        tvShowMore.setOnClickListener(this)
        tvViewMore.setOnClickListener(this)
        brandHeaderInfo?.let {

            //Bind Explore More section
            it.otherInHouseBrandsList?.run {
                // The explore heading is set only when one is given. Otherwise the layout's
                // existing text stays.
                if (isNotNullOrEmpty(it.otherInHouseBrandHeading)) {
                    tvExploreHeading.text = it.otherInHouseBrandHeading
                }
                rvExploreOther.adapter = allCollectionAdapter
                allCollectionAdapter.setData(this)
            }

            //Bind more about section
            it.moreAboutBrand?.run {
                tvMoreAboutHeading.text = heading
                tvMoreAboutDescription.text = content
            }

            //bind footer
            if (it.socialFooter) {
                // The social footer row follows the model's boolean flag.
                linFooter.show()
            } else {
                linFooter.hide()
            }
            it.shopByStyle?.let { footer ->
                relShopByStyle.show()
                tvheading.text = footer.name
                // The first slide is left out of the adapter. For example, 5 slides bind 4 items,
                // and a single slide binds an empty list.
                val itemList = ArrayList(footer.slideContent.orEmpty())
                if (isNotNullOrEmpty(itemList)) {
                    val shopByStyleAdapter = ShopByStyleAdapter(this)
                    rvHorizontal.adapter = shopByStyleAdapter
                    shopByStyleAdapter.updateItems(itemList.subList(1, itemList.size))
                }
            } ?: run { relShopByStyle.hide() }
        }
    }

    /**
     * Replaces the sort bar, list and footer with a no-data message. Its button goes back through
     * onClick.
     */
    private fun showEmptyState() {
        clSortAndFilter.hide()
        rvBrandClipItem.hide()
        brandFooterLayout.hide()
        noBrandsClip.show()
        tvEmptyTitle.setText(R.string.no_data_title)
        tvEmptyMessage.setText(R.string.no_data_content)
        ivEmptyLogo.setImageResource(R.drawable.no_data_icon)
        tvEmptyButton.setText(R.string.go_back)
        tvEmptyButton.setOnClickListener(this)
    }

    /**
     * Show More hides itself and requests the next page. handlePagination shows it again once
     * loading ends, as long as more pages remain.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvShowMore -> {
                view.invisible()
                viewModel.loadNextPage()
            }

            R.id.tvEmptyButton -> activity?.onBackPressed()

            // Collapsed mode is 3 lines with an end ellipsis, and expanded mode is Int.MAX_VALUE
            // lines with no ellipsis. The flag flips after the mode is applied, so it always
            // records the state now on screen.
            R.id.tvViewMore -> {
                if (isDescriptionExpanded) {
                    setDescriptionMode(3, TextUtils.TruncateAt.END, R.string.read_more)
                } else {
                    setDescriptionMode(
                        Int.MAX_VALUE,
                        null,
                        R.string.read_less
                    )
                }
                isDescriptionExpanded = !isDescriptionExpanded
                AnalyticsTracker2.trackEvent(
                    PfApplication.getInstance().applicationContext,
                    "click", String.format(
                        "House brand %s",
                        brandHeaderInfo?.brandName
                    ), "Read more", "House brand CLIP"
                )
            }
        }
    }

    private fun setDescriptionMode(maxLine: Int, ellipsize: TextUtils.TruncateAt?, resId: Int) {
        tvMoreAboutDescription.maxLines = maxLine
        tvMoreAboutDescription.ellipsize = ellipsize
        tvViewMore.setText(resId)
    }

    /**
     * Caller tags starting with "house" use the event tracker and pass the tag on to the next
     * screen. All other tags, including null and empty ones, use the collection-view tracker.
     * Navigation carries the page number, the total count and the tapped index.
     */
    override fun onCollectionItemClick(item: CollectionDataItemModel, i: Int) {
        val bundle = Bundle()
        item.run {
            if (isNotNullOrEmpty(callerScreenTag)) {
                if (callerScreenTag!!.startsWith("house")) {
                    AnalyticsTracker2.trackEvent(
                        PfApplication.getInstance().applicationContext,
                        "Other Northwind brands", callerScreenTag, name,
                        "House brand CLIP"
                    )
                    bundle.putString("caller_screen_tag", callerScreenTag)
                } else AnalyticsTracker.trackCollectionView(
                    callerScreenTag, name
                )
            } else AnalyticsTracker.trackCollectionView(callerScreenTag, name)
            url?.let {
                Navigator.getInstance().navigateWithInfo(
                    it, bundle,
                    ClickAdditionalInfo(viewModel.pageNumber, brandModel?.totalProductCount, i)
                )
            }
        }
    }

    /**
     * Only house brands log the click, with the shown category name and item id joined by "||".
     * Navigation happens only when the item has a URL.
     */
    override fun onColorClick(item: MoreColorsItemModel, position: Int, i: Int) {
        if (isHouseBrand) {
            AnalyticsTracker2.trackEvent(
                PfApplication.getInstance().applicationContext,
                "Bought together", String.format(
                    "House brand %s",
                    brandModel?.header?.brandName
                ), tvCategoryName.text.toString() + "||" + item.itemId,
                "House brand CLIP"
            )
        }
        item.url?.let {
            Navigator.getInstance()
                .navigateWithInfo(it, Bundle(), ClickAdditionalInfo(viewModel.pageNumber, brandModel?.totalProductCount, position))
        }
    }

    /**
     * These interface callbacks do nothing on this page.
     */
    override fun onViewAllClick(item: ClpItem) {}
    override fun openFragment(fragment: Fragment, item: ClpItem) {}
    override fun onItemClick(title: String?, url: String?, item: ClpItem) {}

    /**
     * Taps without a URL are ignored. Otherwise impressions are cleared, a new session starts, and
     * the tag URL loads with a reset model but without forcing a reload.
     */
    override fun onTagClick(featuredProduct: FeaturedProduct) {
        val targetUrl = featuredProduct.url ?: return
        val value = featuredProduct.label
        LmsLogger.clear()
        renewSessionId()
        loadBrandClips(targetUrl, false, true)
        EventTracker.trackNamedEvent("Tag Click", "Tag", value, "Category", PrefUtils.getString("category"))
        AnalyticsTracker.trackPageView(value)
    }

    /**
     * A sort change always forces a reload and resets the model under a new session.
     */
    override fun onSortSelected(sortedUrl: String, label: String) {
        LmsLogger.clear()
        renewSessionId()
        loadBrandClips(sortedUrl, true, true)
    }

    override fun onFilterIntent(intent: Intent) {
        // The result comes back in onActivityResult with this request code.
        startActivityForResult(intent, 108)
    }

    /**
     * The session is renewed here when a result is parsed. The reload itself waits for onResume,
     * which follows the return from the filter screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sortFilterParams = FilterActivity.parseSortResult(requestCode, resultCode, data)
        if (sortFilterParams != null) {
            LmsLogger.clear()
            renewSessionId()
        }
    }

    override fun onResume() {
        super.onResume()
        // filterUrl is set to null after use, so later resumes do not reload again while
        // sortFilterParams is kept.
        sortFilterParams?.let { params ->
            params.filterUrl?.let {
                loadBrandClips(it, true, true)
                runAsync { LmsLogger.trackFilter(getSessionId(), "brand", it) }
            }
            params.filterUrl = null
        }
    }

    fun onImageItemClick(item: BrandData) {
        // Navigation is skipped when the target URL is null or empty.
        if (isNotNullOrEmpty(item.targetUrl)) Navigator.getInstance().navigate(item.targetUrl, null as Bundle?)
    }

    override fun onItemClick(url: String?, category: ClpItem) {
        if (isNotNullOrEmpty(url)) Navigator.getInstance().navigate(url, Bundle())
    }

    /**
     * Logs a shop-by-style click using the "q" query parameter of the brand URL.
     */
    override fun onAction() {
        AnalyticsTracker2.trackEvent(
            PfApplication.getInstance().applicationContext,
            "Shop by style click", String.format(
                "House brand %s",
                brandModel?.header?.brandName
            ), Navigator.getQueryParam(
                brandUrl,
                "q"
            ), "House brand CLIP"
        )
    }

    /**
     * Opens the full collections screen with the header, layout and all items from the loaded
     * model. The tapped item itself is not passed.
     */
    override fun onItemClick(collectionItem: CollectionDataItemModel) {
        val collectionName = brandModel?.collectionData?.header
        val layoutName = brandModel?.collectionData?.layout
        val items = brandModel?.collectionData?.collectionDataItems
        Navigator.getInstance().addFragment(
            BrandCollectionsFragment.getInstance(
                collectionName,
                layoutName, items
            ), true
        )
    }

    /**
     * Product taps from the collection adapter open the product with the "collection" caller tag
     * and the item's name as the title.
     */
    override fun onItemClick(position: Int, item: ClipItem) {
        item.url?.let {
            Navigator.getInstance().navigateWithInfo(it, Bundle().apply {
                putString("caller_screen_tag", "collection")
                putString("toolbar_title", item.name)
            }, ClickAdditionalInfo(viewModel.pageNumber, brandModel?.totalProductCount, position))
        }
    }

    /**
     * Items without a product id are ignored. A product already in the wishlist is removed, and
     * the view model is updated only if removal reports success. Otherwise it is added with the
     * like animation. Tracking strips commas from the category and removes a leading "By " from
     * the brand name, ignoring case. For example, "By Acme" becomes "Acme".
     */
    override fun onWishlistClick(position: Int, clipItemModel: ClipItem, likeButton: LikeButton) {
        var selectedPosition = Pair(position, clipItemModel)
        var productId = clipItemModel.productId
        if (productId != null) {
            val id = productId.toString()
            if (productVm.isInWishlist(id)) {
                removeItem(id, selectedPosition, ::removedFromWishlist)
                AppsFlyerTracker.trackRemoveFromWishlist(
                    productCategory?.replace(",", ""),
                    "NA", clipItemModel.productId.toString(), clipItemModel.name
                )
                EventTracker.trackWishlistRemove(
                    clipItemModel.name, clipItemModel.productId.toString(),
                    "collection - " + clipItemModel.brandName, clipItemModel.brandName?.replace("By ", "", true),
                    productCategory?.replace(",", ""), "NA", "NA"
                )
                clipHandler.handler.handleClipAction("remove_from_wishlist", clipItemModel, position)
            } else {
                AppsFlyerTracker.trackAddToWishlist(
                    productCategory?.replace(",", ""),
                    "NA", selectedPosition.second.productId.toString(), selectedPosition.second.name, 1
                )
                EventTracker.trackWishlistAdd(
                    selectedPosition.second.name,
                    selectedPosition.second.productId.toString(),
                    "collection - " + clipItemModel.brandName,
                    selectedPosition.second.brandName?.replace("By ", "", true),
                    productCategory?.replace(",", ""),
                    "NA",
                    "NA"
                )
                clipHandler.handler.handleClipAction(
                    "add_to_wishlist",
                    selectedPosition.second,
                    position
                )
                addItemWithLike(id, selectedPosition, likeButton, ::addedToWishlist)
            }
        }
    }

    /**
     * One product map is built for the cart trackers. An item in the cart is removed, and the
     * method returns early so the add trackers do not fire. Configurable items open the product
     * page instead of being added, yet the add trackers below still fire for them.
     */
    override fun onAddToCartClick(position: Int, clipItemModel: ClipItem) {
        val impressions = ArrayList<Map<String, Any>>()
        impressions.add(
            AnalyticsTracker2.buildProductMap(
                clipItemModel.name,
                clipItemModel.productId.toString(),
                productCategory,
                clipItemModel.brandName,
                "NA",
                "NA", 1
            )
        )
        // Uses the store state's flag when store state exists, and falls back to the item's own
        // flag otherwise.
        if (clipItemModel.storeState?.inCart ?: clipItemModel.inCart) {
            val filterInfo = TrackingMapper.FilterInfo(brandModel?.selectedFilters)
            // The position is reduced modulo the per-page item count. For example, position 25
            // with 20 items per page logs 5 alongside the page number.
            val id = LmsLogger.addItemWithLike(
                "brand",
                clipItemModel.productId.toString(),
                viewModel.pageNumber, position % viewModel.itemCounter, brandModel?.totalProductCount ?: 0,
                filterInfo.label1, filterInfo.label2, filterInfo.label3, filterInfo.label4,
                "other_reason"
            )
            deleteItem(clipItemModel.productId.toString(), Pair(position, clipItemModel), id, ::removedFromToCart)
            AnalyticsTracker2.trackRemoveFromCart(
                PfApplication.getInstance().applicationContext,
                AnalyticsTracker2.toObjectList(impressions)
            )
            EventTracker.trackCartRemove(
                clipItemModel.name,
                clipItemModel.productId.toString(),
                clipItemModel.brandName, AppSession.getInstance()
                    .getQuantity(clipItemModel.productId.toString()).toString(),
                productCategory?.replace(Regex(","), "")
            )
            AppsFlyerTracker.trackRemoveFromCart(
                productCategory?.replace(Regex(","), ""),
                "NA",
                clipItemModel.productId.toString(),
                clipItemModel.name, AppSession.getInstance()
                    .getQuantity(clipItemModel.productId.toString())
            )
            return
        }
        if (clipItemModel.isConfigurable) {
            clipItemModel.url?.let {
                Navigator.getInstance().navigateWithInfo(it, Bundle().apply {
                    putString("caller_screen_tag", "clip")
                    putString("toolbar_title", clipItemModel.name)
                    putBoolean("configurable", true)
                }, ClickAdditionalInfo(viewModel.pageNumber, brandModel?.totalProductCount, position))
            }
        } else {
            val filterInfo = TrackingMapper.FilterInfo(brandModel?.selectedFilters)
            val id = LmsLogger.addItemWithLike(
                "brand",
                clipItemModel.productId.toString(),
                viewModel.pageNumber, position % viewModel.itemCounter, brandModel?.totalProductCount ?: 0,
                filterInfo.label1, filterInfo.label2, filterInfo.label3, filterInfo.label4
            )
            // The returned logger id goes with the cart request, and addedToCart writes the new
            // state back to the view model.
            addToCart(clipItemModel.productId.toString(), Pair(position, clipItemModel), id, ::addedToCart)
        }
        AppsFlyerTracker.trackAddToCart(
            productCategory?.replace(Regex(","), ""),
            "NA",
            clipItemModel.productId.toString(),
            clipItemModel.name,
            1
        )
        AnalyticsTracker2.trackAddToCart(
            PfApplication.getInstance().applicationContext,
            AnalyticsTracker2.toObjectList(impressions)
        )
        EventTracker.trackCartAdd(
            clipItemModel.productId.toString(),
            clipItemModel.brandName,
            "collection",
            clipItemModel.name,
            "1",
            productCategory?.replace(Regex(","), ""),
            "NA",
            "Buy"
        )
    }

    /**
     * The caller tag tells the product screen whether it came from a house or a regular brand.
     * House brands also log the shown category and product id joined by "||".
     */
    override fun onProductClick(clipItemModel: ClipItem) {
        if (isNotNullOrEmpty(clipItemModel.url)) {
            val extras = Bundle().apply {
                putString(
                    "caller_screen_tag",
                    if (isHouseBrand) "house brand" else "brand"
                )
                putString("toolbar_title", clipItemModel.name)
            }
            Navigator.getInstance().navigate(clipItemModel.url, extras)
            if (isHouseBrand) {
                AnalyticsTracker2.trackEvent(
                    PfApplication.getInstance().applicationContext,
                    "Product Click", String.format(
                        "House brand %s",
                        clipItemModel.brandName
                    ), tvCategoryName.text.toString() + "||" + clipItemModel.productId,
                    "House brand CLIP"
                )
            }
        }
    }

    override fun onShareClick(url: String?, icon: ImageView) {
        loadArImage(url, icon)
    }

    /**
     * Also shows the list that loadBrandClips made invisible.
     */
    override fun hideLoading() {
        rvBrandClipItem.show()
        super.hideLoading()
    }

    override fun handleError(t: Throwable?) {
        // This exception carries a model, so its products are still shown with a snackbar about
        // the filter data. Other errors go to the base handler.
        if (t is CollectionModelException) {
            updateClipList(t.model.products)
            showSnackbar(getString(R.string.filter_data_error))
        } else {
            super.handleError(t)
        }
    }

    /**
     * Any error message ends in the empty state, and the message text is not shown.
     */
    override fun showErrorMessage(message: String?) {
        hideLoading()
        showEmptyState()
    }

    /**
     * While loading, only the progress bar shows. Afterwards, Show More appears with its label
     * only if the view model has not reached the end and a label exists. In every other case it
     * stays invisible but keeps its space.
     */
    private fun handlePagination(loading: Boolean) {
        if (loading) {
            pbLoading.show()
            return
        }
        pbLoading.hide()
        if (!viewModel.endReached && isNotNullOrEmpty(brandHeaderInfo?.showMoreLabel)) {
            tvShowMore.show()
            tvShowMore.text = brandHeaderInfo?.showMoreLabel
            return
        }
        tvShowMore.invisible()
    }

    private fun removedFromWishlist(isRemoved: Boolean, selectedItem: Pair<Int, ClipItem>) {
        // The view model is updated only when the removal succeeded.
        if (isRemoved) {
            viewModel.updateWishlistState(selectedItem.first, selectedItem.second, false)
        }
    }

    private fun addedToWishlist(response: ProductActionResponseModel, selectedItem: Pair<Int, ClipItem>) {
        viewModel.updateWishlistState(selectedItem.first, selectedItem.second, true)
    }

    private fun removedFromToCart(response: ProductActionResponseModel, selectedItem: Pair<Int, ClipItem>) {
        viewModel.updateCartState(selectedItem.first, selectedItem.second, false)
    }

    private fun addedToCart(response: AddToCartResponseModel, selectedItem: Pair<Int, ClipItem>) {
        viewModel.updateCartState(selectedItem.first, selectedItem.second, true)
    }

    /**
     * Wraps the action handler so handler instances share this fragment's state.
     */
    inner class ClipHandlerHolder {
        val handler = ClipActionHandler()
    }

    inner class ClipActionHandler {
        /**
         * Runs in the background and only when logging is active and the action is non-empty. Both
         * wishlist actions go to logWishlist, with a flag that is true only for adds. Every other
         * action goes out as a pair request with the page-relative position.
         */
        fun handleClipAction(clickAction: String, clipItemModel: ClipItem, position: Int) {
            runAsync {
                if (isLmsActive && isNotNullOrEmpty(clickAction)) {
                    if ("add_to_wishlist" != clickAction && "remove_from_wishlist" != clickAction) {
                        LmsLogger.sendPairRequest(
                            getSessionId(), "brand",
                            "", clickAction, TrackingMapper.fromClipItem(
                                clipItemModel, viewModel.pageNumber, position % viewModel.itemCounter
                            ), brandModel?.totalProductCount
                        )
                    } else {
                        LmsLogger.logWishlist(
                            "brand",
                            "", "add_to_wishlist" == clickAction,
                            TrackingMapper.fromClipItem(
                                clipItemModel, viewModel.pageNumber, position % viewModel.itemCounter
                            ), brandModel?.totalProductCount
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The given bundle becomes the arguments that onCreate reads. A null bundle leaves the
         * defaults in place.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): BrandClipFragment {
            val fragment = BrandClipFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
