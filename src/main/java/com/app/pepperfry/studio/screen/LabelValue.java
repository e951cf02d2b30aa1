/*
 * Gson model pairing a display label with its value, both as strings.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class LabelValue {

    @SerializedName("label")
    public String label;

    @SerializedName("value")
    public String value;
}
