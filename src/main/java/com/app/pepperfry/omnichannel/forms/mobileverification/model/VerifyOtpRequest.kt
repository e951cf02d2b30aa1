package com.app.pepperfry.omnichannel.forms.mobileverification.model

import com.google.gson.annotations.SerializedName

/** The OTP typed for a mobile number, and what it verifies the number for. */
data class VerifyOtpRequest(
        @SerializedName("intend") val intendType: String,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("otp") val otp: String
)

/** Asks for an OTP to be sent to a mobile number over a channel. */
data class SendOtpRequest(
        @SerializedName("intend") val intendType: String?,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("channel") val channel: String
)
