/*
 * Request body that Gson writes for the address calls. Only the fields a call sets matter, and
 * Gson's default settings leave null fields out of the JSON.
 */
package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add, update and checkout-selection address calls; type is "shipping", "billing"
 * or "both".
 */
public final class AddressPayload {
    @SerializedName("type")
    public String type;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("email")
    public String email;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("region")
    public String region;
    /**
     * Country goes out under two keys, country and country_id, and each one is filled separately.
     */
    @SerializedName("country")
    public String country;
    @SerializedName("country_id")
    public String countryId;
}
