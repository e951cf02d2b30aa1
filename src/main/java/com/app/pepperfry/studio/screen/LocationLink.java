/*
 * Gson model for a named location together with its targetUrl string.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class LocationLink {

    @SerializedName("location")
    public String location;

    @SerializedName("targetUrl")
    public String targetUrl;
}
