/*
 * Gson wrapper holding the list of top-bank payment options.
 */
package com.app.pepperfry.checkout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopBanks
{
    @SerializedName("list")
    public List<PaymentOption> paymentOptions;
}
