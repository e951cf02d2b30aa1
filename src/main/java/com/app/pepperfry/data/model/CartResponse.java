/*
 * Holds the cart payload that Gson fills from the server: items keyed by string, coupon data, a
 * price summary list, charges, address and assembly alerts, and B2B form data. refreshGrandTotal
 * rewrites grandTotal from the priceSummary entry tagged grand_total, using either the charity or
 * the plain value. getCouponCode reads the code from couponCashback, not from coupon.
 */
package com.app.pepperfry.data.model;

import com.app.pepperfry.cart.model.ContentInfo;
import com.app.pepperfry.cart.model.MinEmiInfo;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.cart.model.StateRequirements;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.remote.model.CouponCashback;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class CartResponse {

	@SerializedName("cart_items")
	public Map<String, CartItem> cartItems;

	@SerializedName("coupon")
	public CouponResponse coupon;

	@SerializedName("priceSummary")
	public ArrayList<PriceSummaryItem> priceSummary;

	@SerializedName("grand_total")
	public float grandTotal;

	@SerializedName("cashback")
	public ContentInfo cashback;

	@SerializedName("no_cost_emi")
	public MinEmiInfo noCostEmi;

	@SerializedName("address_exist")
	public boolean addressExists;

	@SerializedName("skip_address")
	public boolean skipAddress;

	@SerializedName("state_requirements")
	public StateRequirements stateRequirements;

	@SerializedName("address_error")
	public ServiceabilityAlert addressError;

	@SerializedName("assembly_error")
	public ServiceabilityAlert assemblyError;

	@SerializedName("user_mail")
	private String userMail;

	@SerializedName("total_amount")
	private float totalAmount;

	public boolean isLoaded;

	@SerializedName("cod_shipping_charge")
	private float codShippingCharge;

	@SerializedName("online_shipping_charge")
	private float onlineShippingCharge;

	@SerializedName("cod_note")
	public String codNote;

	@SerializedName("cod_flag")
	public int codFlag;

	@SerializedName("is_giftcard_present")
	public int giftCardPresent;

	@SerializedName("check_charity")
	public boolean checkCharity;

	@SerializedName("b2b_details")
	public FormModel b2bDetails;

	public boolean shouldRefresh;

	@SerializedName("coupon_cashback")
	public CouponCashback couponCashback;

	@SerializedName("amount_payable")
	public int amountPayable;

	@SerializedName("gift_registry_note")
	public String giftRegistryNote;

	@SerializedName("inventory_error")
	public InventoryError inventoryError;

	public final Map<String, CartItem> getCartItems() {
		return cartItems;
	}

	/**
	 * Only totalAmount, the two shipping charges, userMail and cartItems count, so responses that
	 * differ in coupon, priceSummary or grandTotal are equal. The floats are compared with ==, so
	 * 0.0f equals -0.0f and a NaN amount never matches.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof CartResponse)) {
			return false;
		}

		final CartResponse cart = (CartResponse) o;
		return totalAmount == cart.totalAmount
				&& codShippingCharge == cart.codShippingCharge
				&& onlineShippingCharge == cart.onlineShippingCharge
				&& Objects.equals(userMail, cart.userMail)
				&& Objects.equals(cartItems, cart.cartItems);
	}

	/**
	 * Takes the first entry whose tag equals grand_total, ignoring case, and stops there. With a
	 * null list or no match, grandTotal keeps its previous value. The parameter, not the
	 * checkCharity field, picks the charity or plain value. Every entry checked must have a
	 * non-null tag.
	 */
	public final void refreshGrandTotal(final boolean checkCharity) {
		if (this.priceSummary == null) {
			return;
		}

		for (final PriceSummaryItem item : this.priceSummary) {
			if (item.tag.equalsIgnoreCase("grand_total")) {
				this.grandTotal = checkCharity ?
						item.getValueWithCharityAsInt() : item.getValueAsInt();
				break;
			}
		}
	}

	/**
	 * Returns null both when couponCashback is absent and when its code fails
	 * StringUtils.isNonEmptyString, so callers see a single case for no code.
	 */
	public final String getCouponCode() {
		final CouponCashback couponCashback = this.couponCashback;

		if (couponCashback == null) {
			return null;
		}

		if (StringUtils.isNonEmptyString(couponCashback.code)) {
			return couponCashback.code;
		} else {
			return null;
		}
	}
}
