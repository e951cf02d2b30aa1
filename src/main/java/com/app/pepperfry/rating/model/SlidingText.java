/*
 * Gson model pairing a text string with its link text.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

public final class SlidingText {
    @SerializedName("text") public String text;
    @SerializedName("linkText") public String linkText;
}
