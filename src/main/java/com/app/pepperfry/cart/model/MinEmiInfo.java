/*
 * Gson model carrying the minimum EMI text and its growtree variant, both plain strings.
 */
package com.app.pepperfry.cart.model;

import com.google.gson.annotations.SerializedName;

public final class MinEmiInfo {

    @SerializedName("min_emi_text")
    public String     minEmiText;
    @SerializedName("min_emi_growtree_text")
    public String minEmiGrowtreeText;

}
