/*
 * Gson model for a headed list of service items, read from the JSON keys header and content.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ServicesSection {

    @SerializedName("header")
    public String header;

    @SerializedName("content")
    public List<ServiceItem> content;
}
