/*
 * Groups the applied gift cards Gson reads from one JSON object, along with a button label, a card
 * details text and two totals.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppliedGiftCards {
    @SerializedName("button")
    public String button;
    @SerializedName("gc_card_details")
    public String gcCardDetails;
    @SerializedName("giftcards")
    public ArrayList<AppliedGiftCard> giftcards;
    @SerializedName("total_amount")
    public String totalAmount;
    /**
     * Held as an int, unlike the string totalAmount next to it.
     */
    @SerializedName("total_payable_amount")
    public int totalPayableAmount;

}
