/*
 * Runs a multi-step consultation form through a view model. On view creation it finds a
 * requirement id, either from the arguments or from a link's query, then starts observing step
 * data and asks the view model to load the form. Each emitted step rebinds the headings,
 * questions, buttons and error text. Adapter and date picker callbacks send every option, text and
 * date change back to the view model. An upload result hides the form and shows the success panel.
 */
package com.app.pepperfry.bookfreeconsultation.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.AppLogger
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.network.OmnichannelProvider.FormsHolder
import com.app.pepperfry.omnichannel.forms.bookappointment.datepicker.DatePickerDialogFragment
import com.app.pepperfry.consultation.details.StepModel
import com.app.pepperfry.consultation.details.QuestionModel
import com.app.pepperfry.studio.locator.StudioLocatorFragment
import kotlinx.android.synthetic.main.fragment_bfc_details.*
import java.net.URL
import java.util.Date
import com.app.pepperfry.base.observeLiveData

class BfcDetailsFragment : KBaseFragment<BFCDetailsVM>(),
  Validator,
  BfcDetailsAdapter.Listener,
  DatePickerDialogFragment.DatePickerListener {

  override fun getViewModelClass(): Class<BFCDetailsVM> =
    BFCDetailsVM::class.java

  override fun getLayoutId(): Int = R.layout.fragment_bfc_details

  /**
   * The shared factory is cast with as, so a value that is not a ViewModelProvider.Factory throws
   * ClassCastException here.
   */
  override fun getViewModelFactory() =
    FormsHolder.BfcDetailsHolder.vmFactory.value as ViewModelProvider.Factory

  private val viewModel by lazy { getBaseViewModel() as BFCDetailsVM }
  private val adapter by lazy { BfcDetailsAdapter(this) }

  companion object {
    @JvmStatic fun newInstance(bundle: Bundle) = BfcDetailsFragment().apply {
      arguments = bundle
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbarRes(
      toolbar,
      R.string.bespoke,
      intArrayOf(R.id.cart,
      R.id.search)
    )

    showBackButton()

    val bottomNavController = BottomNavController.getInstance()
    bottomNavController.hideBottomBar()
    bottomNavController.hideSearchButton()

    rvBFCDetails.adapter = adapter

    // A "requirementId" argument wins, and the url is read only when it is absent. For example,
    // query "a=1&requirement_id=42" splits into two parameters, and the second gives "42".
    arguments?.let {
      val argRequirementId = it.getString("requirementId")
      if (argRequirementId != null) {
        viewModel.requirementId = argRequirementId
      } else {
        // Opened from a link: take the requirement id from the url query
        val bundle = it.getString("url")
        if (!bundle.isNullOrEmpty()) {
          AppLogger.logMessage(viewModel.tag, "bundle: $bundle")
          // A string that is not a valid URL makes the URL constructor throw
          // MalformedURLException.
          val url = URL(bundle)
          val query: String = url.query ?: ""
          val queryList = query.trim().split("&")
          // The match is by substring, so the first parameter whose text contains the name is
          // taken. If no parameter matches, requirementId is set to null.
          val requirementIdUrl =
            queryList.firstOrNull { query1 -> query1.contains("requirement_id") }

          AppLogger.logMessage(viewModel.tag, "bundle: $requirementIdUrl")
          viewModel.requirementId = requirementIdUrl?.replace("requirement_id=", "")
          AppLogger.logMessage(viewModel.tag, "bundle: ${viewModel.requirementId}")
        }
      }
    }
    // The observer is registered before loadForm, so the first step the view model emits is
    // rendered.
    viewModel.stepLiveData.observeLiveData(this, ::renderForm)
    viewModel.loadForm()
    viewModel.uploadSuccessLiveData.observeLiveData(this, ::uploadSuccess)
  }

  private fun renderForm(data: StepModel) {
    tvSubHeading.text = data.subHeader
    tvHeading.text = data.header
    if (data.showBack) btnSecondary.show() else btnSecondary.hide()
    // The secondary button goes home only while the form is invalid. On a valid form the click
    // does nothing.
    btnSecondary.setOnClickListener {
      if (viewModel.isFormValid().not())
        goHome()
    }
    // A null or empty question list leaves the adapter's previous list in place.
    if (data.questions.isNotNullOrEmpty()) adapter.submitList(data.questions)
    btnPrimary.show()
    btnPrimary.text = data.primaryButton?.label
    // The listener captures this step's primaryButton, so every render rebinds it to the latest
    // step.
    btnPrimary.setOnClickListener {
      viewModel.onPrimaryButtonClicked(data.primaryButton)
    }
    if (data.showStepError) {
      tvError.text = data.errorText
      tvError.show()
    } else tvError.hide()

    // Scroll the form back to the top
    if (data.preventScrollToTop.not())
      nsvBfcDetails.scrollTo(
        0, 0
      )
  }

  override fun onOptionChecked(selectionModel: QuestionModel.SelectionModel) =
    viewModel.selectOption(selectionModel)

  override fun onOptionUnchecked(selectionModel: QuestionModel.SelectionModel) =
    viewModel.deselectOption(selectionModel)

  override fun onRadioOptionSelected(selectionModel: QuestionModel.SelectionModel) =
    viewModel.updateSelection(selectionModel)

  override fun onValueChanged(key: String, text: String) {
    viewModel.setData(Pair(key, text))
  }

  /**
   * The text and row position are stored on the view model before the picker opens. This fragment
   * listens for the picker's result, and onDateSelected passes the chosen date to setDate.
   */
  override fun onFreeTextChanged(position: Int, text: String) {
    viewModel.freeText = text
    viewModel.freeTextPosition = position
    val datePickerFragment = DatePickerDialogFragment.newInstance(365)
    datePickerFragment.listener = this
    navigateTo(datePickerFragment)
  }

  /**
   * A null date is passed on unchanged.
   */
  override fun onDateSelected(date: Date?) {
    viewModel.setDate(date)
  }

  override fun isValid(): Boolean {
    return viewModel.isFormValid()
  }

  private fun uploadSuccess(success: Boolean) {
    llForm.hide()
    // The locate-store button goes home first and then pushes the studio locator with location
    // detection on.
    btnLocateStore.setOnClickListener {
      goHome()
      navigateTo(StudioLocatorFragment.newInstance(detectLocation = true))
    }
    llSuccess.show()
  }

}
