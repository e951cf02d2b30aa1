/*
 * Gson model for a headed list of location links, read from the JSON keys header and list.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LocationSection {

    @SerializedName("header")
    public String header;

    @SerializedName("list")
    public List<LocationLink> list;
}
