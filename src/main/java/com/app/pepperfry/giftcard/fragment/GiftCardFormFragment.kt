/*
 * Shows the form for buying an e-gift card (card type 1) or a physical gift card (type 2), and
 * turns valid input into a preview model before opening the matching preview screen. Arguments
 * from the factory methods set the card type, the form URL and the prefilled sender and recipient.
 * The view model holds the form model, the selected denominations, the pincode response and the
 * preview model, so they outlive this view. Quantity changes from the adapter update the running
 * total. The pincode check and field edits set two flags, and the preview click reads them before
 * it lets the user move on.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.isValidPhoneNumber
import com.app.pepperfry.base.util.priceFormatInt
import com.app.pepperfry.base.util.setBackgroundDrawableRes
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.setTextColorResource
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.InputValidator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.giftcard.adapter.DenominationAdapter
import com.app.pepperfry.giftcard.adapter.DenominationAdapter.QuantityChangeListener
import com.app.pepperfry.giftcard.di.GiftCardModule
import com.app.pepperfry.giftcard.model.Denomination
import com.app.pepperfry.giftcard.model.GiftCardFormModel
import com.app.pepperfry.giftcard.model.FormPreviewModel
import com.app.pepperfry.giftcard.viewmodel.GiftCardViewModel
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.registry.model.GiftCardTransferModel.BuyGiftCardUserModel
import com.app.pepperfry.vip.model2.PinCodeResponse
import com.app.pepperfry.vip.model2.PincodeQuantityModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.e_gift_card_layout.*

class GiftCardFormFragment : KBaseFragment<GiftCardViewModel>(), Validator, View.OnClickListener, QuantityChangeListener {

    // URL the form model is loaded from when the view model does not hold one yet.
    private var url: String? = null
    // 1 selects the e-mail card layout and flow, 2 the physical one, and 0 means the argument was
    // missing.
    private var cardType = 0
    // Set only by a pincode response, and cleared whenever the pincode text changes, so a stale
    // result never covers an edited pincode.
    private var pincodeServiceable = false
    // Set as soon as Check is clicked, before any response arrives; preview for a physical card
    // requires it.
    private var pincodeChecked = false
    // Registry id passed through unchanged into the preview model.
    private var regId: String? = null
    // Lazy so the cast runs only after the base fragment can supply its view model.
    private val viewModel: GiftCardViewModel by lazy { getBaseViewModel() as GiftCardViewModel }
    // Upper bound on the trimmed personal message length, checked at preview time rather than
    // while typing.
    private val maxMessageLength = 90
    // Created with this fragment as its quantity listener, so plus and minus taps land in
    // onQuantityChanged.
    private val denominationAdapter = DenominationAdapter(this)
    override fun getViewModelClass(): Class<GiftCardViewModel> {
        return GiftCardViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return GiftCardModule.provideFactory()
    }

    override fun createViewModel(): com.app.pepperfry.base.BaseViewModel {
        return GiftCardModule.provideViewModel()
    }

    override fun getLayoutId(): Int =
        R.layout.e_gift_card_layout

    // Missing keys fall back to null for the strings and 0 for the card type.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            url = arguments!!.getString("url")
            cardType = arguments!!.getInt("Card_Type")
            regId = arguments!!.getString("regId")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomNavController.getInstance().hideBottomBar()
        // Any card type other than 1 gets the physical title.
        if (cardType == 1) setupToolbarWithTitle(
            toolbar,
            "E-GIFT CARD",
            intArrayOf(R.id.search, R.id.cart)) else setupToolbarWithTitle(
            toolbar,
            "PHYSICAL GIFT CARD",
            intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        val args = arguments
        // Both factory methods store the gc_from key even when the value is null, so the
        // two-argument overload also enters this branch; it then fills nothing but still moves
        // focus to the message.
        if (args != null && args.containsKey("gc_from")) {
            val color: Int =
                ContextCompat.getColor(etFirstName.context, R.color.secondary_text_color)
            // Prefilled fields are also disabled by fillField, so these names and contacts cannot
            // be edited on the form.
            val fromObj: BuyGiftCardUserModel? =
                args.getParcelable("gc_from")
            val toObj: BuyGiftCardUserModel? = args.getParcelable("gc_to")
            toObj?.let {
                fillField(etFirstName, it.firstName, color)
                fillField(etLastName, it.lastName, color)
                fillField(etEmailId, it.email, color)
                fillField(etMobile, it.mobile, color)
            }
            fromObj?.let {
                fillField(etFirstNameFrom, it.firstName, color)
                fillField(etLastNameFrom, it.lastName, color)
            }
            etPersonalMsg.requestFocus()
        }
        // A model already held by the view model, for example when coming back from the preview,
        // is bound at once without reloading; otherwise it is loaded from the URL and bound when
        // the observer fires.
        val model = viewModel.getFormModelValue()
        if (model != null) {
            bindFormModel(model)
        } else if (url != null) {
            viewModel.loadFormModel(url!!)
            viewModel.getFormModel()?.observe(this@GiftCardFormFragment,
                Observer { model -> onFormModelChanged(model) })
        }
    }

    private fun bindFormModel(model: GiftCardFormModel) {
        // The total is computed once here and reused by the image callback below, so that callback
        // shows the value as it stood at bind time.
        val price = computeTotal()

        model.denominationModel?.options?.let {
            rvDenomination.adapter = denominationAdapter
            denominationAdapter.setDenominations(it)
        }
        tvTitle.text = model.heading
        tvFormTitle.text = model.formModel?.heading
        // The callback can arrive after the fragment is detached, hence the activity and isAdded
        // guard before touching the view.
        Picasso.with(ivGiftCard.context)
            .load(model.image)
            .into(ivGiftCard,
                object : Callback {
                    override fun onSuccess() {
                        if (activity != null && isAdded) {
                            tvDenominationValue?.text = price.priceFormatInt()
                        }
                    }

                    override fun onError() {}
                })
        model.formModel?.let { model ->
            tvFormTitle.text = model.heading
            tvAllfieldsmandatory.text = model.note
            tvTitleSendGiftCard.text = model.to?.heading
            tvTitleGiftCardFrom.text = model.from?.heading
        }

        model.denominationModel?.run {
            selectdenomination.text = label
            // The note appears only when at least two denominations already have quantities, for
            // example after returning to a filled form.
            if (hasMultipleSelections()) {
                tvNote.text = note
            } else {
                tvNote.hide()
            }
        }
        tvValue.text = price.priceFormatInt()
        // E-mail cards need an address and message but no delivery pincode; physical cards need
        // the pincode and have neither of the other two.
        if (cardType == 1) {
            llPincode.hide()
            tilPersonalMsg.show()
            tilEmailId.show()
        } else {
            llPincode.show()
            tilPersonalMsg.hide()
            tilEmailId.hide()
        }
        // Sets the button state from whatever pincode text is already present before the listeners
        // are attached.
        updatePincodeButton()
        setupErrorClearing()
        btnPincodeCheck.setOnClickListener(this)
        tvPreview.setOnClickListener(this)
    }

    // Typing in a field clears its error. Editing the pincode also voids the previous check
    // result, so the user must press Check again.
    private fun setupErrorClearing() {
        etFirstName.addAfterTextChangedListener { tilFirstName.isErrorEnabled = false }
        etLastName.addAfterTextChangedListener { tilLastName.isErrorEnabled = false }
        etFirstNameFrom.addAfterTextChangedListener { tilFirstNameFrom.isErrorEnabled = false }
        etLastNameFrom.addAfterTextChangedListener { tilLastNameFrom.isErrorEnabled = false }
        etEmailId.addAfterTextChangedListener { tilEmailId.isErrorEnabled = false }
        etMobile.addAfterTextChangedListener { tilMobile.isErrorEnabled = false }
        etPersonalMsg.addAfterTextChangedListener { tilPersonalMsg.isErrorEnabled = false }
        etPincode.addAfterTextChangedListener {
            tilPincode.isErrorEnabled = false
            pincodeServiceable = false
            pincodeChecked = false
            viewDeliveryInfo.hide()
            updatePincodeButton()
        }
    }

    private fun updatePincodeButton() {
        // Enabled once the trimmed pincode has six or more characters, and that text is then saved
        // under the "pincode" preference.
        if (etPincode.getTrimmedText().isNotNullOrEmpty() && etPincode.getTrimmedText().length > 5) {
            tvSpecifyShippingAddress.show()
            btnPincodeCheck.isEnabled = true
            btnPincodeCheck.setBackgroundDrawableRes(R.drawable.button_gradiant)
            btnPincodeCheck.setTextColorResource(R.color.white)
            PrefUtils.putString("pincode", etPincode.getTrimmedText())
        } else {
            tvSpecifyShippingAddress.hide()
            btnPincodeCheck.isEnabled = false
            btnPincodeCheck.setBackgroundColor(
                ContextCompat.getColor(
                    btnPincodeCheck.context,
                    R.color.window_color
                )
            )
            btnPincodeCheck.setTextColorResource(R.color.secondary_text_color)
        }
    }

    // Sums quantity times face value over the selected denominations; for example two of "500" and
    // one of "1000" give 2*500 + 1*1000 = 2000. A null value throws, a non-numeric one throws
    // NumberFormatException, and null selections give 0.
    private fun computeTotal(): Int {
        val denominations: List<Denomination>? = viewModel.getSelectedDenominations()
        var total: Int = 0
        denominations?.let { options ->
            total = options.sumBy { item -> item.selectedQty * Integer.valueOf(item.value!!) }
        }
        return total
    }

    // True once more than one denomination has a non-zero quantity
    private fun hasMultipleSelections(): Boolean {
        // Once two selected items are counted the flag stays true and counting stops, but the loop
        // still visits the remaining items.
        var hasMultiple = false
        viewModel.getSelectedDenominations()?.let {
            var selectedCount = 0
            for (item in it) {
                if (!hasMultiple && item.selectedQty > 0) {
                    selectedCount++
                }
                if (selectedCount > 1) {
                    hasMultiple = true
                }
            }
        }
        return hasMultiple
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The pincode is checked against the key of the first denomination as the product id;
            // with no denominations nothing is sent and pincodeChecked stays unchanged.
            R.id.btnPincodeCheck -> {
                viewDeliveryInfo.hide()
                viewModel.getFormModelValue()?.let {
                    it.denominationModel?.options?.let { denominations ->
                        val productId =
                            if (denominations.isNotEmpty()) denominations[0].key!! else null
                        productId?.let {
                            pincodeChecked = true
                            val pincodeModel =
                                PincodeQuantityModel()
                            pincodeModel.let {
                                pincodeModel.pincode = etPincode.getTrimmedText()
                                pincodeModel.fromPage = "giftcard"
                            }
                            // LiveData replays its current value to a new observer, so the
                            // previous response is captured and skipped by identity; only a
                            // response object different from that one reaches onPincodeResponse.
                            val staleResponse = viewModel.getPincodeResponseModel()?.value
                            viewModel.getPincodeResponseModel()?.removeObservers(this@GiftCardFormFragment)
                            viewModel.checkPincode(pincodeModel, productId)
                            // The observer is replaced on every Check click.
                            viewModel.getPincodeResponseModel()?.observe(this@GiftCardFormFragment,
                                Observer<PinCodeResponse> { data -> if (data !== staleResponse) onPincodeResponse(data) })
                        }
                    }
                }
            }
            R.id.tvPreview -> {
                // Every validator runs before the combined check, so each invalid field shows its
                // own error at once rather than only the first.
                var fieldsValid = true
                val isFirstNameValid: Boolean = InputValidator.validateMobile(etFirstName,
                    tilFirstName,
                    getString(R.string.enter_valid_name),
                    "^[a-zA-Z\\s\\-]{2,}+$")
                val isLastNameValid: Boolean = InputValidator.validateMobile(etLastName,
                    tilLastName,
                    getString(R.string.enter_valid_name),
                    "^[a-zA-Z\\s\\-]{2,}+$")
                val isFirstNameFromValid: Boolean = InputValidator.validateMobile(etFirstNameFrom,
                    tilFirstNameFrom,
                    getString(R.string.enter_valid_name),
                    "^[a-zA-Z\\s\\-]{2,}+$")
                val isLastNameFromValid: Boolean = InputValidator.validateMobile(etLastNameFrom,
                    tilLastNameFrom,
                    getString(R.string.enter_valid_name),
                    "^[a-zA-Z\\s\\-]{2,}+$")
                // The phone check does not set an error itself; the error text is applied below
                // only when some field fails.
                val isMobileValid: Boolean = etMobile.getTrimmedText().isValidPhoneNumber()
                var isEmailValid = true
                var isPersonalMsgValid = true
                var isPinCodeValid = true
                // Fields hidden for a card type keep their default of valid, so they never block
                // that type.
                if (cardType == 1) {
                    isEmailValid = InputValidator.validateMobile(etEmailId,
                        tilEmailId,
                        getString(R.string.enter_valid_email_address),
                        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                    isPersonalMsgValid = InputValidator.validateMobile(etPersonalMsg,
                        tilPersonalMsg,
                        getString(R.string.enter_valid_message),
                        ".*")
                } else {
                    isPinCodeValid = InputValidator.validateMobile(etPincode,
                        tilPincode,
                        getString(R.string.enter_valid_pincode),
                        "[0-9]{6}$")
                }
                if (isFirstNameValid
                    && isLastNameValid
                    && isFirstNameFromValid
                    && isLastNameFromValid
                    && isEmailValid
                    && isMobileValid
                    && isPersonalMsgValid
                    && isPinCodeValid) {
                    // These checks run only after all fields pass, in this order: a non-zero
                    // total, the message length limit, then for physical cards that Check was
                    // pressed and that the last response was serviceable.
                    if (computeTotal() == 0) {
                        fieldsValid = false
                        showSnackbar(getString(R.string.gift_card_value))
                    } else if (etPersonalMsg.getTrimmedText().length > maxMessageLength) {
                        fieldsValid = false
                        showSnackbar(getString(R.string.personal_msg_limit))
                    } else if (cardType == 2 && !pincodeChecked) {
                        fieldsValid = false
                        showSnackbar(getString(R.string.click_check_button))
                    } else if (cardType == 2 && !pincodeServiceable) {
                        fieldsValid = false
                        showSnackbar(getString(R.string.pincode_not_serviceable))
                    }
                } else {
                    fieldsValid = false
                    if (!isMobileValid) {
                        tilMobile.error = getString(R.string.enter_valid_mobile)
                    }
                }
                // The shared preview model is filled in place, and the next fragment is added on
                // top with a back stack entry so the user can return to this form.
                if (fieldsValid) {
                    val previewModel: FormPreviewModel =
                        viewModel.getPreviewModel()
                    previewModel.let {
                        it.fromFirstName = etFirstNameFrom.getTrimmedText()
                        it.fromLastName = etLastNameFrom.getTrimmedText()
                        it.personalMsg = etPersonalMsg.getTrimmedText()
                        it.amount = computeTotal().toString()
                        it.toFirstName = etFirstName.getTrimmedText()
                        it.toLastName = etLastName.getTrimmedText()
                        it.mobile = etMobile.getTrimmedText()
                        previewModel.mainProductId = viewModel.getFormModelValue()?.denominationModel?.mainProductId
                        previewModel.registryId = regId
                    }
                    if (cardType == 2) {
                        if (etPincode.getTrimmedText().isNotNullOrEmpty()) {
                            previewModel.pincodeToDeliver =
                                etPincode.getTrimmedText()
                        }
                        // Delivery dates come from the most recent pincode response still held by
                        // the view model.
                        viewModel.getPincodeResponseModel()?.value?.let { model ->
                            if (model.newDeliveryDate.isNotNullOrEmpty()) {
                                previewModel.deliveryBetween = model.newDeliveryDate
                            }
                        }
                        previewModel.type = "physical"
                        Navigator.getInstance().addFragment(PhysicalGiftCardFragment(), true)
                    } else if (cardType == 1) {
                        previewModel.type = "email"
                        previewModel.emailId = etEmailId.getTrimmedText()
                        Navigator.getInstance().addFragment(EmailGiftCardFragment(), true)
                    }
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
        }
    }

    // Mutates the denomination in place, so the adapter and computeTotal see the new quantity
    // without copying. For example, with maxLimit 3 and selectedQty 3 an increase shows the limit
    // message and changes nothing.
    override fun onQuantityChanged(increase: Boolean, item: Denomination) {
        if (increase) {
            // Refuse to go beyond the maximum quantity allowed for this item
            if (item.maxLimit <= item.selectedQty) {
                showMessage(getString(R.string.you_cannot_choose, item.maxLimit))
                return
            }
            item.selectedQty++
        } else {
            item.selectedQty--
        }
        // The whole list is redrawn, then the total label, the denomination label if present, and
        // the note visibility are refreshed from the new quantities.
        denominationAdapter.notifyDataSetChanged()
        val price = computeTotal().priceFormatInt()
        tvValue.text = price
        if (tvDenominationValue != null) tvDenominationValue.text = price
        if (hasMultipleSelections()) {
            tvNote.show()
            tvNote.text = viewModel.getFormModelValue()?.denominationModel?.note
        } else {
            tvNote.hide()
        }
    }

    // Resets the gift card module's state and always reports the form as not valid.
    override fun isValid(): Boolean {
        GiftCardModule.reset()
        return false
    }

    // Models without denomination data are ignored, so the form stays unbound until a complete
    // model arrives.
    private fun onFormModelChanged(model: GiftCardFormModel?) {
        if (model != null && model.denominationModel != null) {
            bindFormModel(model)
        }
    }

    // The delivery area is shown for every response. Only the string "1" counts as serviceable;
    // that path shows the date text as HTML and moves focus to the first recipient field, while
    // anything else shows the not-delivered message with the entered pincode.
    private fun onPincodeResponse(data: PinCodeResponse) {
        viewDeliveryInfo.show()
        if ("1" == data.serviceable) {
            pincodeServiceable = true
            tvDeliveryInfo.setTextColorResource(R.color.track_item_status_color)
            tvDeliveryInfo.setHtml(data.newDeliveryDate)
            ivDeliveryInfo.setImageDrawable(resources.getDrawable(R.drawable.correct_green_icon))
            etFirstName.requestFocus()
            return
        }
        pincodeServiceable = false
        tvDeliveryInfo.setTextColor(resources.getColor(R.color.colorPrimary))
        tvDeliveryInfo.text = getString(R.string.gift_card_no_delivery, etPincode.getTrimmedText())
        ivDeliveryInfo.setImageDrawable(resources.getDrawable(R.drawable.ic_invalid_pincode))
    }

    companion object {
        /**
         * Null or empty values leave the field editable and unchanged.
         */
        private fun fillField(
            editText: PfEditText,
            value: String?,
            color: Int,
        ) {
            if (value.isNotNullOrEmpty()) {
                editText.setText(value)
                editText.isEnabled = false
                editText.setTextColor(color)
            }
        }

        /**
         * Passes null registry and users; the Bundle keys still exist, which matters for the
         * gc_from check in onViewCreated.
         */
        fun newInstance(
            url: String,
            cardType: Int,
        ): GiftCardFormFragment {
            return newInstance(url, cardType, null, null, null)
        }

        /**
         * Keys written here must match the ones read in onCreate and onViewCreated.
         */
        fun newInstance(
            url: String,
            cardType: Int,
            regId: String?,
            from: BuyGiftCardUserModel?,
            to: BuyGiftCardUserModel?,
        ): GiftCardFormFragment {
            val fragment = GiftCardFormFragment()
            Bundle().apply {
                putString("url", url)
                putInt("Card_Type", cardType)
                putString("regId", regId)
                putParcelable("gc_from", from)
                putParcelable("gc_to", to)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
