/*
 * Shows a DatePickerDialog that opens on today and disables earlier days. When a positive range is
 * passed, it also disables days after today plus that range. The picked day goes to listener as a
 * Date at local midnight.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker of the studio forms: offers the days from today up to the given number of days
 * ahead and hands the picked day to the listener.
 */
public final class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String KEY_RANGE = "date_range";

    public DatePickerListener listener;

    public interface DatePickerListener {
        void onDateSelected(Date date);
    }

    public static DatePickerDialogFragment newInstance(int rangeInDays) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_RANGE, rangeInDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so today stays selectable and every earlier day is
        // disabled.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        // A missing argument, or a range of 0 or less, leaves no upper bound.
        int range = getArguments() != null ? getArguments().getInt(KEY_RANGE) : 0;
        if (range > 0) {
            Calendar last = (Calendar) today.clone();
            // Working on a clone keeps today intact; with range 7 on the 10th, the 17th is the
            // last selectable day.
            last.add(Calendar.DAY_OF_MONTH, range);
            dialog.getDatePicker().setMaxDate(last.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        // Only the day counts: picking the 17th gives the 17th at 00:00:00.000 in the device time
        // zone.
        picked.set(year, month, dayOfMonth, 0, 0, 0);
        picked.set(Calendar.MILLISECOND, 0);
        // With no listener set, the pick is dropped.
        if (listener != null) {
            listener.onDateSelected(picked.getTime());
        }
    }
}
