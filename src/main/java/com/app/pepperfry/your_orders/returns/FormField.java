/*
 * Holds one key/value entry parsed from JSON, plus a flag marking whether the value is an image.
 */
package com.app.pepperfry.your_orders.returns;

import com.google.gson.annotations.SerializedName;

public final class FormField {
	@SerializedName("key")
	public String key;
	@SerializedName("value")
	public String value;

	@SerializedName("is_image")
	public boolean image;
}
