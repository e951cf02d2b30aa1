/*
 * Gson model of the rating text response, which RatingPresenter caches, parses and passes to the
 * view's onSuccess.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingResponse {
    @SerializedName("slidingText") public SlidingText slidingText;
    @SerializedName("rating") public RatingPopup rating;
    @SerializedName("layout") public List<String> layout = null;
}
