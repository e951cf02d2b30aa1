/*
 * Collects a name, email address and mobile number as the first step of a query form, and checks
 * each through the view model when Next is tapped. Only when all three pass are the trimmed values
 * and the launch argument stored with setQueryModel and the reason screen pushed. The view model
 * comes from the QueryVms holder, so its queryModel is what fills the fields on view creation and
 * again on every resume. The holder is reset when this fragment is destroyed.
 */
package com.app.pepperfry.writetous.query

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.underlineOnFocus
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.viewmodel2.ViewModels.QueryVms
import com.google.android.material.textfield.TextInputLayout
import com.app.pepperfry.base.requireView

class WriteToUsStep1Fragment : KBaseFragment<WtuQueryViewModel>(),
  View.OnClickListener {

  private val viewModelClass = WtuQueryViewModel::class.java
  override fun getViewModelClass() = viewModelClass

  override fun getViewModelFactory(): ViewModelProvider.Factory {
    return QueryVms.getQueryVmf()
  }

  override fun createViewModel(): BaseViewModel {
    return QueryVms.getKbaseVm()
  }

  // The base fragment holds the view model built from the factory above
  private val viewModel: WtuQueryViewModel by lazy {
    getBaseViewModel() as WtuQueryViewModel
  }

  /**
   * Stays null when the fragment was created without arguments, and is passed to setQueryModel as
   * is.
   */
  private var sourceParam: String? = null
  override fun getLayoutId() = R.layout.fragment_writetous_step1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      sourceParam = it.getString(ARG_SOURCE)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
    // The `!!` makes a layout without a toolbar fail at once rather than silently.
    setupToolbarRes(toolbar!!, R.string.new_query_title)
    showBackButton()
    // The bottom bar stays hidden while this form is shown.
    BottomNavController.getInstance().hideBottomBar()

    requireView().findViewById<PfEditText>(R.id.edtName).let {
      // Links each field to its TextInputLayout so the error text set in onClick shows under the
      // field.
      it!!.linkErrorView(requireView().findViewById(R.id.tilName)!!)
      underlineOnFocus(it!!)
    }

    requireView().findViewById<PfEditText>(R.id.edtEmailAddress).let {
      it!!.linkErrorView(requireView().findViewById(R.id.tilEmailAddress)!!)
      underlineOnFocus(it!!)
    }

    requireView().findViewById<PfEditText>(R.id.edtMobileNumber).let {
      it!!.linkErrorView(requireView().findViewById(R.id.tilMobileNumber)!!)
      underlineOnFocus(it!!)
    }

    requireView().findViewById<PfButton>(R.id.btnNext)?.setOnClickListener(this)
    populateFields()
  }

  override fun onClick(v: View?) {
    // A null view returns early, so no validation runs.
    when (v?.id ?: return) {
      R.id.btnNext -> {
        KeyboardUtils.hideKeyboard(activity)

        // Each check is computed into its own value before the combined test below. A form with
        // both a bad name and a bad email therefore shows both errors at once instead of stopping
        // at the first.
        val nameCheck = requireView().findViewById<PfEditText>(R.id.edtName)?.getTrimmedText().run {
          if (!viewModel.isValidName(this)) {
            requireView().findViewById<TextInputLayout>(R.id.tilName)?.error = getString(R.string.error_name)
            false
          } else {
            // The empty string replaces any earlier error once the field passes.
            requireView().findViewById<TextInputLayout>(R.id.tilName)?.error = ""
            true
          }
        }

        val emailCheck = requireView().findViewById<PfEditText>(R.id.edtEmailAddress)?.getTrimmedText().run {
          if (!viewModel.isValidEmail(this)) {
            requireView().findViewById<TextInputLayout>(R.id.tilEmailAddress)?.error = getString(R.string.error_email)
            false
          } else {
            requireView().findViewById<TextInputLayout>(R.id.tilEmailAddress)?.error = ""
           true
          }
        }

        val phoneCheck = requireView().findViewById<PfEditText>(R.id.edtMobileNumber)?.getTrimmedText().run {
          if (!viewModel.isValidMobile(this)) {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber)?.error = getString(R.string.error_mobile)
          false
          } else {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber)?.error = ""
            true
          }
        }

        if (nameCheck && emailCheck && phoneCheck) {
          viewModel.run {
            // The text is read again from the views rather than reused from the checks above. It
            // is the same trimmed value, since nothing runs in between.
            val userName = requireView().findViewById<PfEditText>(R.id.edtName)?.getTrimmedText()
            val userEmail = requireView().findViewById<PfEditText>(R.id.edtEmailAddress)?.getTrimmedText()
            val userPhone = requireView().findViewById<PfEditText>(R.id.edtMobileNumber)?.getTrimmedText()
            setQueryModel(userName, userEmail, userPhone, sourceParam)

            Navigator.getInstance().addFragment(
              WtuReasonFragment(), true
            )
          }
        }
      }
    }
  }

  /**
   * Values saved by setQueryModel are written back into the fields, so returning from the reason
   * screen shows what was entered.
   */
  private fun populateFields() {
    viewModel.queryModel.run {
      requireView().findViewById<PfEditText>(R.id.edtName)?.setText(userName)
      requireView().findViewById<PfEditText>(R.id.edtEmailAddress)?.setText(userEmail)
      requireView().findViewById<PfEditText>(R.id.edtMobileNumber)?.setText(userPhone)
    }
  }

  override fun onResume() {
    super.onResume()
    // When the view model asks for it, the whole flow is left for the root screen and the fields
    // are not refilled.
    if (viewModel.shouldPopToRoot) {
      Navigator.getInstance().popToRoot()
    } else {
      populateFields()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the QueryVms holder, so a later new query starts from a fresh view model rather than
    // the old queryModel.
    QueryVms.reset()
  }

  companion object {
    private const val ARG_SOURCE = "grvp"

    @JvmStatic
    fun newInstance(grvp: String?) = WriteToUsStep1Fragment().apply {
      arguments = Bundle().apply { putString(ARG_SOURCE, grvp) }
    }
  }

}
