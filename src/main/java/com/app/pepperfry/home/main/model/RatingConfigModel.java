/*
 * Two flags, an int and an integer list read by Gson from the config's rating key; an absent key
 * leaves false, 0 or null.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RatingConfigModel
{

    @SerializedName("orderSummaryPage")
    public boolean     orderSummaryPage;
    @SerializedName("otherPage")
    public boolean     otherPage;
    @SerializedName("textApiVersion")
    public int         textApiVersion;
    @SerializedName("timeInterval")
    public List<Integer> timeInterval;

}
