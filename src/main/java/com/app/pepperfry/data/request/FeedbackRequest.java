/*
 * Body for order feedback. Its three private fields are set once in the constructor and have no
 * getters, so only Gson's reflection and toString read them; the rating is a string, not a number.
 */
package com.app.pepperfry.data.request;

import com.google.gson.annotations.SerializedName;

public final class FeedbackRequest {

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("rating")
	private String rating;

	@SerializedName("feedback")
	private String feedback;

	public FeedbackRequest(String orderId, String rating, String feedback) {
		this.orderId = orderId;
		this.rating = rating;
		this.feedback = feedback;
	}

	@Override
	public final String toString() {
		return "FeedbackRequestModel{" +
				"orderId='" + orderId + '\'' +
				", rating='" + rating + '\'' +
				", feedback='" + feedback + '\'' +
				'}';
	}
}
