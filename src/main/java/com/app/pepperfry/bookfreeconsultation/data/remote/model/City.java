package com.app.pepperfry.bookfreeconsultation.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * A city with a studio or consultation team: shown in the city lists and the city search, and
 * booked against in the consultation form (its email receives the booking).
 */
public class City {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    /**
     * Only active cities are offered in the consultation form.
     */
    @SerializedName("active")
    public boolean active;

    @SerializedName("url")
    public String url;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("target_url")
    public String targetUrl;

    /**
     * Set on the screen when the user picks the city in the city filter.
     */
    public boolean selected;
}
