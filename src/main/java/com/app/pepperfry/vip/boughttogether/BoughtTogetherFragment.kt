/*
 * Builds a "make your own set" screen from a list of set items passed in the arguments, lets the
 * user change quantities or pick variants, and adds the chosen pieces to the cart in one call.
 * When the view is created, every in-stock item that is plain, or whose variant is already chosen,
 * is preselected with its quantity from the session store, or with 1. Each change then runs the
 * same chain: update the row model and the selectedItems map, rebuild the summary list, recompute
 * the totals, then refresh the buy button, the section visibility and the combo list. Variant
 * choices arrive through the dialog callback onItemAction, and the buy button sends a copy of the
 * map's values to the view model.
 */
package com.app.pepperfry.vip.boughttogether

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.priceFormatFloat
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.setBackgroundColorResource
import com.app.pepperfry.base.util.setBackgroundResource
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.cart.CartItem
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.IntentHelper
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.vip.ItemActionListener
import com.app.pepperfry.vip.ViewItemModule
import com.app.pepperfry.vip.adapter3.CategoryPriceAdapter
import com.app.pepperfry.vip.adapter3.ComboAdapter
import com.app.pepperfry.vip.model2.CategoryPriceModel
import com.app.pepperfry.vip.model2.ConfigurationData
import com.app.pepperfry.vip.model2.MakeYourSetModel
import com.app.pepperfry.vip.model2.VipConfigurableProduct
import com.app.pepperfry.vip.vm.ViewItemPageVM
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class BoughtTogetherFragment : KBaseFragment<ViewItemPageVM>(), View.OnClickListener, ItemActionListener , ComboAdapter.ComboListener {

    override fun getViewModelClass(): Class<ViewItemPageVM> = ViewItemPageVM::class.java
    /**
     * Cast of the base view model; getViewModelClass and getViewModelFactory decide which instance
     * this is.
     */
    private val viewModel: ViewItemPageVM by lazy { getBaseViewModel() as ViewItemPageVM }
    override fun getLayoutId(): Int = R.layout.fragment_bought_together



    /**
     * Row models read from the "btList" argument; selection state, quantities and chosen variants
     * are kept on these objects, so the adapter and the totals read the same data.
     */
    private var items: ArrayList<MakeYourSetModel>? = null

    /**
     * Session store queried by entity id; when it holds the id, its quantity replaces the default
     * of 1 for that row.
     */
    private val store by lazy { AppSession.getInstance() }

    private val comboAdapter by lazy { ComboAdapter(this) }
    /**
     * Value of the "promo" argument; when non-empty it is rendered as HTML in the coupon view,
     * otherwise that view is hidden.
     */
    private var promoCode: String? = null

    private val selectedAdapter: CategoryPriceAdapter by lazy {
        CategoryPriceAdapter()
    }

    /**
     * Cart entries to send, keyed by each row's current parentEntityId, so a row that switches
     * variant must drop its old key before the new one is added.
     */
    private val selectedItems:HashMap<String, CartItem> by lazy{
      HashMap()
    }

    /**
     * Running sums over selected rows, each a per-unit price times itemQuantity; they are reset in
     * onViewCreated and rebuilt from scratch by recalculateTotals.
     */
    private var retailTotal = 0f
    private var offerTotal = 0f
    private var regularTotal = 0f
    private var savingsTotal = 0f

    private var savingsPercent = 0
    private var savePercentText: String? = null

    /**
     * Index of the row that onItemAction last matched; it keeps its previous value when no row
     * matches.
     */
    private var selectedPosition = 0
    /**
     * Sum of quantities across selected rows, not a row count; it drives the buy button and which
     * section is shown.
     */
    private var selectedCount = 0

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return ViewItemModule.ViewModelHolder.getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            promoCode = it.getString("promo")
            items = it.getParcelableArrayList("btList")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            setupToolbarWithTitle(findViewById(R.id.toolbar)!!, getString(R.string.vip_make_your_own_set), intArrayOf(R.id.search,R.id.cart))
            showBackButton()

            // Reset so a re-created view does not add onto totals and counts left over from an
            // earlier view of the same fragment.
            savingsTotal = 0f
            offerTotal = 0f
            regularTotal = 0f
            retailTotal = 0f
            selectedCount = 0

            items?.run {
                for (item in this.indices) {
                    // Rows with a configurable list but no chosen variant are skipped, so a set
                    // needing customization starts unselected.
                    if (this[item].isInStock && this[item].isSimpleItem) {
                        val itemId = this[item].parentEntityId!!
                        if (store.hasItem(itemId)) {
                            val itemQuantity = store.getQuantity(itemId)
                            this[item].itemQuantity = itemQuantity
                            selectedCount += itemQuantity
                        } else {
                            this[item].itemQuantity = 1
                            selectedCount++
                        }

                        this[item].selected = true
                        retailTotal += this[item].retailPrice * this[item].itemQuantity
                        regularTotal += this[item].ourPrice * this[item].itemQuantity
                        // Same choice as getEffectivePrice: the variant price once a variant is
                        // chosen, otherwise the plain price.
                        var offerPrice = if (this[item].configurableSelected) this[item].youPayConfigurable else this[item].youPayPrice
                        offerTotal += offerPrice * this[item].itemQuantity
                        // Example: two units with finalDiscount 200 add 400 to savingsTotal.
                        savingsTotal += this[item].finalDiscount * this[item].itemQuantity

                        selectedItems[itemId] =  this[item].toCartItem(!this[item].vipConfigurableProductList.isNullOrEmpty())

                    }
                }
                // Only reached when items is non-null, so without items the savings percent and
                // its text stay unset.
                updateSavings()
            }
            toggleSections()
            updateBuyButton()

            items?.let {
                findViewById<RecyclerView>(R.id.rvComboItems).let {
                    it?.adapter = comboAdapter
                }

                // A copy of the list is submitted, but the row objects are shared, so later
                // in-place edits show after notifyDataSetChanged.
                comboAdapter.submitList(it.toMutableList())
            }

            findViewById<RecyclerView>(R.id.rvSelectedItems)?.adapter = selectedAdapter

            updatePrices()
            updateSelectedList()

            findViewById<PfTextView>(R.id.tvBuySetCta)?.setOnClickListener(this@BoughtTogetherFragment)

            // Sent on every view creation, including re-creation.
            AnalyticsTracker.trackEventLabel("VIP Making Your Own Sofa")
        }
    }

    private fun toggleSections() = requireView().run {
        if (selectedCount > 0) {
            findViewById<LinearLayout>(R.id.viewAllUnSelected).hide()
            findViewById<LinearLayout>(R.id.viewSelected).show()
        } else {
            findViewById<LinearLayout>(R.id.viewAllUnSelected).show()
            findViewById<LinearLayout>(R.id.viewSelected).hide()
        }
    }

    private fun updateBuyButton() {
        if (selectedCount > 0) {
            requireView().findViewById<PfTextView>(R.id.tvBuySetCta)?.run {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundResource(this, R.drawable.button_gradiant)
                isEnabled = true
                isClickable = true
            }

        } else {
            requireView().findViewById<PfTextView>(R.id.tvBuySetCta)?.run {
                setTextColor(ContextCompat.getColor(context, R.color.color_grey_disabled_text))
                setBackgroundColorResource(this, R.color.color_grey_disabled_bg)
                isEnabled = false
                isClickable = false
            }
        }
    }

    private fun updatePrices() {
        // The retail label text comes from the VIP session when it holds a non-empty price string;
        // otherwise the default MRP string is used.
        if (PfApplication.getInstance().getVipSession()?.price.isNotNullOrEmpty()) {
            requireView().findViewById<PfTextView>(R.id.tvRetailLabel)?.text = PfApplication.getInstance().getVipSession().price
        } else {
            requireView().findViewById<PfTextView>(R.id.tvRetailLabel)?.text = getString(R.string.mrp)
        }

        if (promoCode.isNotNullOrEmpty()) {
            requireView().findViewById<PfTextView>(R.id.tvCoupon)?.run {
                setHtml(this, promoCode)
            }

        } else {
            requireView().findViewById<PfTextView>(R.id.tvCoupon).hide()
        }

        // The totals are looked up through the cache filled on the first pass, before the rows,
        // whose price views share these ids, are laid out.
        (findCachedViewById(R.id.tvRetailPrice) as PfTextView?)?.text = priceFormatFloat(retailTotal)

        // When no offer amount has been summed, the regular price total is shown in the offer slot
        // instead.
        if (offerTotal > 0) {
            (findCachedViewById(R.id.tvOfferPrice) as PfTextView?)?.text = priceFormatFloat(offerTotal)
        } else {
            (findCachedViewById(R.id.tvOfferPrice) as PfTextView?)?.text = priceFormatFloat(regularTotal)
        }

        // The percent text is appended only for a positive percent; e.g. savings 400 on retail
        // 2000 gives 20, while 0 shows the amount alone.
        if (savingsPercent > 0) {
            requireView().findViewById<PfTextView>(R.id.tvTotalSavings)?.text = priceFormatFloat(savingsTotal) + " $savePercentText"
        } else {
            requireView().findViewById<PfTextView>(R.id.tvTotalSavings)?.text = priceFormatFloat(savingsTotal)
        }

    }

    private fun updateSavings() {
        // Integer percent truncated from the float ratio. With retailTotal 0 and no savings, the
        // NaN result converts to 0 through toInt.
        savingsPercent = ((savingsTotal / retailTotal) * 100f).toInt()
        savePercentText = getString(R.string.save_percent, savingsPercent)
    }

    /**
     * Rebuilds the summary rows as category, formatted line price and quantity for each in-stock,
     * simple row with a positive quantity. Example: a unit price of 1500 and quantity 2 format the
     * value 3000.
     */
    private fun updateSelectedList() {
        val categoryPrices = mutableListOf<CategoryPriceModel>()
        items?.run {
            for (item in this) {
                if (item.itemQuantity > 0 && item.isInStock && item.isSimpleItem) {
                    categoryPrices.add(
                            CategoryPriceModel(
                                    item.itemCategory,
                                    priceFormatFloat(
                                            getEffectivePrice(
                                                    item
                                            ) * item.itemQuantity
                                    ),
                                    item.itemQuantity
                            )
                    )
                }
            }

            selectedAdapter.updateCategories(categoryPrices)
        }
    }

    /**
     * Recomputes all four totals from every simple, selected row, then refreshes the savings
     * percent and the price views. Unlike the first pass, stock is not checked here; the selected
     * flag alone decides.
     */
    private fun recalculateTotals() {
        var retailAmount = 0f
        var offerAmount = 0f
        var regularAmount = 0f
        var savingsAmount = 0f

        items?.run {
            for (item in this) {
                if (item.isSimpleItem && item.selected) {
                    retailAmount += item.retailPrice * item.itemQuantity
                    offerAmount += getEffectivePrice(item) * item.itemQuantity
                    regularAmount += item.ourPrice * item.itemQuantity
                    savingsAmount += item.finalDiscount * item.itemQuantity
                }
            }
        }
        retailTotal = retailAmount
        offerTotal = offerAmount
        regularTotal = regularAmount
        savingsTotal = savingsAmount

        updateSavings()
        updatePrices()
    }

    /**
     * Forwards the row and child positions as extra click info so the next screen knows where the
     * tap came from, tagged "bought set".
     */
    override fun onItemImageClick(itemUrl: String, parentPosition: Int, childPosition: Int) {
        val bundle = Bundle()
        bundle.putString("caller_screen_tag", "bought set")
        Navigator.getInstance().navigateWithInfo(itemUrl, bundle, ClickAdditionalInfo(1, childPosition, parentPosition))
    }

    override fun onQuantityChanged(isIncrement: Boolean, item: MakeYourSetModel) {
        // An increment at availableQuantity is refused with a toast and changes nothing else.
        if(isIncrement && item.itemQuantity == item.availableQuantity) {
            showToast(getString(R.string.max_quantity_selected))
            return
        }

        var quantity = item.itemQuantity
        if (isIncrement) {
            quantity += 1
            item.itemQuantity = quantity
            item.selected = true
            selectedCount++
        } else {
            selectedCount--
            quantity -= 1
            item.itemQuantity = quantity
            // Dropping to zero deselects the row. For a configurable row, clearing
            // configurableSelected also makes isSimpleItem false, so the row leaves the summary
            // and the totals until a variant is picked again.
            if (quantity == 0) {
                item.selected = false

                if(!item.vipConfigurableProductList.isNullOrEmpty()) {
                    item.configurableSelected = false
                    item.selectedName = ""
                }
            }
        }


        // Rows without parentEntityId change on screen but never touch the cart map. An existing
        // entry gets the new quantity or is removed at zero; with no entry, a new cart item is
        // built from the row.
        item.parentEntityId?.let { id->
            selectedItems[id]?.run{
                if (item.itemQuantity > 0) {
                    this.quantity = item.itemQuantity
                } else {
                    selectedItems.remove(id)
                }

            } ?: let{
                selectedItems[id] = item.toCartItem(!item.vipConfigurableProductList.isNullOrEmpty())
            }

        }

        // The summary list must be rebuilt before the totals, and the totals before the button and
        // sections, so that every view reflects the same edited row state.
        updateSelectedList()
        recalculateTotals()
        updateBuyButton()
        toggleSections()
        comboAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the variant picker with this fragment as its callback, so the user's choice comes back
     * through onItemAction.
     */
    override fun onCustomizeClick(item: MakeYourSetModel) {
        val dialogFragment = ConfigDialogFragment()

        val data = ConfigurationData(0)
        data.vipConfigurableProductList = item.vipConfigurableProductList
        data.isVIPMainpage = false
        data.dialogCallback = this
        data.configurableSubProductLabel = item.subLabel
        data.configurableProductLabel = item.label
        dialogFragment.setModel(data)

        dialogFragment.show(childFragmentManager, "configurable")
    }

    /**
     * Applies a variant picked in the dialog to the row that owns it, resets that row's quantity
     * from the session store or to 1, and rebuilds its cart entry with the configurable fields.
     */
    override fun onItemAction(model: VipConfigurableProduct, superName: String) {
        items?.run {
            for (index in this.indices) {
                // A direct id match ends the search at once; a match inside a row's variant list
                // does not, so a later matching row wins.
                if (this[index].parentEntityId == model.entityId) {
                    selectedPosition = index
                    break
                }
                if (!this[index].vipConfigurableProductList.isNullOrEmpty()) {
                    for (childIndex in this[index].vipConfigurableProductList!!) {
                        if (childIndex.entityId == model.entityId) {
                            selectedPosition = index
                        }
                    }
                }
            }

            // The old cart entry is dropped when the row's current id differs from the picked
            // variant. An entry under the same key is rebuilt below.
            if (this[selectedPosition].parentEntityId != model.entityId) {
                this[selectedPosition].parentEntityId?.let {
                    selectedItems.remove(it)
                }
            }
            // The row's old quantity leaves the count first, so adding the new quantity below does
            // not count the row twice.
            if (this[selectedPosition].selected) {
                selectedCount -= this[selectedPosition].itemQuantity
            }
            this[selectedPosition].parentEntityId = model.entityId
            this[selectedPosition].availableQuantity = model.qty
            this[selectedPosition].configurableSelected = true
            this[selectedPosition].selected = true
            this[selectedPosition].youPayConfigurable = model.youPayPrice

            // The picked variant must carry an entity id, since it becomes the row's key in the
            // cart map.
            val itemId = model.entityId!!
            itemId.let { id->
                if (store.hasItem(id)) {
                    val qty = store.getQuantity(id)
                    this[selectedPosition].itemQuantity = qty
                    selectedCount += qty

                } else {
                    this[selectedPosition].itemQuantity = 1
                    selectedCount++
                }
            }


            // Label is the attribute code, then the formatted attribute price when above zero,
            // then a comma and superName when that is non-empty.
            val selectedLabel = StringBuilder().apply {
                append(model.superAttributeCode)
                if (model.superAttributePrice > 0f) {
                    append(priceFormatFloat(model.superAttributePrice))
                }
                if (superName.isNotNullOrEmpty()) {
                    append(", $superName")
                }
            }.toString()
            this[selectedPosition].selectedName = selectedLabel
            selectedItems[this[selectedPosition].parentEntityId!!] = this[selectedPosition].toCartItem(true)

            updateSelectedList()
            recalculateTotals()
            updateBuyButton()
            toggleSections()
            comboAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        val itemId = v?.id ?: return
        when(itemId) {
            R.id.tvBuySetCta -> {
                // A snapshot of the map's values is sent; once the result arrives the options menu
                // is rebuilt, any status message is shown as a snackbar, and the cart screen is
                // opened.
                observeLiveData(viewModel.addComboToCart(ArrayList(selectedItems.values))) {
                    it.apply {
                        activity?.invalidateOptionsMenu()
                        activity?.let { a -> status?.let { IntentHelper.showSnackbar(a, it) } }
                        Navigator.getInstance().addFragment(CartFragment.newInstance("bought_together"), true)
                    }
                }
                // Tracked right after the request is made, without waiting for its result; it
                // needs items to be non-null and non-empty, because it reads the first row's
                // category.
                AnalyticsTracker.trackVipPurchase(items!!, items!![0].itemCategory)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // A plain product, or a configurable one whose variant has been chosen
        private val MakeYourSetModel.isSimpleItem: Boolean
            get() = this.vipConfigurableProductList.isNullOrEmpty() || this.configurableSelected

        /**
         * Variant price after a variant is chosen, otherwise the plain price; the summary list and
         * recalculateTotals both use it.
         */
        private fun getEffectivePrice(item: MakeYourSetModel): Float {
            return if(item.configurableSelected) item.youPayConfigurable else item.youPayPrice
        }

        /**
         * parentId and superAttributeCode are copied only for configurable rows; the item id and
         * quantity always come from the row's current parentEntityId and itemQuantity.
         */
        private fun MakeYourSetModel.toCartItem(isConfigurable: Boolean): CartItem {
            return CartItem().apply {
                if(isConfigurable) {
                    parentId = this@toCartItem.parentId
                    superAttributeCode = this@toCartItem.superAttributeCode
                }
                itemId = this@toCartItem.parentEntityId
                quantity = this@toCartItem.itemQuantity
            }
        }
    }
}
