package com.app.pepperfry.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.RemoteResponseExtensions
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.network.error.MessageException
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationContract
import com.app.pepperfry.omnichannel.forms.mobileverification.model.SendOtpRequest
import io.reactivex.rxkotlin.addTo

/** Sends OTPs to a mobile number; the screen verifies the typed OTP through [repo]. */
class MobileVerificationVM(val repo: MobileVerificationContract.Repository, val scheduler: SchedulerProvider) : BaseViewModel() {

    val otpChannel = "sms"
    val resendChannel = "resend"

    /** True once the server has sent the OTP. */
    fun sendOtp(intendType: String?, mobile: String?, channel: String): LiveData<Boolean> {
        val sent = MutableLiveData<Boolean>()
        repo.sendOtp(SendOtpRequest(intendType, mobile, channel))
                .handleKnownErrorsReturnRemoteResponse()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({ sent.value = it.isSuccess }, { handleError(it) })
                .addTo(disposables)
        return sent
    }

    fun setLoading(loading: Boolean) = loadingMutable.postValue(loading)

    fun setError(error: Throwable?) = errorMutable.postValue(error)
}

val RemoteResponse<*>.isSuccess: Boolean get() = statusCode == 200

/** The reply as an error: by its status, or its message when the status is a success. */
val RemoteResponse<*>.error: Throwable get() = RemoteResponseExtensions.toException(this) ?: MessageException(message)
