/*
 * An immutable request body that Gson serialises under the keys shown. The constructor stores the
 * five values in declaration order without any checks, nulls included.
 */
package com.app.pepperfry.forms.getlocation;

import com.google.gson.annotations.SerializedName;

/** Asks for a studio's location to be sent to the given contact. */
public final class GetLocationRequest {
    @SerializedName("name")
    public final String name;

    @SerializedName("email")
    public final String email;

    @SerializedName("mobile")
    public final String mobile;

    @SerializedName("studio_id")
    public final String studioId;

    @SerializedName("source_url")
    public final String sourceUrl;

    public GetLocationRequest(String name, String email, String mobile, String studioId, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.studioId = studioId;
        this.sourceUrl = sourceUrl;
    }
}
