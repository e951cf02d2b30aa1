/*
 * Collects the registry's shipping address as the last form step. The fields are prefilled from
 * the view model's registry when an address is already set. save checks every field and marks each
 * bad one. Only when all fields pass does it write the address into the registry, log the step and
 * call submit. When the submit result turns true, the back stack is popped to
 * CreateRegistryFragment. The view model comes from a shared holder, so this step works on the
 * same registry object as the other steps.
 */
package com.app.pepperfry.gr.create

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observeLiveData
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.giftregistry.model.ShippingAddressModel
import com.app.pepperfry.viewmodel.GrViewModels
import com.google.android.material.textfield.TextInputLayout

/**
 * Last step of the registry flow: where the gifts go. Saving here creates (or updates) the
 * registry; CreateRegistryFragment, first in the flow, observes the result and moves on.
 */
class CreateGrStepFragment : KBaseFragment<CreateGrViewModel>() {

    /**
     * Cast from the base fragment's view model, which createViewModel supplies from the shared
     * holder.
     */
    private val viewModel by lazy { getBaseViewModel() as CreateGrViewModel }

    override fun getViewModelClass() = CreateGrViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = GrViewModels.CreateVmHolder.createVmFactory

    override fun createViewModel(): BaseViewModel = GrViewModels.CreateVmHolder.kBaseVm

    override fun getLayoutId() = R.layout.fragment_create_gr_step

    /** Each address field with the layout that shows its error. */
    private val fields = listOf(R.id.edtShipName to R.id.tilShipName, R.id.edtShipMobile to R.id.tilShipMobile,
            R.id.edtShipPincode to R.id.tilShipPincode, R.id.edtShipAddress to R.id.tilShipAddress,
            R.id.edtShipCity to R.id.tilShipCity, R.id.edtShipState to R.id.tilShipState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(view.findViewById<Toolbar>(R.id.toolbar),
                if (viewModel.registry.isEdit) R.string.edit_registry else R.string.create_registry, intArrayOf(R.id.cart))
        showBackButton()
        viewModel.registry.shippingAddress?.let {
            // The order here must match fields (name, mobile, pincode, address, city, state), so
            // that index i fills the right box.
            listOf(it.recipientName, it.mobile, it.postalCode, it.address, it.city, it.region).forEachIndexed { i, text ->
                view.findViewById<PfEditText>(fields[i].first).setText(text)
            }
        }
        view.findViewById<View>(R.id.btnCreateRegistry).setOnClickListener { save() }
        // Once saved, the flow goes back to its first step, whose observer of the result moves on.
        observeLiveData(viewModel.getSubmitResult()) { if (it) Navigator.getInstance().popFragmentsTo(CreateRegistryFragment::class.java) }
    }

    private fun text(id: Int) = requireView().findViewById<PfEditText>(id).getTrimmedText()

    private fun save() {
        KeyboardUtils.hideKeyboard(activity)
        var valid = true
        // Every field is checked even after one fails, so all errors show at once rather than only
        // the first.
        for ((edit, layout) in fields) {
            val til = requireView().findViewById<TextInputLayout>(layout)
            val value = text(edit)
            val ok = when (edit) {
                R.id.edtShipMobile -> viewModel.isValidMobile(value)
                // Six digits not starting with 0: "400001" passes, while "040001", "40001" and a
                // null value fail.
                R.id.edtShipPincode -> value?.matches(Regex("[1-9][0-9]{5}")) == true
                else -> !value.isNullOrBlank()
            }
            // Every bad field gets the same "required" message, even a mobile that is filled in
            // but invalid.
            til.isErrorEnabled = !ok
            til.error = if (ok) null else getString(R.string.required)
            valid = valid && ok
        }
        if (!valid) return
        // The fields are read again, trimmed; the first argument stays null and a fixed "IN" sits
        // between city and state.
        viewModel.registry.shippingAddress = ShippingAddressModel(null,
                text(R.id.edtShipName), text(R.id.edtShipMobile), text(R.id.edtShipPincode), text(R.id.edtShipAddress),
                text(R.id.edtShipCity), "IN", text(R.id.edtShipState))
        AnalyticsTracker.trackGiftRegistry("Create Registry Form", "Shipping Address", "Create Registry - Step 3")
        // The outcome arrives through getSubmitResult, which is observed in onViewCreated.
        viewModel.submit()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CreateGrStepFragment()
    }
}
