/*
 * Collects a six-digit one-time code, either typed into six single-character fields or filled in
 * from a local "otp_broadcast", and submits it for verification. onCreate reads the arguments, and
 * onViewCreated builds the header and resend link, links the fields and requests the first code.
 * For mobile numbers it also registers the receiver and starts the SMS retriever. Each typed digit
 * moves focus and calls verifyEnteredOtp, which only acts once all six fields are filled; a true
 * result closes the screen. Base-class snackbar and dialog messages are shown in the inline error
 * text instead.
 */
package com.app.pepperfry.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.omnichannel.forms.mobileverification.model.VerifyOtpRequest
import com.app.pepperfry.network.OmnichannelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_mobile_verification.*
import java.util.regex.Pattern
import com.app.pepperfry.base.observeLiveData

class MobileVerificationFragment : KBaseFragment<MobileVerificationVM>() {

    /**
     * Set only from the fragment arguments in onCreate; they stay null/false when no arguments
     * were given.
     */
    private var intendType: String? = null
    private var mobileNumber: String? = null
    private var isEmail = false

    /**
     * Set by the host; called with mobileNumber from the verification result callback whatever
     * value it carries.
     */
    var otpListener: OtpListener? = null

    private val viewModel: MobileVerificationVM by lazy { getBaseViewModel() as MobileVerificationVM }

    /**
     * Lazy, so one instance is both registered in onViewCreated and unregistered in onDestroyView.
     */
    private val listener by lazy { OtpReceiver() }

    interface OtpListener {
        fun onMobileNumber(mobileNumber: String?)
    }

    override fun getViewModelClass() = MobileVerificationVM::class.java

    override fun getLayoutId() = R.layout.fragment_mobile_verification

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return OmnichannelProvider.MobileVerificationHolder.vmFactory.value as ViewModelProvider.Factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments intendType and mobileNumber stay null, so verifyOtp later returns
        // false without a network call.
        if (arguments != null) {
            val args = arguments
            intendType = args?.getString(INTEND_TYPE)
            mobileNumber = args?.getString(MOBILE)
            isEmail = args?.getBoolean(IS_EMAIL) ?: false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(toolbar, R.string.mobile_verification, intArrayOf(R.id.cart, R.id.search))
        showBackButton()
        val controller = BottomNavController.getInstance()
        controller.hideBottomBar()
        controller.hideSearchButton()
        // The resend link starts clickable; showDialog rebuilds it disabled.
        setupResendLink(true)
        if (isEmail) {
            tvHeader.text = getString(R.string.email_otp_header)
        } else {
            // The prompt is shown before the retriever starts; success replaces it with the
            // waiting message and failure shows the prompt again.
            showOtpPrompt()
            // The receiver is registered only for mobile, not email. It is unregistered in
            // onDestroyView.
            context?.also { LocalBroadcastManager.getInstance(it).registerReceiver(listener, IntentFilter("otp_broadcast")) }

            // The retriever callbacks do not carry the code; it arrives through the local
            // broadcast handled by OtpReceiver. The isAdded checks keep getString from running
            // after the fragment is detached.
            val request = SmsRetriever.getClient(edtOne.context)
                    .startSmsRetriever()
            request.addOnSuccessListener {
                if (isAdded) {
                    highlightMobileInHeader(String.format(getString(R.string.waiting_otp_verify), mobileNumber))
                }
            }
            request.addOnFailureListener {
                if (isAdded) {
                    showOtpPrompt()
                }
            }
        }
        // Each field is chained to its neighbours. The first field is its own previous and the
        // last its own next, so deleting in edtOne or typing past edtSix keeps focus where it is.
        linkOtpFields(edtOne, edtOne, edtTwo)
        linkOtpFields(edtOne, edtTwo, edtThree)
        linkOtpFields(edtTwo, edtThree, edtFour)
        linkOtpFields(edtThree, edtFour, edtFive)
        linkOtpFields(edtFour, edtFive, edtSix)
        linkOtpFields(edtFive, edtSix, edtSix)
        edtOne.requestFocus()
        // First send over otpChannel; the emitted value is ignored.
        observeLiveData(viewModel.sendOtp(intendType, mobileNumber, viewModel.otpChannel)) { }
    }

    override fun onDestroyView() {
        context?.also { LocalBroadcastManager.getInstance(it).unregisterReceiver(listener) }
        super.onDestroyView()
    }

    private fun showOtpPrompt() {
        val messageFormat = getString(R.string.please_enter_otp_header)
        val message = String.format(messageFormat, mobileNumber)
        highlightMobileInHeader(message)
    }

    private fun highlightMobileInHeader(message: String) {
        val spannable = SpannableString(message)
        // The colour runs from the start of the mobile number to the end of the message. A null
        // number searches for "", which gives index 0 and colours the whole text.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(tvHeader.context, R.color.colorPrimary_end)),
                message.indexOf(mobileNumber ?: ""), message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHeader.text = spannable
    }

    // Moves focus between the single-digit OTP fields as digits are typed or deleted.
    private fun linkOtpFields(previous: PfEditText, current: PfEditText, next: PfEditText) {
        current.addAfterTextChangedListener { s ->
            tvOTPError.hide()
            if (s.isNotEmpty()) {
                // A second character in one field is split off, for example "47" leaves "4" here
                // and puts "7" in next. This setText fires the listener again with one character.
                if (s.length > 1) {
                    current.setText(s.subSequence(0, 1))
                    next.setText(s.subSequence(1, 2))
                    next.setSelection(1)
                }
                next.isEnabled = true
                next.requestFocus()
                // Disabling the filled field leaves only the focused one editable.
                // verifyEnteredOtp runs on every entry but only acts at six characters.
                current.isEnabled = false
                verifyEnteredOtp()
            } else {
                previous.isEnabled = true
                previous.requestFocus()
                previous.setSelection(previous.getTrimmedText().length)
            }
        }
        // Delete on an already empty field changes no text, so the text listener never fires; this
        // handler moves back instead and consumes the key by returning true.
        current.setOnKeyListener({ _, keyCode, _ ->
            when {
                keyCode == KeyEvent.KEYCODE_DEL && current.getTrimmedText().isEmpty() -> {
                    previous.isEnabled = true
                    previous.requestFocus()
                    previous.setSelection(previous.getTrimmedText().length)
                    true
                }
                else -> false
            }
        })
    }

    /**
     * Duration is ignored; empty messages are dropped.
     */
    override fun showSnackbar(message: String?, duration: Int) {
        if (message.isNotNullOrEmpty()) showOtpError(message)
    }

    override fun showDialog(title: String?, message: String?) {
        if (message.isNotNullOrEmpty()) showOtpError(message)
        // After any dialog message the resend link turns grey and ignores clicks.
        setupResendLink(false)
    }

    private fun showOtpError(message: String?) {
        tvOTPError.text = message
        tvOTPError.show()
    }

    /**
     * isEnable is captured by the span, so the link's state only changes by calling this again.
     */
    private fun setupResendLink(isEnable: Boolean) {
        val resendMessage = getString(R.string.dint_receive_otp_resend)
        val spannable = SpannableString(resendMessage)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (isEnable) {
                    // Resend uses resendChannel. A true result shows the "sent" text through
                    // showSnackbar, so it appears in the error text view.
                    val sendOtpObservable = viewModel.sendOtp(intendType, mobileNumber, viewModel.resendChannel)
                    observeLiveData(sendOtpObservable) { sendState ->
                        handleSentState(sendState)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
                if (isEnable) {
                    ds.color = ContextCompat.getColor(tvResend.context, R.color.colorPrimary_end)
                } else {
                    ds.color = ContextCompat.getColor(tvResend.context, R.color.text_color_secondary)
                }
            }
        }

        // The clickable part starts at the word "Resend" and runs to the end of the string.
        spannable.setSpan(clickableSpan, resendMessage.indexOf("Resend"), resendMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvResend.text = spannable
        tvResend.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colour flash when the link is pressed.
        tvResend.highlightColor = Color.TRANSPARENT
        tvResend.isEnabled = true
    }

    private fun handleSentState(sent: Boolean) {
        if (sent) {
            showSnackbar(getString(R.string.otp_sent_successfully))
        }
    }

    // Verifies the OTP once all six fields are filled.
    private fun verifyEnteredOtp() {
        val one = edtOne.getTrimmedText()
        val two = edtTwo.getTrimmedText()
        val three = edtThree.getTrimmedText()
        val four = edtFour.getTrimmedText()
        val five = edtFive.getTrimmedText()
        val six = edtSix.getTrimmedText()
        val otp = one + two + three + four + five + six
        if (otp.length == 6) {
            // Re-enabled because linkOtpFields disabled it after the last digit, so the user can
            // still delete.
            edtSix.isEnabled = true
            // Six characters that are not all digits show an error instead of a request.
            if (TextUtils.isDigitsOnly(otp)) {
                val verifyResult = verifyOtp(otp)
                observeLiveData(verifyResult) { verifyState ->
                    if (verifyState) {
                        activity?.onBackPressed()
                    }
                    otpListener?.onMobileNumber(mobileNumber)
                }
            } else {
                val errorText = getString(R.string.enter_valid_otp)
                showOtpError(errorText)
            }
        }
    }

    /**
     * The LiveData is returned at once and filled in later. On a failed response or error no value
     * is set, so the observer in verifyEnteredOtp is not called.
     */
    private fun verifyOtp(otp: String): LiveData<Boolean> {
        val verifyResult = MutableLiveData<Boolean>()
        // Missing intendType or mobileNumber answers false straight away, which still notifies
        // otpListener.
        if (intendType.isNullOrEmpty() || mobileNumber.isNullOrEmpty()) {
            verifyResult.value = false
            return verifyResult
        }
        // Loading is cleared in the success callback; the error path goes to handleError.
        viewModel.loadingMutable.showLoading()
        val request = VerifyOtpRequest(intendType.orEmpty(), mobileNumber.orEmpty(), otp)
        val disposable = viewModel.repo.verifyOtp(request)
                .observeOn(viewModel.scheduler.mainThread())
                .subscribeOn(viewModel.scheduler.computation())
                .handleKnownErrorsReturnRemoteResponse()
                .subscribe({ response ->
                    viewModel.setLoading(false)
                    if (response.isSuccess) {
                        verifyResult.value = true
                    } else {
                        viewModel.setError(response.error)
                    }
                }, {
                    viewModel.handleError(it)
                })
        // The subscription is kept in the view model's disposables rather than the fragment's.
        disposable.addTo(viewModel.disposables)
        return verifyResult
    }

    // Fills the OTP fields from the first six-digit code in the received message.
    private fun autofillOtp(otp: String) {
        // A broadcast can arrive after the fragment is detached, when getString and the views
        // cannot be used.
        if (!isAdded) {
            return
        }
        // An empty message only restores the prompt.
        if (otp.isEmpty()) {
            showOtpPrompt()
            return
        }
        // Takes the first run of six consecutive digits: "Code 123456 expires" gives "123456", and
        // "12345678" gives "123456".
        val regex = "\\d{6}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(otp)
        var actualOtp = ""
        if (matcher.find()) {
            actualOtp = otp.substring(matcher.start(), matcher.end())
        }

        if (actualOtp.length == 6) {
            // Each setText fires the field's text listener, which moves focus and tries to verify.
            // Only after edtSix is set are all six filled, so the request is sent then.
            edtOne.setText(actualOtp[0].toString())
            edtTwo.setText(actualOtp[1].toString())
            edtThree.setText(actualOtp[2].toString())
            edtFour.setText(actualOtp[3].toString())
            edtFive.setText(actualOtp[4].toString())
            edtSix.setText(actualOtp[5].toString())
            edtSix.setSelection(edtSix.text?.length ?: 0)
        }
    }

    private inner class OtpReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the "otp_broadcast" action with a non-null "otp_content" extra is passed on.
            if (intent.action != null && intent.action == "otp_broadcast") {
                if (intent.getStringExtra("otp_content") != null) {
                    autofillOtp(intent.getStringExtra("otp_content")!!)
                }
            }
        }
    }

    companion object Factory {
        private const val INTEND_TYPE = "intend"
        private const val MOBILE = "mobile"
        private const val IS_EMAIL = "is_email"

        /**
         * Builds the arguments that onCreate reads back; mobileNumber may be null.
         */
        fun newInstance(intendType: String, mobileNumber: String?, isEmail: Boolean): MobileVerificationFragment {
            val bundle = Bundle()
            bundle.putString(INTEND_TYPE, intendType)
            bundle.putString(MOBILE, mobileNumber)
            bundle.putBoolean(IS_EMAIL, isEmail)
            val fragment = MobileVerificationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
