/*
 * A Retrofit service sends and verifies OTPs. A repository forwards to it unchanged, and a factory
 * builds MobileVerificationVM on that repository and a scheduler.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.mobileverification.model.SendOtpRequest
import com.app.pepperfry.omnichannel.forms.mobileverification.model.VerifyOtpRequest
import com.app.pepperfry.otp.MobileVerificationVM
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls POST their request as the JSON body, to paths relative to the Retrofit base URL, and
 * emit the server's reply wrapped in a RemoteResponse.
 */
interface MobileVerificationApi {
    @POST("otp/send")
    fun sendOtp(@Body request: SendOtpRequest): Observable<RemoteResponse<Any>>

    @POST("otp/verify")
    fun verifyOtp(@Body request: VerifyOtpRequest): Observable<RemoteResponse<Any>>
}

interface MobileVerificationContract {
    interface Repository {
        fun sendOtp(request: SendOtpRequest): Observable<RemoteResponse<Any>>
        fun verifyOtp(request: VerifyOtpRequest): Observable<RemoteResponse<Any>>
    }
}

/**
 * Adds no caching or error handling; errors reach the view model just as Retrofit emits them.
 */
class MobileVerificationRepoImpl(private val api: MobileVerificationApi) : MobileVerificationContract.Repository {
    override fun sendOtp(request: SendOtpRequest) = api.sendOtp(request)
    override fun verifyOtp(request: VerifyOtpRequest) = api.verifyOtp(request)
}

class MobileVerificationVMF(private val repo: MobileVerificationContract.Repository,
                            private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts MobileVerificationVM or any of its supertypes; any other class
        // throws.
        if (modelClass.isAssignableFrom(MobileVerificationVM::class.java)) return MobileVerificationVM(repo, scheduler) as T
        throw IllegalArgumentException("Unknown view model class: $modelClass")
    }
}
