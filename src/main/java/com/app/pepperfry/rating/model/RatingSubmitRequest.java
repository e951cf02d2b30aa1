/*
 * Body of the rating submit POST; RatingPresenter serialises it with Gson, so each field is sent
 * under the JSON key named in its annotation.
 */
package com.app.pepperfry.rating.model;

import com.google.gson.annotations.SerializedName;

public final class RatingSubmitRequest {
    @SerializedName("notNow") public Integer notNow;
    @SerializedName("layout") public String layout;
    @SerializedName("rating") public Integer rating;
    @SerializedName("reason") public String reason;
    @SerializedName("comments") public String comments;
    @SerializedName("proceededToStore") public Integer proceededToStore;
}
