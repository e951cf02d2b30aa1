/*
 * Gson model for one studio in a list: image, target URL, location, distance, status with its
 * colour, time and a directions link. Every value except the link is held as a string.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class StudioItem {

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("targetUrl")
    public String targetUrl;

    @SerializedName("location")
    public String location;

    @SerializedName("distance")
    public String distance;

    @SerializedName("status")
    public String status;

    @SerializedName("statusColor")
    public String statusColor;

    @SerializedName("time")
    public String time;

    @SerializedName("directions")
    public DirectionLink directions;
}
