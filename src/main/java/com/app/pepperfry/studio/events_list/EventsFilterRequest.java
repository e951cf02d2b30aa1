/*
 * Gson request body for the events filter: an empty city list stays null, and a zero date leaves
 * date at its default 0.
 */
package com.app.pepperfry.studio.events_list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class EventsFilterRequest {
    @SerializedName("city_id")
    private ArrayList<Integer> cityIds;

    @SerializedName("date")
    private long date;

    public EventsFilterRequest(ArrayList<Integer> cityIds, long date) {
        if (cityIds != null && cityIds.size() > 0) {
            this.cityIds = cityIds;
        }
        if (date != 0) this.date = date;
    }
}
