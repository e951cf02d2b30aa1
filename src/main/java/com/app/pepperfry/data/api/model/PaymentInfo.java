package com.app.pepperfry.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a placed order is paid: type "sdk" runs the gateway SDK with the details, type "web" opens
 * the details' HTML form in a web view.
 */
public class PaymentInfo {

    @SerializedName("type")
    public String type;

    @SerializedName("details")
    public PaymentData details;
}
