/*
 * A date screen that writes the picked date straight into the create flow's shared view model
 * instead of handing it back to its caller. newInstance packs the title, subtitle and event-or-end
 * flag into arguments, and onViewCreated reads them back. The done button then formats the date,
 * stores it, notifies the listener and pops the screen.
 */
package com.app.pepperfry.gr.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.viewmodel.GrViewModels
import java.util.Calendar
import java.util.Locale

/**
 * Picks a date for the registry being made: the event date when [showDays] is set, else the end
 * date. The date goes into the flow's model as yyyy-MM-dd; [listener] is then told and the screen
 * closes.
 */
class DatePickerFragment : Fragment() {

    interface Listener {
        fun onDateSelected()
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_gr_date_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments an empty Bundle is read, so the flag is false (end date) and both
        // titles are null.
        val args = arguments ?: Bundle()
        val eventDate = args.getBoolean("show_days")
        view.findViewById<TextView>(R.id.tvDateTitle).text = args.getString("title")
        view.findViewById<TextView>(R.id.tvDateSubTitle).text = args.getString("sub_title")
        val picker = view.findViewById<DatePicker>(R.id.dpDate)
        // no past dates
        picker.minDate = Calendar.getInstance().timeInMillis - 1000
        view.findViewById<View>(R.id.btnDateDone).setOnClickListener {
            // DatePicker months count from zero, hence the + 1, and Locale.US keeps the digits
            // ASCII on any device locale; month index 2 with day 5 becomes -03-05.
            val date = String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
            // The shared view model is read from the holder's static slot, and the cast assumes a
            // CreateGrViewModel is there before this screen opens.
            val model = (GrViewModels.CreateVmHolder.kBaseVm as CreateGrViewModel).buildModel()
            // buildModel returns the live registry object, so this assignment changes the very
            // model the last step saves.
            if (eventDate) model.eventDate = date else model.expiryDate = date
            // The listener runs before the screen is popped, when the model already holds the new
            // date.
            listener?.onDateSelected()
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * Lets Java callers write DatePickerFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(title: String?, subTitle: String?, showDays: Boolean) = DatePickerFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("sub_title", subTitle)
                putBoolean("show_days", showDays)
            }
        }
    }
}
