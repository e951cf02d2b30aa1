/*
 * An immutable request body that Gson serialises under the snake_case key shown above each field.
 * The constructor takes the six values in field declaration order and stores them unchanged, nulls
 * included.
 */
package com.app.pepperfry.forms.eventrsvp;

import com.google.gson.annotations.SerializedName;

/** An RSVP to a studio event: who comes, and the event and its studio. */
public final class EventRsvpRequest {
    @SerializedName("name")
    public final String name;

    @SerializedName("email")
    public final String email;

    @SerializedName("mobile")
    public final String mobile;

    @SerializedName("event_id")
    public final String eventId;

    @SerializedName("studio_id")
    public final String studioId;

    @SerializedName("source_url")
    public final String sourceUrl;

    public EventRsvpRequest(String name, String email, String mobile, String eventId, String studioId, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.eventId = eventId;
        this.studioId = studioId;
        this.sourceUrl = sourceUrl;
    }
}
