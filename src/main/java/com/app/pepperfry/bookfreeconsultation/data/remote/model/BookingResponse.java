package com.app.pepperfry.bookfreeconsultation.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a consultation booking: the message shown to the user.
 */
public class BookingResponse {

    @SerializedName("message")
    public String message;
}
