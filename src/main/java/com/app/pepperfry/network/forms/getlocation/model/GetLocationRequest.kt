package com.app.pepperfry.network.forms.getlocation.model

import com.google.gson.annotations.SerializedName

/** Asks for a studio's location to be sent to the user. */
data class GetLocationRequest(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("studio_id") val studioId: String?,
        @SerializedName("source_url") val sourceUrl: String?
)

/** The map link of the studio whose location was sent. */
data class GetLocationResponse(@SerializedName("url") val url: String?)
