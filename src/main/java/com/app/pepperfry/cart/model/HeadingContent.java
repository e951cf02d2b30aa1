/*
 * Gson model pairing a heading with its content text; StateRequirements uses it for its modal.
 */
package com.app.pepperfry.cart.model;

import com.google.gson.annotations.SerializedName;

public final class HeadingContent {

    @SerializedName("heading")
    public String heading;

    @SerializedName("content")
    public String content;
}
