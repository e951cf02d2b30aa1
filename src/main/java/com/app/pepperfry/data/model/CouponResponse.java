/*
 * Gson target for a coupon result: a status flag, a message, a charity variant of that message,
 * and the code.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class CouponResponse {

	@SerializedName("status")
	public boolean status;

	@SerializedName("message")
	public String message;

	@SerializedName("message_with_charity")
	public String messageWithCharity;

	@SerializedName("code")
	public String code;
}
