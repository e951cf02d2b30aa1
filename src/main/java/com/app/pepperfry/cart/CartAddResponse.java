package com.app.pepperfry.cart;

import com.app.pepperfry.data.model.CartItem;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Represents response when adding items to the cart.
 */
public final class CartAddResponse {

	/**
	 * Items are keyed by the string keys of the "added_items" object.
	 */
	@SuppressWarnings("unused") // used by Gson
	@SerializedName("added_items")
	public Map<String, CartItem> addedItems;

	/**
	 * Gson fills this from the JSON key "status".
	 */
	@SuppressWarnings("unused") // used by Gson
	public String status;
}
