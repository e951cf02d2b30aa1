package com.app.pepperfry.user.account2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.RemoteResponseExtensions
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.network.error.MessageException
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.user.account.address.MyAccountModel
import com.app.pepperfry.user.account2.FieldState
import com.app.pepperfry.user.account2.UserApi
import com.app.pepperfry.user.account2.UserModel
import com.app.pepperfry.user.request.ForgotPasswordRequestModel
import com.app.pepperfry.user.request.ResetPasswordRequestModel
import com.app.pepperfry.user.request.SignInRequestModel
import com.app.pepperfry.user.request.SignUpRequestModel
import com.app.pepperfry.user.request.SocialSignInRequestModel
import com.app.pepperfry.user.request.UpdateProfileRequestModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

/**
 * The account screens' view model: sign in (email or social), register, forgot and reset
 * password, profile and password updates, logout. A signed-in user is saved and posted to
 * [loggedIn]; server messages go to [message]; failures go to the base error channel.
 */
class UserViewModel(val repo: UserApi, val scheduler: SchedulerProvider) : BaseViewModel() {

    /** The form field whose error text changed; null once the screen has shown it. */
    val fieldState = MutableLiveData<FieldState>()

    val message = MutableLiveData<String>()

    val loggedIn = MutableLiveData<UserModel>()

    /** Set once a logout has forgotten the user. */
    val loggedOut = MutableLiveData<Boolean>()

    /** The signed-in customer's account menu. */
    val account = MutableLiveData<MyAccountModel>()

    fun currentUser(): UserModel? = BaseViewModel.currentUser

    fun signIn(email: String, password: String) = logIn(repo.signIn(SignInRequestModel(email, password)))

    fun socialSignIn(request: SocialSignInRequestModel) = logIn(repo.socialSignIn(request))

    fun signUp(request: SignUpRequestModel) = logIn(repo.signUp(request))

    fun forgotPassword(email: String) = send(repo.forgotPassword(ForgotPasswordRequestModel(email)))

    fun resetPassword(code: String, password: String) =
        send(repo.resetPassword(ResetPasswordRequestModel(code, password)))

    /** Tells the server, then forgets the user here whatever it answers. */
    fun logout() {
        repo.logout()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({ forgetUser() }, { forgetUser() })
            .addTo(disposables)
    }

    private fun forgetUser() {
        PfApplication.clearSession()
        PrefUtils.clearUserPrefs()
        loggedOut.value = true
    }

    fun loadAccount() {
        loadingMutable.showLoading()
        RemoteResponseExtensions.handleKnownErrors(repo.account().subscribeOn(scheduler.io()))
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.hideLoading()
                account.value = it
            }, ::handleError)
            .addTo(disposables)
    }

    private fun logIn(call: Observable<RemoteResponse<UserModel>>) {
        loadingMutable.showLoading()
        RemoteResponseExtensions.handleKnownErrors(call.subscribeOn(scheduler.io()))
            .observeOn(scheduler.mainThread())
            .subscribe({ user ->
                loadingMutable.hideLoading()
                PfApplication.saveUser(user)
                loggedIn.value = user
            }, ::handleError)
            .addTo(disposables)
    }

    private fun send(call: Observable<RemoteResponse<Any>>) {
        loadingMutable.showLoading()
        RemoteResponseExtensions.handleKnownErrorsReturnRemoteResponse(call.subscribeOn(scheduler.io()))
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.hideLoading()
                message.value = it.message
            }, ::handleError)
            .addTo(disposables)
    }

    /** Keeps the saved user in step with a profile update the server accepted. */
    fun updateUser(request: UpdateProfileRequestModel) {
        val user = currentUser() ?: return
        user.firstName = request.firstName
        user.lastName = request.lastName
        user.mobile = request.mobile
        user.gender = request.gender
        user.aboutMe = request.aboutMe
        PfApplication.saveUser(user)
    }

    fun onLatestUserProfileReceived(response: RemoteResponse<UserModel>) {
        loadingMutable.postValue(false)
        message.postValue(response.message)
    }

    /** A password change the server accepted: its message is shown like any other message. */
    class UpdateSuccessConsumer(private val vm: UserViewModel) : Consumer<RemoteResponse<*>> {
        override fun accept(response: RemoteResponse<*>) {
            vm.loadingMutable.postValue(false)
            vm.errorMutable.postValue(MessageException(response.message))
        }
    }

    class UpdateErrorConsumer(private val vm: UserViewModel) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            vm.loadingMutable.postValue(false)
            vm.errorMutable.postValue(error)
        }
    }
}
