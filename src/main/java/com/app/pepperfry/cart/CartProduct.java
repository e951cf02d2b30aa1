package com.app.pepperfry.cart;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a product item in the cart.
 */
public final class CartProduct {

	@SuppressWarnings("unused")
	public CartProduct(String itemId, int quantity, String parentId, String superAttributeCode, Object lmsData) {
		this.itemId = itemId;
		this.quantity = quantity;
		this.parentId = parentId;
		this.superAttributeCode = superAttributeCode;
		// Rental flag and tenure always start null here; no constructor sets them, so they are
		// only filled when Gson reads them.
		this.isRental = null;
		this.tenure = null;
		this.lmsData = lmsData;
	}

	/**
	 * Product identifier.
	 */
	@SerializedName("id")
	public String itemId;

	/**
	 * Quantity of item.
	 */
	@SerializedName("qty")
	public int quantity;

	/**
	 * Parent item identifier.
	 */
	@SerializedName("parent_id")
	public String parentId;

	/**
	 * Code for Super Attribute.
	 */
	@SerializedName("super_attribute_code")
	public String superAttributeCode;

	// Indicates whether the product has rental.
	@SerializedName("is_rental")
	private Boolean isRental;

	// Indicates tenure.
	@SerializedName("tenure")
	private Integer tenure;

	@SuppressWarnings("unused") // used by Gson
	@SerializedName("lms_data")
	private Object lmsData;

	@SuppressWarnings("unused") // used by Gson
	public CartProduct() {
		// Gson builds instances through this, so an item missing "qty" in the JSON still means a
		// quantity of 1, not 0.
		this(null, 1, null, null, null);
	}
}
