/*
 * Gson model for cash-on-delivery details, with price summary rows and a nested note made of a
 * heading and content lines. updateGrandTotal copies the grand_total row into grandTotal.
 */
package com.app.pepperfry.checkout.model;

import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CodDetails
{
    @SerializedName("title")
    public String title;
    @SerializedName("heading")
    public String heading;
    @SerializedName("skip_send_otp")
    public boolean skipSendOtp;
    @SerializedName("confirm_checkbox_label")
    public String confirmCheckboxLabel;
    @SerializedName("price_summary")
    public ArrayList<PriceSummaryItem> priceSummary;
    @SerializedName("note")
    public Note note;

    /**
     * Holds only what deserialization set, 0 when absent, until updateGrandTotal runs.
     */
    public long grandTotal;

    public final void updateGrandTotal()
    {
        if (priceSummary == null)
        {
            return;
        }
        // Takes the first row tagged grand_total, ignoring case. Each row the loop reaches needs a
        // non-null tag, or equalsIgnoreCase throws. If no row matches, grandTotal keeps its value.
        for (PriceSummaryItem item : priceSummary)
        {
            if (item.tag.equalsIgnoreCase("grand_total"))
            {
                grandTotal = item.getValueAsInt();
                break;
            }
        }
    }

    public static final class Note
    {
        @SerializedName("heading")
        public String heading;
        @SerializedName("content")
        public List<String> content;
    }
}
