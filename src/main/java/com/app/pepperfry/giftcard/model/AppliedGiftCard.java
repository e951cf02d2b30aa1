/*
 * Holds one applied gift card read from JSON by Gson, with amount, card and card number all kept
 * as strings.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class AppliedGiftCard {
    @SerializedName("amount")
    public String amount;
    @SerializedName("card")
    public String card;
    @SerializedName("card_no")
    public String cardNo;
}
