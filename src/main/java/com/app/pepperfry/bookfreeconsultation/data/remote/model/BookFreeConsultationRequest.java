/*
 * Immutable body of a consultation booking, written out by Gson under the keys in its
 * SerializedName annotations.
 */
package com.app.pepperfry.bookfreeconsultation.data.remote.model;

import com.google.gson.annotations.SerializedName;

/** The consultation form as sent: the contact, the picked city and the page it was sent from. */
public final class BookFreeConsultationRequest {
    @SerializedName("name")
    public final String name;

    @SerializedName("email")
    public final String email;

    @SerializedName("mobile")
    public final String mobile;

    @SerializedName("city")
    public final String city;

    /**
     * Boxed so it can be left null; with Gson's default settings a null field is left out of the
     * JSON.
     */
    @SerializedName("city_id")
    public final Integer cityId;

    @SerializedName("source_url")
    public final String sourceUrl;

    public BookFreeConsultationRequest(String name, String email, String mobile, String city, Integer cityId, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.city = city;
        this.cityId = cityId;
        this.sourceUrl = sourceUrl;
    }
}
