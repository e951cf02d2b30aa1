package com.app.pepperfry.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents request model carrying a list of products.
 */
public final class CartProductsRequest {

	/**
	 * Product ids are sent as plain strings under "products".
	 */
	@SerializedName("products")
	public List<String> products;
}
