package com.app.pepperfry.studio.events_list;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ListingView;
import com.app.pepperfry.ocmodel.EventItemModel;

import java.util.ArrayList;
import java.util.List;

public interface StudioEventsListContract {


    /**
     * pageIndex-based paging lives in the implementation; fetchEvents with an empty endpoint
     * requests the first page.
     */
    abstract class EventsListPresenter extends BasePresenter<StudioEventsListView> {

        /**
         * To load events list with specified filters
         */
        public abstract void fetchEvents(ArrayList<Integer> cityIds, long selectedDate, String endpoint);

        /**
         * Load more events if available for the selected filters
         */
        public abstract void loadEvents(ArrayList<Integer> cityIds, long selectedDate);

        /**
         * Sets all dates as event dates which is available for studio
         */
        public abstract void setAllDates(long[] eventDates);

        /**
         * Gives all event dates for showing in calendar
         */
        public abstract long[] notifyError();
    }

    /**
     * Views must tolerate showEvents being called once per page, with items appended.
     */
    interface StudioEventsListView extends ListingView<EventsListResponse> {
        /**
         * To show list of events
         */
        void showEvents(List<EventItemModel> events);

        /**
         * To show no events available for selected filters
         */
        void showNoEvents();

        /**
         * To show studio logo
         */
        void showStudioLogo(String url);

        /**
         * Clear load more listener
         */
        void finishLoading();
    }

}
