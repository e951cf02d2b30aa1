package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Data class holding pin/zip code related data
 * @property pincode is the pin/zip code
 * @property formMessage is the form message associated with the pin/zip code
 * @property state is the state of the pin/zip code's area
 * @property city is the city of the pin/zip code's area
 */
public final class PincodeModel {
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("form_message")
    public String formMessage;
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;

    /**
     * Two models are equal only when all four fields match, compared null-safely, so two models
     * with every field null are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PincodeModel)) return false;
        PincodeModel pincodeModel = (PincodeModel) other;

        return (Intrinsics.areEqual(formMessage, pincodeModel.formMessage) &&
                Intrinsics.areEqual(pincode, pincodeModel.pincode) &&
                Intrinsics.areEqual(state, pincodeModel.state) &&
                Intrinsics.areEqual(city, pincodeModel.city));
    }

    @Override
    public final int hashCode() {
        int res;

        // Hash folds the same four fields used by equals, with null counting as zero, so equal
        // models always share a hash.
        res = formMessage == null ? 0 : formMessage.hashCode();
        res = 31 * res + (pincode == null ? 0 : pincode.hashCode());
        res = 31 * res + (state == null ? 0 : state.hashCode());
        res = 31 * res + (city == null ? 0 : city.hashCode());

        return res;
    }

    @Override
    public final String toString() {
        // The printed label and the form_message key differ from the class and field names, so log
        // searches must use these strings.
        return "PFPincodeModel(form_message=" + formMessage +
                ", pincode=" + pincode + ", state=" + state + ", city=" + city +")";
    }
}
