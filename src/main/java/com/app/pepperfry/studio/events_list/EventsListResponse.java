/*
 * Gson model of one events page: the dates that have events, links to numbered pages, the page's
 * events and the studio logo URL.
 */
package com.app.pepperfry.studio.events_list;

import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsListResponse {
    @SerializedName("event_dates")
    long[] eventDates;

    @SerializedName("page_link")
    List<PageLinkModel> pageLinks;

    @SerializedName("content")
    List<EventItemModel> content;

    @SerializedName("logo")
    String logo;
}
