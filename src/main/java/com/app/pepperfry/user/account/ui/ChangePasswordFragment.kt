/*
 * Provides a change-password screen that checks three password fields locally when Done is tapped
 * and sends the change request only if every check passes. Each failed or passed check is posted
 * as a FieldState to the view model's fieldState LiveData. The observer set up below shows that
 * state's text as the error on the matching TextInputLayout, then resets fieldState to null.
 * Errors on the view model's error LiveData show a snackbar and navigate home.
 */
package com.app.pepperfry.user.account.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.user.account2.FieldState
import com.app.pepperfry.user.account2.UserFormField
import com.app.pepperfry.user.account2.viewmodel.UserViewModel
import com.app.pepperfry.user.account2.viewmodel.UserViewModel.UpdateErrorConsumer
import com.app.pepperfry.user.account2.viewmodel.UserViewModel.UpdateSuccessConsumer
import com.app.pepperfry.user.account2.viewmodel.UserViewModelFactory
import com.app.pepperfry.user.request.ChangePasswordRequestModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxkotlin.addTo
import com.app.pepperfry.base.requireView

class ChangePasswordFragment : KBaseFragment<UserViewModel>() {

    override fun getViewModelClass() = UserViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        UserViewModelFactory.provideFactory()

    /**
     * Casts the base fragment's view model on first use, so it must not be read before the base
     * class has created it.
     */
    private val viewModel: UserViewModel by lazy {
        getBaseViewModel() as UserViewModel
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_change_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar is hidden for as long as this screen is shown.
        BottomNavController.getInstance().hideBottomBar()

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar must exist in fragment_change_password, or the !! throws here.
        setupToolbarRes(toolbar!!, R.string.change_password)
        showBackButton()


        requireView().findViewById<PfTextView>(R.id.doneButton)?.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)

            // Values are trimmed before both the length checks and the request, so surrounding
            // spaces never count.
            val s1 = getTrimmedText(requireView().findViewById<PfEditText>(R.id.etNowPassowrd)!!)
            val s2 = getTrimmedText(requireView().findViewById<PfEditText>(R.id.etNewPassword)!!)
            val s3 = getTrimmedText(requireView().findViewById<PfEditText>(R.id.etConfirmPassword)!!)

            var valid = true

            // One state object is reused: each post reports the current field and its error text
            FieldState(UserFormField.PASSWORD).let {
                // Needs more than five characters: "12345" fails with pass_req_min_chars, while
                // "123456" passes and posts the field's default text.
                if (s1.isNotNullOrEmpty() && s1.length > 5) {
                    viewModel.fieldState.setValue(it)
                } else {
                    it.textResId = R.string.pass_req_min_chars
                    valid = false
                    viewModel.fieldState.setValue(it)
                }
                it.field = UserFormField.N_PASSWORD
                // Resets the text to the new field's default so that an error left from the
                // current-password check does not carry over.
                it.textResId = FieldState(UserFormField.N_PASSWORD).textResId
                if (s2.isNotNullOrEmpty() && s2.length > 5) {
                    viewModel.fieldState.setValue(it)
                } else {
                    it.textResId = R.string.pass_req_min_chars
                    valid = false
                    viewModel.fieldState.setValue(it)
                }
                // Runs after the length check and replaces its text: "abc123" for both current and
                // new posts new_password_cannot_be_same on the new-password field.
                if(s1==s2){
                    it.textResId = R.string.new_password_cannot_be_same
                    valid = false
                    viewModel.fieldState.setValue(it)
                }
                it.field = UserFormField.C_PASSWORD
                it.textResId = FieldState(UserFormField.C_PASSWORD).textResId
                if (s3.isNotNullOrEmpty() && s3.length > 5) {
                    viewModel.fieldState.setValue(it)
                } else {
                    it.textResId = R.string.pass_req_min_chars
                    valid = false
                    viewModel.fieldState.setValue(it)
                }
                // A confirm value that differs from the new one overrides any earlier
                // confirm-field text with passwords_do_not_match.
                if (s2 != s3) {
                    it.textResId = R.string.passwords_do_not_match
                    valid = false
                    viewModel.fieldState.setValue(it)
                }
            }

            // Any failed check stops here, so no request is sent.
            if (!valid) return@setOnClickListener

            // Sends the current, new and confirm values on the io scheduler. The result is handed
            // to UpdateSuccessConsumer or UpdateErrorConsumer, and the subscription is added to
            // the view model's disposables.
            viewModel.repo
                .update(ChangePasswordRequestModel(s1, s2, s3))
                .subscribeOn(viewModel.scheduler.io())
                .observeOn(viewModel.scheduler.computation())
                .handleKnownErrorsReturnRemoteResponse()
                .subscribe(UpdateSuccessConsumer(viewModel), UpdateErrorConsumer(viewModel))
                .addTo(viewModel.disposables)

        }

        // Uses the fragment itself as lifecycle owner, whereas the error observer below uses
        // viewLifecycleOwner.
        viewModel.fieldState.observe(this, Observer<FieldState> {
            it?.let {
                when (it.field) {
                    UserFormField.PASSWORD -> {
                        requireView().findViewById<TextInputLayout>(R.id.tilNowPassowrd).let {tl->
                            tl?.error = getString(it.textResId)
                        }
                    }
                    UserFormField.N_PASSWORD -> {
                        requireView().findViewById<TextInputLayout>(R.id.tilNewPassword).let {tl->
                            tl?.error = getString(it.textResId)
                        }
                    }
                    UserFormField.C_PASSWORD -> {
                        requireView().findViewById<TextInputLayout>(R.id.tilConfirmPassword).let {tl->
                            tl?.error = getString(it.textResId)
                        }
                    }
                    else -> {
                    }
                }
                // Resetting to null keeps a state from being shown twice; the null value skips the
                // it?.let block, so this reset does not post again.
                viewModel.fieldState.setValue(null)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            // The base screen shows each error and clears it; the cleared value comes here too.
            if (it == null) return@Observer
            showSnackbar(it?.message)
            // Every non-null error leaves this screen after the snackbar is shown.
            goHome()
        })
    }

    /**
     * Error messages from the base fragment are shown as a snackbar.
     */
    override fun showErrorMessage(error: String?) {
        showSnackbar(error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
