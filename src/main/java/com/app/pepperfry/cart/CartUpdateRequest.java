/*
 * Gson request body carrying a list of product ids, a delete flag string and optional extra data.
 * The one-argument constructor wraps a single id in a one-element list, sends "0" as the flag and
 * leaves lmsData null, so Gson serializes it as absent by default.
 */
package com.app.pepperfry.cart;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CartUpdateRequest {
	@SerializedName("product_id")
	private final List<String> productIds;

	@SerializedName("delete_from_cart")
	private final String deleteFromCart;

	@SerializedName("lms_data")
	private final Object lmsData;

	public CartUpdateRequest(List<String> products, String deleteFromCart, Object lmsData) {
		this.productIds = products;
		this.deleteFromCart = deleteFromCart;
		this.lmsData = lmsData;
	}

	private CartUpdateRequest(List<String> products, String deleteFromCart) {
		this(products, deleteFromCart, null);
	}

	public CartUpdateRequest(String product) {
		this(CollectionsKt.listOf(product), "0");
	}
}
