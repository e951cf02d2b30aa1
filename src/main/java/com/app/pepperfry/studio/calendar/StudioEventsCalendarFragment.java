/*
 * Shows a month calendar that marks the event times passed in, lets the user pick one marked day,
 * and then opens the events list for that day and the given cities. newInstance stores the city
 * ids and the event times (in seconds) in the arguments, and onCreate reads them back.
 * onViewCreated configures the calendar, adds one marked event per time and installs the day and
 * month listeners. A tap on a marked day stores its time in selectedDate, and Apply passes that
 * value on. Cancel and the arrow buttons only navigate or change the month shown, and the month
 * header follows each month change.
 */
package com.app.pepperfry.studio.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StudioEventsCalendarFragment extends ToolbarFragment {
    @BindView(R.id.calEvents)
    CompactCalendarView calEvents;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCalHeader)
    PfTextView tvCalHeader;
    @BindView(R.id.apivPrevious)
    AppCompatImageView apivPrevious;
    @BindView(R.id.apivNext)
    AppCompatImageView apivNext;
    @BindView(R.id.tvCalMonth)
    PfTextView tvCalMonth;
    @BindView(R.id.btnFilterCancel)
    PfTextView btnFilterCancel;
    @BindView(R.id.btnFilterApply)
    PfTextView btnFilterApply;
    /**
     * City ids from the caller; they are only handed on, unchanged, to the events list when Apply
     * is pressed.
     */
    ArrayList<Integer> cities;
    /**
     * Formats the header as the full month name, a dash and a four-digit year, with the month name
     * taken from the device's default locale.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Event times in seconds, as read from the arguments; each one is multiplied by 1000 before it
     * goes to the calendar, which works in milliseconds.
     */
    private long[] eventDates;
    /**
     * Chosen day in seconds, where 0 means no day has been picked; Apply will not continue while
     * it is 0.
     */
    long selectedDate = 0;

    public StudioEventsCalendarFragment() {
    }

    /**
     * Puts both inputs in the arguments bundle so they come back with the fragment; the keys must
     * match the ones onCreate reads.
     */
    public static StudioEventsCalendarFragment newInstance(ArrayList<Integer> cities, long[] eventDates) {
        StudioEventsCalendarFragment fragment = new StudioEventsCalendarFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("cities", cities);
        args.putLongArray("event_dates", eventDates);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the loop over eventDates in onViewCreated
        // needs that array, so the fragment must be built through newInstance.
        if (getArguments() != null) {
            cities = getArguments().getIntegerArrayList("cities");
            eventDates = getArguments().getLongArray("event_dates");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitleRes(toolbar, R.string.filter_by_date, null);
        enableHomeButton();
        BottomNavController.getInstance()
                .hideBottomBar();


        // Sets the header for the month shown first; later month changes update it through
        // onMonthScroll.
        updateMonthHeader(calEvents.getFirstDayOfCurrentMonth());
        // Swiping between months is turned off, so only the arrow buttons change the month.
        calEvents.shouldScrollMonth(false);
        calEvents.setFirstDayOfWeek(Calendar.SUNDAY);
        calEvents.setCurrentSelectedDayTextColor(Color.WHITE);
        calEvents.setUseThreeLetterAbbreviation(false);
        // The library has no event-only click switch; onDayClick skips days without events.
        calEvents.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);
        // Example: an entry of 1,700,000,000 seconds becomes an Event at 1,700,000,000,000 ms, and
        // the day it falls on is marked with the fill colour.
        for (long eventDate : eventDates) {
            Event event = new Event(
                    ContextCompat.getColor(hostActivity, R.color.color_fff5d4), eventDate * 1000L);
            // store the event under its day key in the calendar's event container, then redraw
            calEvents.addEvent(event, false);
            calEvents.invalidate();
        }

        calEvents.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                                  @Override
                                  public final void onDayClick(Date date) {
                                      // Gets the events the calendar holds for the tapped day; a
                                      // non-empty list means that day was marked from eventDates.
                                      List<Event> events = calEvents.getEvents(date);
                                      if (events.size() > 0) {
                                          // Converts back to seconds to match the unit of
                                          // eventDates; integer division drops the milliseconds,
                                          // so 1,700,000,000,123 ms becomes 1,700,000,000.
                                          selectedDate = date.getTime() / 1000;
                                      } else {
                                          // Tapping an unmarked day throws away any earlier valid
                                          // pick, so Apply will ask for a date again.
                                          selectedDate = 0;
                                          onPositionChanged(R.string.there_is_no_event_on_this_date);
                                      }
                                  }

                                  @Override
                                  public final void onMonthScroll(Date date) {
                                      updateMonthHeader(date);
                                  }
                              }
        );
    }

    private void updateMonthHeader(Date date) {
        tvCalMonth.setText(monthFormat.format(date));
    }


    @OnClick({R.id.apivPrevious, R.id.apivNext, R.id.btnFilterCancel, R.id.btnFilterApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFilterCancel:
                Navigator.getInstance()
                        .popToRoot();
                break;
            case R.id.btnFilterApply:
                // Only a tap on a day with events can make selectedDate non-zero, so this check
                // also rejects taps on empty days.
                if (selectedDate != 0) {
                    Navigator.getInstance()
                            .popToRoot().popToRoot()
                            .addFragment(StudioEventsListFragment.newInstance(cities, selectedDate, eventDates), true);
                } else {
                    onPositionChanged(R.string.please_select_date);
                }
                break;
            case R.id.apivPrevious:
                // Moves back one month; the calendar then calls onMonthScroll, and that updates
                // the header.
                calEvents.scrollLeft();
                break;
            case R.id.apivNext:
                calEvents.scrollRight();
                break;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_studio_events_calendar;
    }
}
