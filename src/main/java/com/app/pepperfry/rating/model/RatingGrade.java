/*
 * Gson model holding one grade string from the points list of a rating popup.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class RatingGrade {
    @SerializedName("grade") public String grade;
    private Map<String, Object> extras = new HashMap<>();
}
