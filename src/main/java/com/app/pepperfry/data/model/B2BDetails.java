/*
 * Immutable holder for a GST number and a company name. Gson fills it by the same keys, and
 * addToJson nests both values under "b2b_details" in a JSONObject being built.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public final class B2BDetails {

    @SerializedName("gstin")
    public final String gstin;

    @SerializedName("company_name")
    public final String companyName;

    public B2BDetails(final String gstin, final String companyName) {
        this.gstin = gstin;
        this.companyName = companyName;
    }

    /**
     * Replaces any existing b2b_details entry in json. A JSONException from put propagates to the
     * caller.
     */
    public final void addToJson(final JSONObject json) throws JSONException {
        final JSONObject node = new JSONObject();
        node.put("gstin", gstin);
        node.put("company_name", companyName);
        json.put("b2b_details", node);
    }

    @Override
    public final String toString() {
        return "B2BEnteredModel{" +
                "gstin='" + gstin + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
