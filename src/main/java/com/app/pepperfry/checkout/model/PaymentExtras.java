/*
 * Gson model for extra payment fields: a grow-tree flag, gift-card details, B2B company data and
 * LMS data.
 */
package com.app.pepperfry.checkout.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentExtras
{
    @SerializedName("is_grow_tree") public boolean isGrowTree = false;

    @SerializedName("gc_card_details") public String gcCardDetails = null;

    @SerializedName("b2b_details") public B2bDetails b2bDetails = null;

    @SerializedName("lms_data") public Object lmsData = null;

    private PaymentExtras()
    {
    }

    private PaymentExtras(byte marker)
    {
        this();
    }

    /**
     * The only public constructor. The char and byte values are ignored and the chain ends in the
     * empty constructor, so every field keeps its declared default.
     */
    public PaymentExtras(char marker)
    {
        this((byte) 0);
    }

    /**
     * Immutable pair written to JSON as gstin and company_name.
     */
    public final static class B2bDetails
    {
        @SerializedName("gstin") final private String gstin;
        @SerializedName("company_name") final private String companyName;

        public B2bDetails(String gstin, String companyName)
        {
            this.gstin = gstin;
            this.companyName = companyName;
        }
    }
}
