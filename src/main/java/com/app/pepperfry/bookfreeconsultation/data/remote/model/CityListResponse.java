package com.app.pepperfry.bookfreeconsultation.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The city list: its cities, the heading shown above them and the message shown when there are
 * none.
 */
public class CityListResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("cities")
    public List<City> cities;
}
