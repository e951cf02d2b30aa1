/*
 * Collects the reason, type, sub-type, order id and product for a new query, and moves on to
 * WtuQueryFragment. Spinner picks and order-id input go to WtuQueryViewModel. The view model sends
 * back a WtuScreenState through screenStateLiveData, which this fragment draws as spinner items,
 * text and visibility. A second LiveData carries a pair of an optional HTML description, shown in
 * a bottom sheet, and a flag that turns the Next button on or off. Next checks the form against
 * screenState before it saves the query and adds the next fragment.
 */
package com.app.pepperfry.writetous.query

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.underlineOnFocus
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.viewmodel2.ViewModels.QueryVms
import com.app.pepperfry.writetous.query.model.WtuScreenState
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.fragment_wtu_reason.*
import kotlinx.android.synthetic.main.wtu_bottomsheet_dialog.view.*
import com.app.pepperfry.base.observe

/**
 * Screen allowing user to select reason for writing to us.
 */
class WtuReasonFragment : KBaseFragment<WtuQueryViewModel>(), View.OnClickListener, Validator {

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        QueryVms.getQueryVmf()
    override fun getViewModelClass() = WtuQueryViewModel::class.java
    override fun createViewModel(): BaseViewModel = QueryVms.getKbaseVm()

    /**
     * The lazy adapters call newAdapter, which reads spnReason's context, so the first access must
     * come after the view exists; the init calls in onViewCreated are that first access.
     */
    private val viewModel: WtuQueryViewModel by lazy { getBaseViewModel() }
    private val reasonsAdapter by lazy { newAdapter() }
    private val typesAdapter by lazy { newAdapter() }
    private val subTypesAdapter by lazy { newAdapter() }
    private val productsAdapter by lazy { newAdapter() }
    override fun getLayoutId() = R.layout.fragment_wtu_reason
    private var bottomSheet: BottomSheetDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarRes(toolbar, R.string.new_query_title)
        showBackButton()

        BottomNavController.getInstance().hideBottomBar()

        initReasonSpinner()
        initTypeSpinner()
        initSubTypeSpinner()
        initProductSpinner()
        initOrderIdEditText()
        initProductIdEditText()

        // Next starts disabled and is only turned on when bottomSheetLiveData later sends a true
        // flag.
        disableNextButton()
        initOrderEditText()
        initNextButton()
        // The view model's onCreate runs before both observers are attached, so the observers pick
        // up whatever state it has set at that point.
        viewModel.onCreate()
        observeScreenState()
        observeBottomSheetData(viewModel.bottomSheetLiveData)
    }

    /**
     * Also hides the soft keyboard, so it does not cover the loading state.
     */
    override fun showLoading() {
        super.showLoading()
        KeyboardUtils.hideKeyboard(activity)
    }

    private fun initReasonSpinner() {
        spnReason.setAdapter(reasonsAdapter)
        spnReason.linkErrorView(tilReason)
        spnReason.underlineOnFocus()
        spnReason.setupSpinner {
            viewModel.onReasonClicked(it)
        }
    }

    private fun initTypeSpinner() {
        spnType.setAdapter(typesAdapter)
        spnType.linkErrorView(tilType)
        spnType.underlineOnFocus()
        spnType.setupSpinner {
            viewModel.onTypeClicked(it)
        }
    }

    private fun initSubTypeSpinner() {
        spnSubType.setAdapter(subTypesAdapter)
        spnSubType.linkErrorView(tilSubType)
        spnSubType.underlineOnFocus()
        spnSubType.setupSpinner {
            viewModel.onSubtypeClicked(it)
        }
    }

    private fun initProductSpinner() {
        spnProduct.setAdapter(productsAdapter)
        spnProduct.linkErrorView(tilProduct)
        spnProduct.underlineOnFocus()
        spnProduct.setupSpinner {
            // A product pick reaches the view model only if validate() passes without the product
            // check. That means the reason, type, sub-type and order id are filled wherever they
            // are shown; otherwise their layouts get error text and the pick is dropped.
            if (validate()) {
                viewModel.onProductClicked(it)
            }
        }
    }

    private fun initOrderIdEditText() {
        edtOrderId.linkErrorView(tilOrderId)
    }

    private fun initOrderEditText() {
        // Each text change goes to the debounced fetch. Losing focus triggers an immediate fetch
        // with the trimmed text, so the last value is sent without waiting.
        edtOrderId.addAfterTextChangedListener {
            viewModel.fetchOrderDebounced(it)
        }
        edtOrderId.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                viewModel.fetchOrder(edtOrderId.getTrimmedText())
            }

            // Tints the field's background by focus; with SRC_IN, the chosen color replaces the
            // drawable's own color while its shape is kept.
            val color: Int = if (hasFocus) {
                R.color.colorPrimary_end
            } else {
                R.color.secondary_text_color
            }

            view.background.setColorFilter(
                    ContextCompat.getColor(view.context, color),
                    PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initNextButton() {
        btnNext.setOnClickListener(this)
    }

    /**
     * Handles both Next and the spinners, because setupSpinner registers this fragment as each
     * spinner's click listener.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        when {
            view.id == btnNext.id -> {
                KeyboardUtils.hideKeyboard(activity)

                // Typed free-text product input is handed to the view model before validation
                // runs; blank text is not sent.
                if (tilProductEdt.isVisible) {
                    val text = edtProduct.getTrimmedText()
                    if (text.isNotNullOrEmpty()) {
                        viewModel.updateProductEdt(product = text)
                    }
                }

                if (validate(checkProduct = true)) {
                    viewModel.writeToUsQueryMutableLiveData()
                    Navigator.getInstance().addFragment(WtuQueryFragment(), true)
                }
            }

            // A null constraint clears any filter left from typed text, so the ArrayAdapter offers
            // its whole list when the drop-down opens.
            view is MaterialSpinner -> {
                val adapter = view.adapter as ArrayAdapter<*>
                adapter.filter.filter(null)
                view.showDropDown()
            }
        }
    }

    private fun observeScreenState() {
        // Drops observers this fragment already holds before adding a new one, so a repeated call
        // does not draw each state twice.
        if (viewModel.screenStateLiveData.hasActiveObservers()) {
            viewModel.screenStateLiveData.removeObservers(this)
        }
        observe(viewModel.screenStateLiveData) { model ->
            if (!model.skipUpdate) {
                updateReasonSpinner(model)
                updateTypeSpinner(model)
                updateSubTypeSpinner(model)

                if (model.showOrderId) {
                    tilOrderId.show()
                } else {
                    tilOrderId.hide()
                }

                edtOrderId.setText(model.orderId)

                updateProductSpinner(model)
            }
        }
    }

    private fun observeBottomSheetData(bottomSheetLiveData: MutableLiveData<Pair<String?, Boolean>>) {
        if(bottomSheetLiveData.hasActiveObservers()){
            bottomSheetLiveData.removeObservers(this)
        }
          // The observer writes the pair back with a null description, keeping the flag. For
          // example, ("<b>Info</b>", true) becomes (null, true): the sheet opens once and Next is
          // enabled. The re-emitted value, or a later re-observe, shows no sheet again and only
          // re-applies the button state.
          observe(bottomSheetLiveData) {
              viewModel.bottomSheetLiveData.value = Pair(null, it.second)
              if (!it.first.isNullOrEmpty()) {
                  showDescriptionSheet(it.first!!)
              }
               if (it.second) {
                   enableNextButton()
               } else {
                   disableNextButton()
               }
          }
    }

    /**
     * Each check passes when its field is hidden or its value is non-empty. If screenState has no
     * value, the let gives null, and null != true fails every check. All failing fields get error
     * text, not just the first. For example, showType = true with an empty typeId sets the error
     * on tilType and returns false.
     */
    private fun validate(checkProduct: Boolean = false): Boolean {
        var isValid = true
        if (viewModel.screenState.value?.let { !it.showReason || it.reasonId.isNotNullOrEmpty() }
                        != true) {
            isValid = false
            tilReason.error = getString(R.string.select_a_reason)
        }

        if (viewModel.screenState.value?.let { !it.showType || it.typeId.isNotNullOrEmpty() }
                        != true) {
            isValid = false
            tilType.error = getString(R.string.select_a_type)
        }

        if (viewModel.screenState.value?.let { !it.showSubType || it.subTypeId.isNotNullOrEmpty() }
                        != true) {
            isValid = false
            tilSubType.error = getString(R.string.select_a_sub_type)
        }

        if (viewModel.screenState.value?.let { !it.showOrderId || it.orderId.isNotNullOrEmpty() }
                        != true) {
            isValid = false
            tilOrderId.error = getString(R.string.enter_valid_order_id)
        }
        // The product is only checked when Next is pressed. Its error goes to the spinner layout
        // if that is visible, and to the free-text layout otherwise.
        if (checkProduct && viewModel.screenState.value
                        ?.let { !it.showProduct || it.product.isNotNullOrEmpty() } != true) {
            isValid = false
            if (tilProduct.isVisible) {
                tilProduct.error = getString(R.string.select_a_product)
            } else {
                tilProductEdt.error = getString(R.string.enter_a_valid_product)
            }
        }
        return isValid
    }

    /**
     * The lambda is crossinline because it is called from inside the OnItemClickListener object,
     * not directly in this inlined body. Spinner clicks open the drop-down through onClick; item
     * picks pass only the position.
     */
    private inline fun MaterialSpinner.setupSpinner(
            crossinline listener: (position: Int) -> Unit) {
        setOnClickListener(this@WtuReasonFragment)
        onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            listener(position)
        }
    }

    /**
     * The reasons list is replaced only when the new list is non-empty, so a null or empty list
     * keeps the earlier items. The text is also set only when non-empty. Type and sub-type, by
     * contrast, always set their text, even null.
     */
    private fun updateReasonSpinner(state: WtuScreenState) {
        if (state.showReason) {
            tilReason.show()
            if (!state.reasons.isNullOrEmpty()) {
                reasonsAdapter.clear()
                reasonsAdapter.addAll(state.reasons!!)
            }
            if (state.reasonText.isNotNullOrEmpty()) {
                spnReason.setText(state.reasonText)
            }
            // Closes any drop-down that is open once the text is set.
            spnReason.dismissDropDown()
        } else {
            tilReason.hide()
        }
    }

    /**
     * Same adapter rule as reasons: a null or empty types list leaves the adapter as it was.
     */
    private fun updateTypeSpinner(state: WtuScreenState) {
        if (state.showType) {
            tilType.show()
            if (!state.types.isNullOrEmpty()) {
                typesAdapter.clear()
                typesAdapter.addAll(state.types!!)
            }

            spnType.setText(state.typeText)
            spnType.dismissDropDown()
        } else {
            tilType.hide()
        }
    }

    private fun updateSubTypeSpinner(state: WtuScreenState) {
        if (state.showSubType) {
            tilSubType.show()
            if (!state.subTypes.isNullOrEmpty()) {
                subTypesAdapter.clear()
                subTypesAdapter.addAll(state.subTypes!!)
            }

            spnSubType.setText(state.subTypeText)
            spnSubType.dismissDropDown()
        } else {
            tilSubType.hide()
        }
    }

    /**
     * The product spinner layout is shown only when a non-empty list arrives, and nothing here
     * hides it again while showProduct stays true. Without it, the product is shown in the
     * free-text field instead.
     */
    private fun updateProductSpinner(state: WtuScreenState) {
        if (state.showProduct) {
            if (!state.products.isNullOrEmpty()) {
                tilProduct.show()
                productsAdapter.clear()
                productsAdapter.addAll(state.products!!)
            }
            if (tilProduct.isVisible) {
                spnProduct.setText(state.product)
                spnProduct.dismissDropDown()
            } else {
                tilProductEdt.show()
                edtProduct.setText(state.product)
            }
        } else {
            tilProduct.hide()
            tilProductEdt.hide()
        }
    }


    /**
     * Each adapter starts with an empty mutable list, so the later clear and addAll calls can
     * change it in place.
     */
    private fun newAdapter(): ArrayAdapter<String> {
        return ArrayAdapter(spnReason.context, R.layout.item_gr_spinner_dropdown,
                mutableListOf<String>())
    }

    private fun initProductIdEditText() {
        edtProduct.linkErrorView(tilProductEdt)
        edtProduct.underlineOnFocus()
    }

    /**
     * The enabled look uses the gradient drawable with white text; disableNextButton swaps in the
     * grey colors. Both set isEnabled and isClickable together.
     */
    private fun enableNextButton() {
        btnNext.setTextColor(ContextCompat.getColor(btnNext.context, R.color.white))
        btnNext.background = ContextCompat.getDrawable(btnNext.context, R.drawable.button_gradiant)
        btnNext.isEnabled = true
        btnNext.isClickable = true
    }

    private fun disableNextButton() {
        btnNext.setTextColor(ContextCompat.getColor(btnNext.context, R.color.color_grey_disabled_text))
        btnNext.background = ContextCompat.getDrawable(btnNext.context, R.color.color_grey_disabled_bg)
        btnNext.isEnabled = false
        btnNext.isClickable = false
    }

    /**
     * The parameter holds HTML, not a single URL. Every URLSpan is swapped for a ClickableSpan
     * with the same start, end and flags. That span closes the sheet and passes the link's url to
     * Navigator.
     */
    private fun showDescriptionSheet(url: String) {
        val descriptionView = layoutInflater.inflate(R.layout.wtu_bottomsheet_dialog, null)
        val errorMessageTextView: TextView = descriptionView.findViewById(R.id.tvDescription)!!
        val html = Html.fromHtml(url)
        val strBuilder = SpannableStringBuilder(html)
        val urls = strBuilder.getSpans(0, html.length, URLSpan::class.java)
        for (span in urls) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    bottomSheet?.dismiss()
                    Navigator.getInstance().navigate(span.url, Bundle())
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
        errorMessageTextView.text = strBuilder
        // LinkMovementMethod lets the TextView send taps to the ClickableSpans; without it the
        // links do nothing when tapped.
        errorMessageTextView.movementMethod = LinkMovementMethod.getInstance()
        // bottomSheet always points to the dialog created last, and both the link spans and the
        // close button dismiss that one.
        bottomSheet = BottomSheetDialog(requireContext())
        bottomSheet?.setContentView(descriptionView)
        bottomSheet?.show()
        descriptionView.ivCloseBtn.setOnClickListener {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Resets the view model's pending request and marks the product valid, then always returns
     * false.
     */
    override fun isValid(): Boolean {
        viewModel.resetPendingRequest()
        viewModel.updateProductState(isValidProduct = true)
        return false
    }

    companion object
}
