/*
 * Gson model for a titled group of cities, read from the JSON keys header and cityList.
 */
package com.app.pepperfry.studio.screen;

import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityGroup {

    @SerializedName("header")
    public String header;

    @SerializedName("cityList")
    public List<City> cityList;
}
