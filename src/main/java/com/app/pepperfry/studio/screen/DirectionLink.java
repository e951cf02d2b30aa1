/*
 * Gson model for a link, made of a display label and a target string.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class DirectionLink {

    @SerializedName("label")
    public String label;

    @SerializedName("target")
    public String target;
}
