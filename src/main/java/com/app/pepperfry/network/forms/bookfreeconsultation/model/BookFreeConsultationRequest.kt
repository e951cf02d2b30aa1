package com.app.pepperfry.network.forms.bookfreeconsultation.model

import com.google.gson.annotations.SerializedName

/** A free consultation asked for from a city; sourceUrl is the page the form was opened on. */
data class BookFreeConsultationRequest(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("city") val city: String,
        @SerializedName("source_url") val sourceUrl: String?
)
