/*
 * Base screen for omnichannel forms that take a name, email and phone, and that accept the form
 * only once the phone has been confirmed by OTP. onViewCreated sets up the toolbar and bottom bar,
 * links each field to its error layout, watches phone edits and fills the fields from the view
 * model's user. The verification state lives in the view model as phoneVerified and verifiedPhone.
 * The phone watcher, the OTP callback onMobileNumber and isFormValid all read or write it. Typing
 * at least 10 characters shows the OTP link, which opens MobileVerificationFragment with this
 * fragment as its listener.
 */
package com.app.pepperfry.omnichannel.forms

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.otp.MobileVerificationFragment
import com.google.android.material.textfield.TextInputLayout
import com.app.pepperfry.base.requireView

abstract class VerifyFragment<VM : OCFormsBaseVM> : KBaseFragment<VM>(), MobileVerificationFragment.OtpListener {

    /**
     * Lazy, so the cast runs on first use, and it throws ClassCastException if the base view model
     * is not an OCFormsBaseVM.
     */
    private val ocFormsBaseVM: OCFormsBaseVM by lazy {
        getBaseViewModel() as OCFormsBaseVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
            setupToolbarRes(this, getToolbarMenuId(), intArrayOf(R.id.cart, R.id.search))
            showBackButton()
        }

        BottomNavController.getInstance().run {
            hideBottomBar()
            hideSearchButton()
        }

        // The !! throws if the edit field exists but its TextInputLayout does not.
        requireView().findViewById<PfEditText>(R.id.edtName)?.linkErrorView(requireView().findViewById(R.id.tiName)!!)

        requireView().findViewById<PfEditText>(R.id.edtEmail)?.linkErrorView(requireView().findViewById(R.id.tiEmail)!!)

        requireView().findViewById<PfEditText>(R.id.edtPhone)?.linkErrorView(requireView().findViewById(R.id.tiPhone)!!)

        // Every edit recomputes phoneVerified by comparing the text with verifiedPhone. For
        // example, if 10 digits are verified and the user deletes one, the text has 9 characters
        // and no match, so both flags are cleared and retyping the number needs a new OTP.
        // Changing to a different 10-digit number keeps verifiedPhone, so typing the verified
        // number back restores phoneVerified.
        requireView().findViewById<PfEditText>(R.id.edtPhone)?.addAfterTextChangedListener {
            ocFormsBaseVM.phoneVerified = (it == ocFormsBaseVM.verifiedPhone)
            if (!ocFormsBaseVM.phoneVerified && it.length < 10) {
                ocFormsBaseVM.verifiedPhone = ""
            }
            if (it.length >= 10) {
                requireView().findViewById<PfTextView>(R.id.tvVerifyWithOtp).show()
            } else {
                requireView().findViewById<PfTextView>(R.id.tvVerifyWithOtp).hide()
            }
            // The tick is hidden on any edit, even one that ends on the verified number.
            requireView().findViewById<ImageView>(R.id.ivPhoneVerified).hide()
        }

        requireView().findViewById<PfTextView>(R.id.tvVerifyWithOtp)?.setOnClickListener {
            navigateTo(MobileVerificationFragment.newInstance(getPhoneNumber(), getTrimmedText(requireView().findViewById(R.id.edtPhone)!!), false).apply {
                otpListener = this@VerifyFragment
            })
        }

        // This fill runs after the watcher is attached, so setting the mobile number also runs the
        // verification check above.
        ocFormsBaseVM.run user@{
            user?.let {
                requireView().findViewById<PfEditText>(R.id.edtName)?.setText(it.getFullName())
                requireView().findViewById<PfEditText>(R.id.edtEmail)?.setText(it.email)
                requireView().findViewById<PfEditText>(R.id.edtPhone)?.setText(it.mobile)
            }
        }

    }

    abstract fun getToolbarMenuId(): Int
    abstract fun getPhoneNumber(): String

    /**
     * Checks all three fields, sets an error message on each layout that fails and returns true
     * only if every check passes and the phone is OTP-verified. It does not clear errors itself.
     */
    fun isFormValid(): Boolean {
        val name: String = getTrimmedText(requireView().findViewById(R.id.edtName)!!)
        val email: String = getTrimmedText(requireView().findViewById<PfEditText>(R.id.edtEmail)!!)
        val phone: String = getTrimmedText(requireView().findViewById(R.id.edtPhone)!!)
        val nameVerified = ocFormsBaseVM.isValidName(name)
        val emailVerified = ocFormsBaseVM.isValidEmail(email)
        val phoneVerified = ocFormsBaseVM.isValidMobile(phone)
        val phoneOtpVerified: Boolean = ocFormsBaseVM.phoneVerified

        if (!nameVerified)
            requireView().findViewById<TextInputLayout>(R.id.tiName)?.error = getString(R.string.enter_valid_name)
        if (!emailVerified)
            requireView().findViewById<TextInputLayout>(R.id.tiEmail)?.error = getString(R.string.enter_valid_email_address)
        if (!phoneVerified)
            requireView().findViewById<TextInputLayout>(R.id.tiPhone)?.error = getString(R.string.mobile_error)
        // Only a well-formed phone gets the OTP message, so a malformed number shows mobile_error
        // instead.
        if (phoneVerified && !phoneOtpVerified) {
            requireView().findViewById<TextInputLayout>(R.id.tiPhone)?.error = getString(R.string.otp_mobile_error)
        }

        return nameVerified && emailVerified && phoneVerified && phoneOtpVerified

    }

    /** Empties the name, email and phone fields once the form has been sent. */
    fun resetForm() {
        requireView().findViewById<PfEditText>(R.id.edtName)?.setText("")
        requireView().findViewById<PfEditText>(R.id.edtEmail)?.setText("")
        requireView().findViewById<PfEditText>(R.id.edtPhone)?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null or empty number leaves the verification state as it was, but the icon swap below
     * still runs.
     */
    override fun onMobileNumber(mobileNumber: String?) {
        ocFormsBaseVM.run {
            if (mobileNumber.isNotNullOrEmpty()) {
                verifiedPhone = mobileNumber
                phoneVerified = true
            }
            // Handler() posts to the current thread's looper. After the 200 ms delay the
            // fragment's view may be gone, hence the null-safe view lookups.
            Handler().run {
                postDelayed({
                    this@VerifyFragment.view?.findViewById<PfTextView>(R.id.tvVerifyWithOtp)?.run {
                        hide()
                    }
                    this@VerifyFragment.view?.findViewById<ImageView>(R.id.ivPhoneVerified)?.run {
                        show()
                    }
                }, 200)
            }
        }
    }
}
