/*
 * Gson model of one selectable rating reason, an integer tag plus text that RatingCommentAdapter
 * renders as HTML.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class RatingReason {
    @SerializedName("tag") public Integer tag;
    @SerializedName("text") public String text;
    private Map<String, Object> extras = new HashMap<>();
}
