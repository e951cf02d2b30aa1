/*
 * Shows one event's details next to an RSVP form, sends the form and swaps it for a success view.
 * The event arrives as a parcelable argument that newInstance writes and onCreate reads back.
 * onViewCreated then fills the event views from it and wires the attend button. A click runs
 * getVerifyViewModel, which validates the form and collects the trimmed fields, the event's ids
 * and the base URL. It then observes the view model's eventRsvp result, and only a true result
 * leads to getFormsViewModel, which hides the inputs and offers a way back.
 */
package com.app.pepperfry.forms.eventrsvp

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.observeLiveData
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.ocmodel.EventItemModel
import com.app.pepperfry.omnichannel.forms.VerifyFragment
import com.google.android.material.textfield.TextInputLayout
import com.app.pepperfry.base.requireView

class EventRsvpFragment : VerifyFragment<EventRsvpVM>() {

    private val titleRes: Int
        get() = R.string.rsvp

    /**
     * The holder's factory is cast on each call, so a factory of any other type fails here with a
     * ClassCastException.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelProvider.FormsHolder.EventRsvpHolder.vmFactory.value as ViewModelProvider.Factory

    override fun getViewModelClass(): Class<EventRsvpVM> =
        EventRsvpVM::class.java

    override fun getToolbarMenuId(): Int =
        titleRes

    override fun getLayoutId(): Int =
        R.layout.fragment_event_rsvp

    override fun getPhoneNumber(): String =
        SCREEN_NAME


    /**
     * Without arguments, or without an event under KEY_EVENT, eventModel stays null and
     * onViewCreated leaves every event view unfilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventModel = it.getParcelable(KEY_EVENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole block is skipped when no event was passed, so name, description, date, address
        // and fee keep their layout defaults.
        eventModel?.let {
            // Only the first image URL is used; an empty list loads no image.
            val imgUrl = eventModel?.largeImageUrl?.firstOrNull()
            if (imgUrl.isNotNullOrEmpty()) {
                loadImage(requireView().findViewById<ImageView>(R.id.ivEventImage),
                    imgUrl, false
                )
            }

            requireView().findViewById<PfTextView>(R.id.tvEventName)?.text = it.name

            requireView().findViewById<PfTextView>(R.id.tvEventDesc)?.text = it.description

            // The date and time value is set as HTML rather than plain text, so markup in it is
            // rendered.
            requireView().findViewById<PfTextView>(R.id.tvEventDateAndTime)?.setHtml(it.`when`?.value)

            requireView().findViewById<PfTextView>(R.id.tvEventAddress)?.text = it.where?.value

            requireView().findViewById<PfTextView>(R.id.tvEventFee)?.text = it.entryFee?.value
        }

        requireView().findViewById<PfTextView>(R.id.tvFormHeader)?.text = getString(R.string.rsvp)
        // The form header shows the RSVP title and the subheader is hidden because this screen has
        // no second line.
        requireView().findViewById<PfTextView>(R.id.tvFormSubheader).hide()

        // Each click validates again, so an invalid form sends nothing and the click has no
        // further effect here.
        requireView().findViewById<PfButton>(R.id.btnAttendEvent)?.setOnClickListener {
            getVerifyViewModel()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var eventModel: EventItemModel? = null
    /**
     * The base view model is cast on first access and the same instance is reused afterwards.
     */
    private val viewModel: EventRsvpVM by lazy {
        getBaseViewModel() as EventRsvpVM
    }

    // Sends the RSVP once the form is valid and shows the success state when it is accepted
    private fun getVerifyViewModel() {
        if (isFormValid()) {
            val formsViewModel = viewModel

            // A field missing from the layout yields null instead of throwing, and that null is
            // passed on to eventRsvp.
            val name = requireView().findViewById<PfEditText>(R.id.edtName)?.getTrimmedText()
            val email = requireView().findViewById<PfEditText>(R.id.edtEmail)?.getTrimmedText()
            val phone = requireView().findViewById<PfEditText>(R.id.edtPhone)?.getTrimmedText()
            // The event's eventId goes into the partnerId argument; both ids are null when no
            // event was passed.
            val partnerId = eventModel?.eventId
            val studioId = eventModel?.studioId
            val url = OmnichannelProvider.LandingHolder.getBaseUrl()

            observeLiveData(formsViewModel.eventRsvp(name, email, phone, partnerId, studioId, url)) {
                // A false result leaves the form as it is, so the user can correct it and submit
                // again.
                if (it)
                    getFormsViewModel()
            }
        }
    }

    // Replaces the form with the success message and the way back to the events
    private fun getFormsViewModel() {
        requireView().findViewById<TextInputLayout>(R.id.tiName).hide()
        requireView().findViewById<TextInputLayout>(R.id.tiEmail).hide()
        requireView().findViewById<FrameLayout>(R.id.flPhone).hide()
        requireView().findViewById<LinearLayout>(R.id.llRsvpSuccess).show()
        // Hiding the attend button removes the way to send the same RSVP again from this screen.
        requireView().findViewById<PfButton>(R.id.btnAttendEvent).hide()

        requireView().findViewById<PfButton>(R.id.btnBackToEvents).show()
        // The listener is set only after a successful RSVP, so the back button has no action
        // before then.
        requireView().findViewById<PfButton>(R.id.btnBackToEvents)?.setOnClickListener {
            goHome()
        }
    }

    companion object {
        private const val KEY_EVENT = "event"

        private const val SCREEN_NAME = "rsvp"

        @JvmStatic
        fun newInstance(event: EventItemModel) = EventRsvpFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_EVENT, event)
            }
        }
    }
}
