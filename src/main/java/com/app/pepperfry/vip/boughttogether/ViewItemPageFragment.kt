/*
 * Shows a product page built from the view model's fetchProduct result and turns taps into
 * view-model and navigation calls. render stores the model in product and fills every section.
 * onClick, renderDots and the quantity buttons all read that stored model, so they do nothing
 * useful before the first result. The chosen quantity lives in the fragment and feeds both add to
 * cart and the delivery check. Results come back through observeLiveData into render, showDelivery
 * and the callbacks passed with each action.
 */
package com.app.pepperfry.vip.boughttogether

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.pepperfry.R
import com.app.pepperfry.vip.adapter2.VipProductsAdapter.AnalyticsHelper
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observeLiveData
import com.app.pepperfry.base.util.priceFormatFloat
import com.app.pepperfry.collections.model.CollectionProductItemModel
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.emi2.EmiFragment2
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.vip.ViewItemModule
import com.app.pepperfry.vip.adapter2.VipProductsAdapter
import com.app.pepperfry.vip.adapter3.ImagePagerAdapter
import com.app.pepperfry.vip.adapter3.OverviewAdapter
import com.app.pepperfry.vip.model2.PinCodeResponse
import com.app.pepperfry.vip.model2.ViewItemPageModel
import com.app.pepperfry.vip.vm.ViewItemPageVM
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The product page: images with their dots, name, brand and prices, quantity, add to cart (or, out
 * of stock, a stock alert), the wishlist heart, delivery check by pincode, EMI plans, the set to make
 * from it, its overview rows (with the wallpaper calculator) and similar products.
 */
class ViewItemPageFragment : KBaseFragment<ViewItemPageVM>(), View.OnClickListener, VipProductsAdapter.OnItemClickListener {

    /** What the page's list listeners read from it. */
    class MetaHolder(val fragment: ViewItemPageFragment)

    /**
     * Screen name handed to the image pager, to add to cart and to the EMI screen.
     */
    val screenName = "vip"

    /** The scheduler impression logging runs on. */
    val subscriptions: Scheduler = Schedulers.io()

    /**
     * The last model rendered; null until the first fetch result arrives.
     */
    private var product: ViewItemPageModel? = null
    /**
     * Units to add or check, kept between 1 and the model's qty by the minus and plus buttons.
     */
    private var quantity = 1
    /**
     * Built on first use; this fragment receives its item clicks through onItemClick.
     */
    private val similarAdapter by lazy { VipProductsAdapter(null, this, 8) }

    override fun getViewModelFactory(): ViewModelProvider.Factory = ViewItemModule.ViewModelHolder.getViewModel()

    override fun getViewModelClass(): Class<out BaseViewModel> = ViewItemPageVM::class.java

    override fun getLayoutId() = R.layout.fragment_view_item_page

    /**
     * view!! throws if this is called before the view exists or after it is destroyed, so callers
     * must run only while the view is alive.
     */
    fun <T : View> findViewById(id: Int): T = view!!.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithTitle(findViewById(R.id.toolbar), arguments?.getString("toolbar_title"), intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        BottomNavController.getInstance().showBottomBar()
        // One listener, this fragment, serves all these buttons; onClick tells them apart by id.
        for (id in intArrayOf(R.id.lbFav, R.id.tvAddToCart, R.id.ivMinus, R.id.ivPlus, R.id.tvCheckPincode, R.id.tvNotifyMe, R.id.tvEmi, R.id.tvMakeYourSet)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        findViewById<RecyclerView>(R.id.rvSimilar).adapter = similarAdapter
        findViewById<ViewPager>(R.id.vpImages).addOnPageChangeListener(PageChangeListener(this))
        // A missing url argument becomes an empty string rather than null; each result is passed
        // to render.
        observeLiveData(vm.fetchProduct(arguments?.getString("url").orEmpty()), ::render)
    }

    private fun render(model: ViewItemPageModel) {
        // Stored first so the sections filled below, and later clicks, see the new model.
        product = model
        setToolbarTitle(model.name)
        findViewById<PfTextView>(R.id.tvName).text = model.name
        findViewById<PfTextView>(R.id.tvBrand).text = model.brandsName
        findViewById<PfTextView>(R.id.tvRetailPrice).text = model.price.priceFormatFloat()
        findViewById<PfTextView>(R.id.tvOfferPrice).text = model.youPayPrice.priceFormatFloat()
        findViewById<ViewPager>(R.id.vpImages).adapter = ImagePagerAdapter(childFragmentManager, model, screenName)
        // A new pager adapter starts on page 0, so the dots are drawn for that page.
        renderDots(0)
        findViewById<LikeButton>(R.id.lbFav).isLiked = vm.cart.isInWishlist(model.entityId)
        // Add to cart and the stock alert button are never both shown: one is for in stock, the
        // other for out of stock.
        findViewById<View>(R.id.tvAddToCart).visibility = if (model.inStock) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvNotifyMe).visibility = if (model.inStock) View.GONE else View.VISIBLE
        setPreviousQty(0)
        findViewById<PfTextView>(R.id.tvEmi).apply {
            text = model.noCostEmiText
            // EMI shows only when there is a text and the price is at or above the eligibility
            // minimum. Example: paying 9,000 with a minimum of 10,000 hides it.
            visibility = if (model.noCostEmiText != null && model.youPayPrice >= model.minimumAmountEmiEligibility) View.VISIBLE else View.GONE
        }
        findViewById<PfTextView>(R.id.tvMakeYourSet).apply {
            text = model.comboSetTitle
            visibility = if (model.comboItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rvOverview).adapter = OverviewAdapter(model.wallpaperCalculator).apply { submitList(model.overview) }
        // With no collection list, the similar section is left as it was.
        model.collectionVipModel?.collectionModelList?.let { SimilarProductsReference(this)(it) }
    }

    /** One dot per image, the one of the shown [position] solid. */
    fun renderDots(position: Int) {
        val dots = findViewById<LinearLayout>(R.id.llDots)
        dots.removeAllViews()
        // The dots are rebuilt on each call, so their count follows the current product. With no
        // product or no images the row is empty.
        repeat(product?.images?.size ?: 0) {
            dots.addView(TextView(context).apply {
                text = "\u2022"
                alpha = if (it == position) 1f else 0.4f
            })
        }
    }

    /** Shows the quantity chosen, which stays the same whichever image [position] shows. */
    fun setPreviousQty(position: Int) {
        findViewById<PfTextView>(R.id.tvQty).text = getString(R.string.qty, quantity.toString())
    }

    public override fun showMessage(message: String?) {
        showSnackbar(message)
    }

    fun showTip(note: String?, anchor: PfTextView) {
        // The popup is focusable (last argument true) and opens below the anchor.
        PopupWindow(TextView(context).apply { text = note }, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
    }

    fun showSimilarProducts(items: List<CollectionProductItemModel>) {
        // An empty list hides the row instead of showing a blank strip.
        findViewById<View>(R.id.rvSimilar).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        similarAdapter.replaceItems(items)
    }

    fun addedToWishlist(data: ProductActionResponseModel, message: String) {
        // The heart follows the server's inWishlist value, not the state the tap assumed.
        findViewById<LikeButton>(R.id.lbFav).isLiked = data.inWishlist
        showMessage(message)
    }

    private fun showDelivery(response: PinCodeResponse) {
        // The serviceable flag is compared as the text "1". When it matches, the delivery date is
        // shown, or the quantity message when no date came.
        findViewById<PfTextView>(R.id.tvDelivery).text = if (response.serviceable == "1")
            response.newDeliveryDate ?: response.serviceableQtyMessage else getString(R.string.pincode_not_serviceable)
        val learnMore = findViewById<PfTextView>(R.id.tvLearnMore)
        val assembly = response.serviceList?.assembly
        // The learn-more link appears only when the reply has assembly data, and it gets its
        // listener only then.
        learnMore.visibility = if (assembly == null) View.GONE else View.VISIBLE
        assembly?.let { learnMore.setOnClickListener(LearnMoreClickListener(it, response, this)) }
    }

    override fun onClick(v: View?) {
        // Taps before the first render are ignored.
        val model = product ?: return
        val id = model.entityId
        when (v?.id) {
            // The heart's action runs inside requireAuth: an item already in the wishlist is
            // removed, otherwise it is added.
            R.id.lbFav -> requireAuth {
                if (vm.cart.isInWishlist(id)) {
                    // After a removal attempt, the heart shows liked only when the removal failed.
                    removeItem(id, v) { removed, view -> (view as LikeButton).isLiked = !removed }
                } else {
                    addItemWithLike(id, getString(R.string.added_to_wishlist), v as LikeButton, AddedToWishlistReference(this))
                }
            }
            // On success, the item's in-cart count grows by the chosen quantity before the message
            // is shown.
            R.id.tvAddToCart -> addToCart(id, model, null, { _, item ->
                item.inCartQty += quantity
                showMessage(getString(R.string.added_to_cart))
            }, quantity, screenName)
            R.id.ivMinus, R.id.ivPlus -> {
                // Example: with qty 3 and quantity 3, plus asks for 4, shows the maximum message
                // and stays at 3; minus at 1 stays at 1. maxOf keeps the range valid when qty is 0
                // or less.
                val wanted = quantity + if (v.id == R.id.ivPlus) 1 else -1
                if (wanted > model.qty) showMessage(getString(R.string.max_quantity_selected))
                quantity = wanted.coerceIn(1, maxOf(1, model.qty))
                setPreviousQty(findViewById<ViewPager>(R.id.vpImages).currentItem)
            }
            R.id.tvCheckPincode -> {
                val pincode = findViewById<EditText>(R.id.etPincode).text.toString().trim()
                // Only exactly six digits pass; anything else shows the error and sends no
                // request.
                if (!pincode.matches(Regex("\\d{6}"))) {
                    showMessage(getString(R.string.enter_valid_pincode))
                } else {
                    // The check uses the chosen quantity, so changing the quantity afterwards
                    // needs a new check.
                    observeLiveData(vm.checkServiceability(id, pincode, quantity, model.isBespoke), ::showDelivery)
                }
            }
            // EMI plans are for the price the user pays, not the retail price.
            R.id.tvEmi -> navigateTo(EmiFragment2.newInstance(model.youPayPrice, 0, screenName))
            R.id.tvMakeYourSet -> navigateTo(BoughtTogetherFragment().apply {
                // The set's items travel as a parcelable list under "btList".
                arguments = Bundle().apply { putParcelableArrayList("btList", model.comboItems) }
            })
            R.id.tvNotifyMe -> requireAuth {
                // The alert is tied to the signed-in user's email, or to an empty string when none
                // is known.
                observeLiveData(vm.notifyStock(id, BaseViewModel.currentUser?.email.orEmpty())) {
                    ShowMessageHandler(this)(getString(R.string.back_in_stock_alert_set))
                }
            }
        }
    }

    override fun onItemClick(analyticsHelper: AnalyticsHelper?, position: Int, item: CollectionProductItemModel, itemCount: Int) {
        // Items without a url do nothing. The others open with their name as the toolbar title and
        // with their place in the list.
        item.url?.let {
            Navigator.getInstance().navigateWithInfo(it, Bundle().apply { putString("toolbar_title", item.name) },
                ClickAdditionalInfo(1, itemCount, position))
        }
    }

    companion object {
        /**
         * Arguments are passed through as given; onViewCreated reads "url" and "toolbar_title"
         * from them.
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = ViewItemPageFragment().apply { arguments = args }
    }
}
