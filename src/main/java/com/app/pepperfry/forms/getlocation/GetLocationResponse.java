package com.app.pepperfry.forms.getlocation;

import com.google.gson.annotations.SerializedName;

/** Answer to a location request: the link the success screen opens. */
public final class GetLocationResponse {
    @SerializedName("url")
    public String url;
}
