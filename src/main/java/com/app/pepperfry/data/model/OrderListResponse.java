/*
 * Gson-mapped page of orders, with filter attributes, order and item counts, and rating labels
 * kept private behind getRatingLabels.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class OrderListResponse {

    @SerializedName("orderData")
    public ArrayList<OrderDetails> orderData;

    @SerializedName("filters")
    public OrderAttribute[] filters;

    @SerializedName("orderCount")
    public int orderCount;

    @SerializedName("itemCount")
    public int itemCount;

    @SerializedName("item_rating_labels")
    private RatingLabels itemRatingLabels;

    public String[] getRatingLabels() {
        // Copies the sub-label map's values into an array sized to match, in the map's iteration
        // order. A null itemRatingLabels or subLabels throws NullPointerException.
        return itemRatingLabels.subLabels.values().toArray(new String[itemRatingLabels.subLabels.values().size()]);
    }

    final class RatingLabels {
        @SerializedName("sub_labels")
        Map<String, String> subLabels;
    }
}
