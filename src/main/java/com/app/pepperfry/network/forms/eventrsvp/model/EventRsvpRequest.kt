package com.app.pepperfry.network.forms.eventrsvp.model

import com.google.gson.annotations.SerializedName

/** Attendance at a studio event. */
data class EventRsvpRequest(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("partner_id") val partnerId: String?,
        @SerializedName("studio_id") val studioId: String?,
        @SerializedName("source_url") val sourceUrl: String?
)
