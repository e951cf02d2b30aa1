/*
 * Shows a form for booking a studio appointment, which adds a visit date, a time slot and comments
 * to the name, email and phone fields that the parent VerifyFragment checks. The studio comes from
 * the fragment arguments in onCreate. It supplies the header address and the studio id sent with
 * the booking. Picking a date goes through a child DatePickerDialogFragment, whose callback stores
 * the date in the view model and fills the date field. On submit, the fields are validated and the
 * booking result is observed. The form is then replaced by a confirmation panel whose button
 * navigates to the URL returned by the booking.
 */
package com.app.pepperfry.bookappointment.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.observe
import com.app.pepperfry.base.util.dpToPx
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.DateUtils
import com.app.pepperfry.omnichannel.forms.VerifyFragment
import com.app.pepperfry.omnichannel.forms.bookappointment.datepicker.DatePickerDialogFragment
import com.app.pepperfry.network.OmnichannelProvider.FormsHolder
import com.app.pepperfry.network.OmnichannelProvider.LandingHolder
import com.app.pepperfry.studio.model.StudioItemModel
import kotlinx.android.synthetic.main.fragment_book_appointment.*
import java.util.Date

class BookAppointmentFragment : VerifyFragment<BookAppointmentVM>(), DatePickerDialogFragment.DatePickerListener {
    /**
     * Resolved on first use by casting the base view model, so the cast fails if that model is not
     * a BookAppointmentVM.
     */
    private val viewModel by lazy { getBaseViewModel() as BookAppointmentVM }

    /**
     * Stays null when no "studio" argument is passed, and then the header address and the
     * submitted studio id are null.
     */
    private var studio: StudioItemModel? = null

    override fun getViewModelClass() = BookAppointmentVM::class.java

    override fun getViewModelFactory() = FormsHolder.BookAppointmentHolder.getBookAppointmentRepository()

    override fun getLayoutId() = R.layout.fragment_book_appointment

    override fun getToolbarMenuId() = R.string.book_appointment

    override fun getPhoneNumber() = "studio_appointment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studio = it.getParcelable("studio")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edtDateOfVisit.linkErrorView(tiDateOfVisit)
        spnTimeSlot.linkErrorView(tiTimeSlot)
        edtComments.linkErrorView(tiComment)

        tvFormHeader.text = getString(R.string.studio_pepperfry)
        tvFormHeader.isAllCaps = false
        tvFormSubheader.apply {
            this.text = studio?.address
            setDrawableLeft(R.drawable.ic_location_border)
            compoundDrawablePadding = 4.dpToPx(context)
        }
        // Both a click and gaining focus open the picker, so the dialog appears whether or not the
        // field already had focus.
        edtDateOfVisit.setOnClickListener {
            getDateSelected()
        }

        edtDateOfVisit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getDateSelected()
            }
        }

        // Setting the adapter for the time slot Spinner
        val adapter = ArrayAdapter(
            spnTimeSlot.context,
            R.layout.item_gr_spinner_dropdown,
            PfApplication.getInstance().tagList
        )
        // The dropdown choices are the application's tagList, so the time slot text is whichever
        // of those entries the user picks.
        spnTimeSlot.setAdapter(adapter)

        btnBookAppointment.setOnClickListener {
            getFormsDataVerified()
        }
    }

    // Function to open the dialog for getting the date input
    private fun getDateSelected() {
        val f = DatePickerDialogFragment.newInstance(DATE_DIAL_RANGE)
        // Registering this fragment as listener routes the picked date to onDateSelected.
        f.listener = this
        f.show(childFragmentManager, "date_picker")
    }

    override fun onDateSelected(date: Date?) {
        // A null date is ignored, so the field and selectedDate keep their previous values.
        if (date == null) return
        viewModel.selectedDate = date
        val dateString = DateUtils.getDate("yyyy-MM-dd", date)

        // The text is written 200 ms later, and the safe calls skip it if the view is gone by
        // then. The cursor is moved to the end of the new text.
        Handler().postDelayed({
            edtDateOfVisit?.setText(dateString)
            edtDateOfVisit?.setSelection(dateString.length)
        }, 200)
    }

    // Function for validation check on the parameters
    private fun getFormsDataVerified() {
        val dateOfVisit = edtDateOfVisit.getTrimmedText()
        val timeSlot = spnTimeSlot.getTrimmedText()
        val comments = edtComments.getTrimmedText()


        // Despite their names, these flags hold the date and time slot checks.
        val isValidName = viewModel.isDateValid(dateOfVisit)
        val isValidPhone = viewModel.isTimeSlotValid(timeSlot)
        if (!isValidName) {
            tiDateOfVisit.error = getString(R.string.select_a_date_of_visit)
        }
        if (!isValidPhone) {
            tiTimeSlot.error = getString(R.string.select_a_time_slot)
        }
        // Making the Booking confirmation after form is verified
        if (isFormValid() && isValidName && isValidPhone) {
            val name = edtName.getTrimmedText()
            val email = edtEmail.getTrimmedText()
            val phone = edtPhone.getTrimmedText()
            val studioId = studio?.studioId
            val baseUrl = LandingHolder.getBaseUrl()

            observe(
                viewModel.bookAppointment(
                    name, email, phone, studioId, dateOfVisit, timeSlot, comments, baseUrl
                )
            ) {
                // The string emitted by the booking becomes the target URL of the explore button.
                showConfirmation(it)
            }
        }
    }

    private fun showConfirmation(sourceUrl: String) {
        tiName.hide()
        tiEmail.hide()
        flPhone.hide()
        tiDateOfVisit.hide()
        tiTimeSlot.hide()
        tiComment.hide()
        clAppointmentBooked.show()
        btnBookAppointment.hide()
        btnExploreDesignServices.show()

        // Shows the same stored date in a readable day, month-name and year format, and takes the
        // time from the spinner's current text.
        tvABDate.text = DateUtils.getDate(
            "dd MMM yyyy", viewModel.selectedDate
        )
        tvABTime.text = spnTimeSlot.text
        tvABAddress.text = studio?.address

        btnExploreDesignServices.setOnClickListener {
            // goHome runs before navigating, so the new screen opens from the home screen with an
            // empty Bundle.
            goHome()
            Navigator.getInstance().navigate(sourceUrl, Bundle())
        }
    }

    companion object {
        private const val DATE_DIAL_RANGE = 30
    }


}
