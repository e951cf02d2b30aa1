package com.app.pepperfry.writetous.landing.model

import com.google.gson.annotations.SerializedName

/** The write-to-us landing page: a banner and the FAQ block (its html and the full FAQ page). */
data class LandingData(
        @SerializedName("banner_url") val bannerUrl: String? = null,
        @SerializedName("content") val content: Content? = null
) {
    data class Content(
            @SerializedName("html") val html: String? = null,
            @SerializedName("url") val url: String? = null
    )
}
