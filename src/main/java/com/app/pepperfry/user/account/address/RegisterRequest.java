/*
 * Gson writes this as one JSON object, with BillingAddress nested under billing_address and the
 * account fields after the address fields.
 */
package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the guest checkout call: the shipping address, an optional separate billing address,
 * and, when register is set, the password of the account to create.
 */
public final class RegisterRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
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
    @SerializedName("country_id")
    public String countryId;
    /**
     * As primitives, addressIdentical and register are always written, false included; under
     * Gson's default settings a null billingAddress or password is left out.
     */
    @SerializedName("address_identical")
    public boolean addressIdentical;
    @SerializedName("billing_address")
    public BillingAddress billingAddress;
    @SerializedName("register")
    public boolean register;
    @SerializedName("password")
    public String password;

    /**
     * Uses the same address keys as the top level minus email, so the billing block carries no
     * email of its own.
     */
    public static final class BillingAddress {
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
        @SerializedName("country_id")
        public String countryId;
    }
}
