/*
 * Gson model for the cart serviceability check reply, read by the cart presenter when the
 * pincode-check tag comes back. It carries three optional alerts (address, assembly and
 * inventory), per-product serviceability details, a coupon, a replacement price summary, a
 * skip-address flag, state requirements, state, city and a COD note. Any field absent from the
 * JSON stays null, or false for skipAddress.
 */
package com.app.pepperfry.cart.model;

import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.data.model.CouponResponse;
import com.app.pepperfry.data.model.InventoryError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartResponse {

    @SerializedName("address_error")
    public ServiceabilityAlert addressError;

    @SerializedName("assembly_error")
    public ServiceabilityAlert assemblyError;

    @SerializedName("serviceability_details")
    public ServiceabilityDetails serviceabilityDetails;

    @SerializedName("inventory_error")
    public InventoryError inventoryError;

    @SerializedName("coupon")
    public CouponResponse coupon;

    @SerializedName("priceSummary")
    public              ArrayList<PriceSummaryItem> priceSummary;
    @SerializedName("skip_address")
    public boolean skipAddress;
    @SerializedName("state_requirements")
    public StateRequirements stateRequirements;

    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;
    @SerializedName("cod_note")
    public String codNote;
}
