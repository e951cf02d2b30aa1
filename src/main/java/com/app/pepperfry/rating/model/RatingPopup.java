/*
 * Gson model of the rating popup: a header, the grades and reasons offered, and the cancel and
 * send strings.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RatingPopup {
    @SerializedName("header") public String header;
    @SerializedName("points") public List<RatingGrade> points;
    @SerializedName("reasons") public List<RatingReason> reasons;
    @SerializedName("cancel") public String cancel;
    @SerializedName("send") public String send;
}
