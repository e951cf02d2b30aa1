/*
 * Edits the signed-in user's first name, last name, mobile, gender and about-me text, then submits
 * them as a profile update. The update button validates the three required fields and posts each
 * field's result through the view model's fieldState LiveData, which an observer turns into
 * input-layout errors. If the fields are valid, the update is submitted directly or after OTP
 * verification of a changed mobile number. The update itself is a delayed Rx call whose result
 * goes back to the view model. The view model's message LiveData shows a snackbar and returns
 * home.
 */
package com.app.pepperfry.user.account.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.util.InputValidator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.otp.MobileVerificationFragment
import com.app.pepperfry.user.account2.FieldState
import com.app.pepperfry.user.account2.UserFormField
import com.app.pepperfry.user.account2.viewmodel.UserViewModel
import com.app.pepperfry.user.account2.viewmodel.UserViewModelFactory
import com.app.pepperfry.user.request.UpdateProfileRequestModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxkotlin.addTo
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class EditAccountFragment : KBaseFragment<UserViewModel>(), MobileVerificationFragment.OtpListener {
    override fun getViewModelClass(): Class<UserViewModel> =
        UserViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return UserViewModelFactory.getInstance()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_edit_account

    /**
     * Cast lazily so the base class's vm is only read on first use, after the base fragment has
     * set it up.
     */
    private val viewModel: UserViewModel by lazy { vm as UserViewModel }
    private val screenTag: String = "EditAccountFragment"
    /**
     * Created during fragment construction, so its runnables run on that thread's looper.
     * onDestroyView clears it.
     */
    private val updateHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar is hidden for the whole screen.
        BottomNavController.getInstance().hideBottomBar()
        setupToolbarRes(
            requireView().findViewById<Toolbar>(R.id.toolbar)!!,
            R.string.edit_account
        )

        showBackButton()
        requireView().findViewById<PfTextView>(R.id.updateBtn)?.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            val fName = requireView().findViewById<PfEditText>(R.id.etFirstName)?.getTrimmedText()
            val lName = requireView().findViewById<PfEditText>(R.id.etLastName)?.getTrimmedText()
            val mobile = requireView().findViewById<PfEditText>(R.id.etMobile)?.getTrimmedText()
            // One FieldState object is reused for all three fields. Each assignment to fieldState
            // is delivered to the observer at that moment, so the value must be set before the
            // object is changed for the next field.
            val fieldState = FieldState(UserFormField.F_NAME)
            var hasErrors = false
            // The first name needs at least two letters, spaces or hyphens. For example "Al"
            // passes and "A" or "Al1" fails.
            if (fName.isNotNullOrEmpty() && InputValidator.matchesPattern("^[a-zA-Z\\s\\-]{2,}+$", fName)) {
                fieldState.textResId = R.string.clear_text
            } else {
                fieldState.textResId = R.string.enter_valid_first_name
                hasErrors = true
            }
            // Set on every click, including a passing field, so a valid field gets the clear_text
            // message in place of any earlier error.
            viewModel.fieldState.value = fieldState

            fieldState.field = UserFormField.L_NAME
            // The last name rule allows a single character, unlike the first name's minimum of
            // two.
            if (lName.isNotNullOrEmpty() && InputValidator.matchesPattern("^[a-zA-Z\\s\\-]{1,}+$", lName)) {
                fieldState.textResId = R.string.clear_text
            } else {
                fieldState.textResId = R.string.enter_valid_last_name
                hasErrors = true
            }
            viewModel.fieldState.value = fieldState

            fieldState.field = UserFormField.MOBILE
            // Exactly ten digits with the first in 5–9. "9876543210" passes, while "1234567890" or
            // an 11-digit value fails.
            if (mobile.isNotNullOrEmpty() && InputValidator.matchesPattern("^[5-9][0-9]{9}$", mobile)) {
                fieldState.textResId = R.string.clear_text
            } else {
                fieldState.textResId = R.string.enter_valid_mobile
                hasErrors = true
            }
            viewModel.fieldState.value = fieldState

            // All three fields are checked before this return, so every invalid field shows its
            // error at once.
            if (hasErrors) return@setOnClickListener

            val profile = viewModel.currentUser()
            val profileMobile = requireView().findViewById<PfEditText>(R.id.etMobile)
            val enteredMobile = profileMobile?.getTrimmedText()
            val oldMobile = profile?.mobile
            // A changed mobile number has to be verified by OTP while the session is valid
            if (enteredMobile == oldMobile || !PfApplication.getInstance().sessionStore.sessionValid) {
                scheduleProfileUpdate()
            } else {
                // The entered mobile is passed on so the OTP screen verifies the new number, not
                // the stored one.
                showUpdateProfileDialog(requireView().findViewById<PfEditText>(R.id.etMobile)?.getTrimmedText())
            }
        }

        // Every message emission, success or error text alike, shows a snackbar and leaves this
        // screen.
        observeLiveData(viewLifecycleOwner, viewModel.message) { message: String? ->
            showSnackbar(message)
            goHome()
        }

        // Maps each field to its input layout's error. Any other field is shown as a snackbar.
        observeLiveData(viewLifecycleOwner, viewModel.fieldState) { fieldState: FieldState? ->
            if (fieldState != null) {
                when (fieldState.field) {
                    UserFormField.F_NAME -> requireView().findViewById<TextInputLayout>(
                        R.id.tilFirstName
                    )?.error = getString(fieldState.textResId)
                    UserFormField.L_NAME -> requireView().findViewById<TextInputLayout>(
                        R.id.tilLastName
                    )?.error = getString(fieldState.textResId)
                    UserFormField.MOBILE -> requireView().findViewById<TextInputLayout>(R.id.tilMobile)?.error =
                        getString(fieldState.textResId)
                    else -> {
                        // The snackbar only appears when the resolved string has text.
                        if (getString(fieldState.textResId).isNotNullOrEmpty()) {
                            showSnackbarRes(fieldState.textResId)
                        }
                    }
                }
                // Clearing the value consumes the event. The null that this posts is ignored by
                // the null check above.
                viewModel.fieldState.value = null
            }
        }
        requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.setDropDownBackgroundResource(R.color.white)
        val genderAdapter: ArrayAdapter<CharSequence?> = ArrayAdapter.createFromResource(
            requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.context!!,
            R.array.edit_account_gender,
            R.layout.item_spinner
        )

        // Layout for the dropdownlist
        genderAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.setAdapter(genderAdapter)

        // Prefills the form only when a user is stored. With none, every field stays empty.
        val currentUser = viewModel.currentUser()
        if (currentUser != null) {
            requireView().findViewById<PfEditText>(R.id.etFirstName).setText(currentUser.firstName)
            requireView().findViewById<PfEditText>(R.id.etLastName).setText(currentUser.lastName)
            requireView().findViewById<PfEditText>(R.id.etMobile).setText(currentUser.mobile)
            requireView().findViewById<PfEditText>(R.id.etAboutMe).setText(currentUser.aboutMe)
            // Stored gender codes are single lower-case letters. An unknown code leaves the
            // spinner blank.
            when (currentUser.gender) {
                "m" -> requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.setText(getString(
                    R.string.male
                ))
                "f" -> requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.setText(
                    getString(R.string.female))
                "t" -> requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.setText(getString(
                    R.string.transgender
                ))
                else -> {
                }
            }
        }
    }

    /**
     * The number from the OTP flow is not used. The update reads the mobile field again when it
     * runs.
     */
    override fun onMobileNumber(mobileNumber: String?) {
        scheduleProfileUpdate()
    }

    /**
     * Reads every field when the delayed runnable runs, not when it is scheduled, so it sends
     * whatever the views hold after the 200 ms delay.
     */
    private fun scheduleProfileUpdate() {
        updateHandler.postDelayed({
            val fName = requireView().findViewById<PfEditText>(R.id.etFirstName)?.getTrimmedText()
            val lName = requireView().findViewById<PfEditText>(R.id.etLastName)?.getTrimmedText()
            val mobile = requireView().findViewById<PfEditText>(R.id.etMobile)?.getTrimmedText()
            // Gender is sent as the lower-cased first character of the spinner text. For example
            // "Female" becomes "f", matching the codes read in onViewCreated. An empty spinner
            // gives null.
            val gender = requireView().findViewById<MaterialSpinner>(R.id.spnGender)?.getTrimmedText()
            val aboutMe = requireView().findViewById<PfEditText>(
                R.id.etAboutMe
            )?.getTrimmedText()
            // Loading is turned on here. Turning it off is left to the view model's result and
            // error handlers.
            showLoading(viewModel.loadingMutable)
            val requestModel = UpdateProfileRequestModel(
                fName,
                lName,
                mobile,
                gender?.firstOrNull()?.toString()?.toLowerCase(),
                aboutMe
            )
            // The request runs on the io scheduler. The map and both subscribe handlers run on the
            // computation scheduler.
            viewModel.repo.updateUser(requestModel)
                .subscribeOn(viewModel.scheduler.io())
                .observeOn(viewModel.scheduler.computation())
                .handleKnownErrorsReturnRemoteResponse()
                .map {
                    // The local user copy is only updated when the server reports success. The
                    // response is passed on in both cases.
                    if (it.isSuccess) {
                        viewModel.updateUser(requestModel)
                    }
                    it
                }.subscribe(
                    viewModel::onLatestUserProfileReceived,
                    viewModel::handleError
                ).addTo(viewModel.disposables)

        }, 200)
    }

    override fun showErrorMessage(message: String?) {
        showSnackbar(message)
    }

    private fun showUpdateProfileDialog(enteredMobile: String?) {
        val d =
            MobileVerificationFragment.Factory.newInstance("update_profile", enteredMobile, true)
        d.otpListener = this
        navigateTo(d)
    }

    override fun onDestroyView() {
        // Removes a pending update runnable so it cannot call requireView after the view is gone.
        updateHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
