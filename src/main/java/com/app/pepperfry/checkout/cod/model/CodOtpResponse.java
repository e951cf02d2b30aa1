/*
 * Gson model of the get_otp reply, holding the mobile number and title shown on the OTP screen and
 * the label of the resend option.
 */
package com.app.pepperfry.checkout.cod.model;

import com.google.gson.annotations.SerializedName;

public class CodOtpResponse {

    @SerializedName("resend")
    public CodResendInfo resend;

    @SerializedName("title")
    public String title;

    @SerializedName("mobile")
    public String mobile;

    public static final class CodResendInfo {

        @SerializedName("label")
        public String label;

    }
}
