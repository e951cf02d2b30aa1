/*
 * Gson maps the cart JSON onto these public fields by their @SerializedName keys; for example,
 * "cart_items" fills cartItems. Nested values use types from the cart and remote model packages.
 * Any key missing from the JSON leaves its field at the Java default.
 */
package com.app.pepperfry.data.model;

import com.app.pepperfry.cart.model.ContentInfo;
import com.app.pepperfry.cart.model.MinEmiInfo;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.data.remote.model.CouponCashback;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartResponse2 {

    @SerializedName("coupon") public CouponResponse coupon;

    @SerializedName("cart_items") public List<CartItem> cartItems;

    @SerializedName("priceSummary") public ArrayList<PriceSummaryItem> priceSummary;

    @SerializedName("no_cost_emi") public MinEmiInfo noCostEmi;

    @SerializedName("cashback") public ContentInfo cashback;

    @SerializedName("cod_note") public String codNote;

    @SerializedName("gift_registry_note") public String giftRegistryNote;

    @SerializedName("removed_items") public ArrayList<String> removedItems;

    /**
     * A plain int, so an absent amount_payable reads as 0 rather than null, and fractional amounts
     * cannot be held.
     */
    @SerializedName("amount_payable") public int amountPayable;

    @SerializedName("coupon_cashback") public CouponCashback couponCashback;

}
