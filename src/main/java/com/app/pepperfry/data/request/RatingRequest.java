/*
 * Gson body for rating one item of an order: a form id, the item and order ids, three ratings as
 * strings, and a comment. All fields are public and mutable, so callers fill them one by one.
 */
package com.app.pepperfry.data.request;

import com.google.gson.annotations.SerializedName;

public final class RatingRequest {

	@SerializedName("rating_form")
	public String ratingForm;

	@SerializedName("item_id")
	public String itemId;

	@SerializedName("order_id")
	public String orderId;

	@SerializedName("over_all_rating")
	public String overAllRating;

	@SerializedName("delivery_time_rating")
	public String deliveryTimeRating;

	@SerializedName("item_quality_rating")
	public String itemQualityRating;

	@SerializedName("comment")
	public String comment;

	/**
	 * Prints unset fields as the text null and labels them by Java field name rather than by their
	 * JSON keys.
	 */
	@Override
	public final String toString() {
		return "RatingRequestModel{" +
				"ratingForm='" + ratingForm + '\'' +
				", itemId='" + itemId + '\'' +
				", orderId='" + orderId + '\'' +
				", overAllRating='" + overAllRating + '\'' +
				", deliveryTimeRating='" + deliveryTimeRating + '\'' +
				", itemQualityRating='" + itemQualityRating + '\'' +
				", comment='" + comment + '\'' +
				'}';
	}
}
