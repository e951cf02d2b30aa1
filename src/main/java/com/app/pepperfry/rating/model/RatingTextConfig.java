/*
 * Gson model of a submit response, parsed only when the body is not "[]" and then passed to the
 * view's showRatingResult.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

public class RatingTextConfig {
    @SerializedName("submitButtonText") public String submitButtonText;
    @SerializedName("cancelButtonText") public String cancelButtonText;
    @SerializedName("messageHeader") public String messageHeader;
    @SerializedName("messageBody") public String messageBody;
}
