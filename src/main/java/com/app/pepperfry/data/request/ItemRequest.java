/*
 * Gson body naming an item by id, with quantity starting at 1, and rental and tenure sent as ints.
 */
package com.app.pepperfry.data.request;

import com.google.gson.annotations.SerializedName;

public final class ItemRequest {

	@SerializedName("id")
	public String itemId;

	@SerializedName("qty")
	public int quantity = 1;

	@SerializedName("is_rental")
	public int rental;

	@SerializedName("tenure")
	public int tenure;
}
