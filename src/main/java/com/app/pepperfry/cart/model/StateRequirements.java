/*
 * Gson model with a short text and a heading/content modal for state requirements.
 */
package com.app.pepperfry.cart.model;

import com.google.gson.annotations.SerializedName;

public final class StateRequirements {

    @SerializedName("text")
    public String text;

    @SerializedName("modal")
    public HeadingContent modal;
}
