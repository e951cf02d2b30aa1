/*
 * Gson model of a headed block of content lines with a payment id. note is another PaymentSection,
 * so sections can nest.
 */
package com.app.pepperfry.checkout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PaymentSection
{
    //Bespoke
    @SerializedName("payment_id")
    public int paymentId;
    @SerializedName("heading")
    public String heading;
    @SerializedName("content")
    public List<String> content;
    @SerializedName("note")
    public PaymentSection note;
}
