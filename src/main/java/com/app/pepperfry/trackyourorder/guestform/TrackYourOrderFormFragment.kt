/*
 * Collects an order id and mobile number from a guest and opens the matching tracking details
 * screen. The Track button and the keyboard's done or send action on the mobile field both run
 * validateInputs, and only a true result leads to submitForm. submitForm pushes
 * TrackingDetailsFragment.newInstanceByOrder onto the Navigator back stack. The cancel icon hides
 * the keyboard, then goes back when no user is stored in PrefUtils, otherwise home. The view model
 * here serves only for the two validity checks.
 */
package com.app.pepperfry.trackyourorder.guestform

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.underlineOnFocus
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.myaccount.tracking.TrackingDetailsFragment
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelFactory
import com.app.pepperfry.trackyourorder.vm.TrackYourOrderVM
import com.google.android.material.textfield.TextInputLayout
import com.app.pepperfry.base.requireView

class TrackYourOrderFormFragment : KBaseFragment<TrackYourOrderVM>(), View.OnClickListener,
    TextView.OnEditorActionListener {

    private val viewModel by lazy { getBaseViewModel() as TrackYourOrderVM }

    companion object FormCompanion {
        fun newInstance(): TrackYourOrderFormFragment {
            return TrackYourOrderFormFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_track_order_form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = BottomNavController.getInstance()
        navController.hideBottomBar()
        navController.hideSearchButton()
        // linkErrorView pairs each edit text with its TextInputLayout. The `!!` requires
        // tilOrderId and tilMobileNumber to exist in the layout.
        requireView().findViewById<PfEditText>(R.id.edtOrderId)
            ?.linkErrorView(requireView().findViewById(R.id.tilOrderId)!!)
        requireView().findViewById<PfEditText>(R.id.edtOrderId)?.underlineOnFocus()
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber)
            ?.linkErrorView(requireView().findViewById(R.id.tilMobileNumber)!!)
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber)?.underlineOnFocus()
        // Only the mobile field gets the editor listener, so the keyboard action submits from that
        // field alone.
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber)
            ?.setOnEditorActionListener(this)
        requireView().findViewById<ImageButton>(R.id.ibCancelIcon)?.setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.btnTrackOrder)?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getViewModelClass(): Class<TrackYourOrderVM> {
        return TrackYourOrderVM::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return TrackOrderViewModelFactory.getFactory()
    }

    override fun onClick(view: View?) {
        // A null view or any other id falls through the when and does nothing.
        when (view?.id) {
            R.id.btnTrackOrder -> {
                if (validateInputs()) {
                    submitForm()
                }
            }
            R.id.ibCancelIcon -> {
                KeyboardUtils.hideKeyboard(activity)
                if (PrefUtils.getUser() == null) {
                    activity?.onBackPressed()
                } else
                    goHome()
            }
        }
    }

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // validateInputs runs only for done or send, because && short-circuits on other actions.
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) && validateInputs()) {
            submitForm()
        }
        return false
    }

    /**
     * Both fields are checked on every call rather than stopping at the first failure, so both
     * errors can show together. For example, a bad order id with a valid mobile sets tilOrderId's
     * error, clears tilMobileNumber's error to "" and returns false.
     */
    private fun validateInputs(): Boolean {
        var allValid = true
        KeyboardUtils.hideKeyboard(activity)
        if (!viewModel.isValidOrderId(requireView().findViewById<PfEditText>(R.id.edtOrderId)
                ?.getTrimmedText())
        ) {
            requireView().findViewById<TextInputLayout>(R.id.tilOrderId)?.error = getString(R.string.enter_valid_order_id)
            allValid = false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilOrderId)?.error = ""
        }
        if (!viewModel.isValidMobile(requireView().findViewById<PfEditText>(
                R.id.edtMobileNumber
            )?.getTrimmedText())
        ) {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber)?.error = getString(R.string.enter_valid_mobile)
            allValid = false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber)?.error = ""
        }
        return allValid
    }

    private fun submitForm() {
        // The `!!` calls assume getTrimmedText returned non-null values, which the preceding
        // validation is relied on for. The mobile number goes first to match
        // newInstanceByOrder(mobileNumber, orderId).
        val trackingDetailsFragment = TrackingDetailsFragment.newInstanceByOrder(requireView().findViewById<PfEditText>(R.id.edtMobileNumber)?.getTrimmedText()!!, requireView().findViewById<PfEditText>(R.id.edtOrderId)?.getTrimmedText()!!)
        Navigator.getInstance().addFragment(trackingDetailsFragment, true)
    }
}
