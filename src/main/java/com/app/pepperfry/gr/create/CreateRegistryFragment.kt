/*
 * Runs the first step of creating or editing a gift registry. It collects the event type, title,
 * description, event date, end date and an optional image. Text listeners copy each typed value
 * into the model returned by `registryViewModel.buildModel()`, and `fillFormFromModel` copies the
 * model back into the views on resume and after a date is picked. Save validates every field and
 * then opens the members step. The submit result, the image picker callbacks and the validation
 * dialog all end the flow through `CreateVmHolder.clear()` and navigation back to the root.
 */
package com.app.pepperfry.gr.create

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.ActionDialogFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.loadImageFile
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.handler.ResultForwarder
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.DateUtils
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.viewmodel.GrViewModels.CreateVmHolder
import com.app.pepperfry.giftregistry.error.FieldValidationException
import com.app.pepperfry.giftregistry.model.CreateGiftRegistryModel
import com.app.pepperfry.giftregistry.profile.ProfileIntentFactory
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.search.fragment.ImageSearchFragment
import com.app.pepperfry.user.account.data.FileUploadView
import kotlinx.android.synthetic.main.fragment_create_gr.*
import java.io.File
import com.app.pepperfry.base.observeLiveData

/**
 * Implements several listener interfaces, so the date picker, the image picker, the result
 * forwarder and the action dialog all call back into this one instance.
 */
internal class CreateRegistryFragment :
    KBaseFragment<CreateGrViewModel>(),
    View.OnClickListener,
    View.OnFocusChangeListener,
    ResultForwarder.ResultListener,
    Validator,
    DatePickerFragment.Listener,
    ActionDialogFragment.Listener,
    FileUploadView<File> {

  /**
   * Created in `onViewCreated` and handed to `ImageSearchFragment`; results sent through it come
   * back in `onResult`.
   */
  private var contentObserver: ResultForwarder? = null

  /**
   * Lazy, so the cast of `vm` happens on first use, after the base fragment has created the view
   * model. If `vm` is of another type, the cast throws.
   */
  private val registryViewModel by lazy { vm as CreateGrViewModel }
  /**
   * Set from the fragment arguments in `onCreate`; it stays null when creating a new registry.
   */
  private var editModel: CreateGiftRegistryModel? = null

  /**
   * Holds the event type name, so that `renderData` can put it back into the dropdown once the
   * occasion list has loaded.
   */
  private var pendingEventName: String? = ""

  override fun getLayoutId() = R.layout.fragment_create_gr
  override fun getViewModelClass() = CreateGrViewModel::class.java
  override fun getViewModelFactory() = CreateVmHolder.createVmFactory

  /**
   * Returns the view model kept in `CreateVmHolder`, so the form state outlives this fragment
   * until `CreateVmHolder.clear()` is called.
   */
  override fun createViewModel(): BaseViewModel {
    return CreateVmHolder.kBaseVm
  }

  /**
   * `newInstance` always puts the `edit_reg` key, and its value may be null.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      editModel = it.getParcelable<CreateGiftRegistryModel>("edit_reg")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbarRes(toolbar, R.string.create_registry, intArrayOf(R.id.cart, R.id.search))
    showBackButton()

    BottomNavController.getInstance().hideBottomBar()

    // Edit mode: the edit model is handed to the view model before any listener calls
    // `buildModel()`.
    editModel?.let {
      registryViewModel.editModel = it
      pendingEventName = it.eventTypeName
      setToolbarTitle(getString(R.string.edit_registry))
    }

    val occasionsLd = registryViewModel.getOccasionData()
    observeLiveData(occasionsLd, ::renderData)
    // `Handler()` is bound to the looper of the calling thread, which is the main thread in a
    // lifecycle callback.
    contentObserver = ResultForwarder(Handler()).apply {
      setListener(this@CreateRegistryFragment)
    }
    btnSaveNext.setOnClickListener(this)

    edtEventDate.setOnClickListener(this)
    edtEndDate.setOnClickListener(this)
    btnUploadImg.setOnClickListener(this)
    image_cross.setOnClickListener(this)
    spnEvents.setDropDownBackgroundResource(R.color.white)
    spnEvents.setDropDownBackgroundDrawable(
        ContextCompat.getDrawable(spnEvents.context, R.drawable.border_black_thick)
    )
    // Each listener clears the field's error and writes the new text into the model at once.
    // Because of this, setting text from the model in `fillFormFromModel` also writes the trimmed
    // text back.
    spnEvents.addAfterTextChangedListener {
      tilEventType.isErrorEnabled = false
      registryViewModel.buildModel().eventTypeName = spnEvents.text.toString()
    }

    edtTitle.addAfterTextChangedListener {
      tilTitle.isErrorEnabled = false
      registryViewModel.buildModel().eventTitle = edtTitle.getTrimmedText()
    }

    edtDescription.addAfterTextChangedListener {
      tilDescription.isErrorEnabled = false
      registryViewModel.buildModel().eventDescription = edtDescription.getTrimmedText()
    }

    // The date listeners only clear errors; the date values are not written into the model here.
    edtEventDate.addAfterTextChangedListener {
      tilEventDate.isErrorEnabled = false
    }

    edtEndDate.addAfterTextChangedListener {
      tilEndDate.isErrorEnabled = false
    }
    // With a focus listener as well, a picker can open when the field gains focus as well as on a
    // click.
    edtEventDate.onFocusChangeListener = this
    edtEndDate.onFocusChangeListener = this
    observeLiveData(registryViewModel.getSubmitResult(), ::handleSubmitGR)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btnSaveNext -> {
        KeyboardUtils.hideKeyboard(activity)
        // Every check runs without stopping early, so all invalid fields show their errors in one
        // pass.
        var allValid = true
        if (!registryViewModel.isEventTypeValid(spnEvents.text.toString())) {
          tilEventType.isErrorEnabled = true
          tilEventType.error = getString(R.string.required)
          allValid = false
        }

        // An empty title gets the required message. A non-empty title that `isTitleValid` rejects
        // gets the invalid-title message instead.
        if (!isNotNullOrEmpty(edtTitle.getTrimmedText())) {
          tilTitle.isErrorEnabled = true
          tilTitle.error = getString(R.string.required)
          allValid = false
        } else if (!registryViewModel.isTitleValid(edtTitle.getTrimmedText())) {
          tilTitle.isErrorEnabled = true
          tilTitle.error = getString(R.string.error_valid_title)
          allValid = false
        }

        // The date checks read the text in the fields, not the values stored in the model.
        if (!registryViewModel.isEventDateValid(edtEventDate.getTrimmedText())) {
          tilEventDate.isErrorEnabled = true
          tilEventDate.error = getString(R.string.required)
          allValid = false
        }

        if (!registryViewModel.isEndDateValid(edtEndDate.getTrimmedText())) {
          tilEndDate.isErrorEnabled = true
          tilEndDate.error = getString(R.string.required)
          allValid = false
        }

        if (allValid) {
          registryViewModel.buildModel().apply {

            // The event type id comes from the first occasion whose name equals the dropdown text.
            // If the text matches no occasion, `eventTypeId` becomes null.
            val evt =
              registryViewModel.occasions.firstOrNull { it.name == spnEvents.text.toString() }

            eventTypeId = evt?.id
            eventTypeName = spnEvents.text.toString()
            eventTitle = edtTitle.getTrimmedText()
            eventDescription = edtDescription.getTrimmedText()
            // The label is built as "Event Details | <event type text> | <end date text>".
            AnalyticsTracker.trackGiftRegistry(
                "Create Registry Form",
                "Event Details | " +
                    spnEvents.text.toString() +
                    " | " +
                    edtEndDate.getTrimmedText(),
                "Create Registry - Step 1"
            )
            Navigator.getInstance().addFragment(CreateGrMembersFragment(), true)
          }
        }
      }

      R.id.btnUploadImg -> {
        // The picker receives both the forwarder and this fragment as its file uploader, so a
        // picked image can arrive through `onResult` or through `onFileAdded`.
        val f = ImageSearchFragment.newInstance(contentObserver, true)
        f.setFileUploader(this)
        Navigator.getInstance().addFragment(f, true)
      }
      // Clears both `image` and `imageUrl`, so that `fillFormFromModel` leaves the upload button
      // showing on the next resume.
      R.id.image_cross -> {
        btnUploadImg.show()
        tvUploadImg.show()
        imgContainer.hide()
        registryViewModel.buildModel().apply {
          image = null
          imageUrl = null
        }
      }

      R.id.edtEventDate -> {
        val picker = DatePickerFragment.newInstance(getString(R.string.select_event_date), "", true)
        picker.listener = this
        Navigator.getInstance().addFragment(picker, true)
      }

      R.id.edtEndDate -> {
        val picker = DatePickerFragment.newInstance(
            getString(R.string.select_end_date),
            getString(R.string.select_end_date_note), false
        )
        picker.listener = this
        Navigator.getInstance().addFragment(picker, true)
      }
    }
  }

  /**
   * Only request code 123 is handled. The path is read from the `file` key, and `!!` throws if
   * `data` or the path is null.
   */
  override fun onResult(requestCode: Int, data: Bundle?) {
    when (requestCode) {
      123 -> {
        val inputPath = data?.getString("file")
        onFileAdded(File(inputPath!!))
      }
    }
  }

  /**
   * The preview and the model update run 500 ms after the call, on the thread the Handler was
   * created on.
   */
  override fun onFileAdded(file: File) {
    Handler().postDelayed({

      loadImageFile(image_iv, file)
      btnUploadImg.hide()
      tvUploadImg.hide()
      imgContainer.show()
      registryViewModel.buildModel()
          .apply {
            image = file
          }
    }, 500L)
  }

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    // Only gaining focus opens a picker. Any view other than the two date fields leaves `title`
    // empty and returns early.
    if (!hasFocus) return
    var fragment: Fragment? = null
    var title = ""
    var subTitle = ""
    var showDays = false
    when (view?.id) {

      R.id.edtEventDate -> {
        title = getString(R.string.select_event_date)
        showDays = true
      }
      R.id.edtEndDate -> {
        title = getString(R.string.select_end_date)
        subTitle = getString(R.string.select_end_date_note)
      }
    }

    if (!isNotNullOrEmpty(title)) return

    // The listener is assigned after the fragment is added, so the picker reports back to this
    // fragment through `onDateSelected`.
    fragment = DatePickerFragment.newInstance(title, subTitle, showDays)
    Navigator.getInstance().addFragment(fragment, true)
        .apply {
          (fragment!! as DatePickerFragment).listener = this@CreateRegistryFragment
        }
  }

  /**
   * Refills the form when the user comes back from the pickers or from the members step.
   */
  override fun onResume() {
    super.onResume()
    fillFormFromModel()
  }

  /**
   * Dates are stored as yyyy-MM-dd and shown as dd-MM-yyyy. A local image file takes precedence;
   * `imageUrl` is used only when `image` is null.
   */
  private fun fillFormFromModel() {
    registryViewModel.buildModel().let {

      it.eventTypeName?.let {
        spnEvents.setText(it)
      }

      it.eventTitle?.let {
        edtTitle.setText(it)
      }

      it.eventDescription?.let {
        edtDescription.setText(it)
      }

      it.eventDate?.let {
        edtEventDate.setText(DateUtils.convertDateFormat("yyyy-MM-dd", "dd-MM-yyyy", it))
      }

      it.expiryDate?.let {
        edtEndDate.setText(DateUtils.convertDateFormat("yyyy-MM-dd", "dd-MM-yyyy", it))
      }

      it.image?.let {
        loadImageFile(image_iv, it)
        btnUploadImg.hide()
        tvUploadImg.hide()
        imgContainer.show()
      } ?: it.imageUrl?.let {
        loadImage(image_iv, it, false)
        btnUploadImg.hide()
        tvUploadImg.hide()
        imgContainer.show()
      }
    }
  }

  /**
   * Only re-reads the model after 100 ms, so the date fields show whatever the model holds at that
   * moment.
   */
  override fun onDateSelected() {
    Handler().postDelayed({
      fillFormFromModel()
    }, 100L)
  }

  /**
   * On every call, clears the shared holder and returns false.
   */
  override fun isValid() = run {
    CreateVmHolder.clear()
    false
  }

  /**
   * A `FieldValidationException` shows a dialog with request code 12221, using the exception's
   * field and reason. Any other error goes to the base handling.
   */
  override fun handleError(error: Throwable?) {
    if (error is FieldValidationException) {
      val d = ActionDialogFragment.Factory.newInstance(
          12221, error.field, error.reason, 0, R.string.ok
      )
      d.listener = this
      d.show(childFragmentManager, "CREATE_VERIFICATION")
      return
    }
    super.handleError(error)
  }

  override fun onPrimaryClick(mode: Int, dialog: ActionDialogFragment) = ActionDialogFragment.Listener.Defaults.onPrimaryClick(dialog)

  override fun onSecondaryClick(dialog: ActionDialogFragment) = ActionDialogFragment.Listener.Defaults.onSecondaryClick(dialog)

  /**
   * Dismissing the validation dialog discards the shared form state and returns to the root
   * screen.
   */
  override fun onDismissed() {
    CreateVmHolder.clear()
    Navigator.getInstance().popToRoot()
  }

  /**
   * On a true event the holder is cleared first. With no create response the flow returns to the
   * root; otherwise it returns to the root and opens the profile with the response's url.
   */
  private fun handleSubmitGR(event: Boolean) {
    if (event) {
      CreateVmHolder.clear()
      if (registryViewModel.getCreateResponse() == null) {
        Navigator.getInstance().popToRoot()
        return
      }
      Navigator.getInstance().popToRoot()
          .addFragment(
              ProfileIntentFactory.newInstance(
                  registryViewModel.getCreateResponse()?.url, "Create Registry",
                  registryViewModel.getCreateResponse()
              ), true
          )
    }
  }

  /**
   * Re-applies `pendingEventName` after the adapter is set, so in edit mode the saved type shows
   * once the list arrives.
   */
  private fun renderData(data: List<String>) {
    val adapter =
      ArrayAdapter<String>(spnEvents.context, R.layout.item_gr_spinner_dropdown, data)
    spnEvents.setAdapter(adapter)

    if (isNotNullOrEmpty(pendingEventName)) {
      spnEvents.setText(pendingEventName)
    }
  }

  /**
   * `newInstance()` passes null, which gives a create-mode fragment.
   */
  companion object {
    @JvmStatic
    fun newInstance() = CreateRegistryFragment.newInstance(null)

    @JvmStatic
    fun newInstance(editModel: CreateGiftRegistryModel?): CreateRegistryFragment {
      val fragment = CreateRegistryFragment()
      val bundle = Bundle()
      bundle.putParcelable("edit_reg", editModel)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Left empty; this screen takes no action when an image is removed through `FileUploadView`.
   */
  override fun onRemoveImageClicked(views: View, imageIndex: Int) {

  }
}
