/*
 * Carries one feedback submission as an immutable value: the constructor fills seven private final
 * fields, and Gson writes them under the snake_case keys in the annotations, such as customer_id
 * and item_ids. The class has no getters, so the values leave it only through serialization,
 * toString, equals and hashCode. Any field may be null, and equality and hashing accept nulls. By
 * default Gson leaves null fields out of the JSON it writes.
 */
package com.app.pepperfry.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class NpsShareFeedbackRequestModel {

    @SerializedName("customer_id")
    private final Integer customerId;

    @SerializedName("order_id")
    private final Integer orderId;

    @SerializedName("rating")
    private final Integer rating;

    @SerializedName("md5")
    private final String md5;

    @SerializedName("item_ids")
    private final String itemIds;

    @SerializedName("comments")
    private final String comments;

    /**
     * Maps each string key to a list of strings. The constructor stores the caller's map
     * reference, so later changes by the caller show up in this object's hash and output.
     */
    @SerializedName("items")
    private final HashMap<String, List<String>> items;

    @Override
    public final String toString() {
        return "NpsShareFeedbackRequestModel(customerId=" + this.customerId + ", orderId=" + this.orderId + ", rating=" + this.rating + ", md5=" + this.md5 + ", item_ids=" + this.itemIds + ", comments=" + this.comments + ", items=" + this.items + ")";
    }

    /**
     * Folds the seven fields in declaration order and multiplies by 31 after each one except the
     * last, using 0 for null. For example, if only rating is set, to 5, the hash is 5*31^4 =
     * 4617605.
     */
    @Override
    public final int hashCode() {
        Integer customerId = this.customerId;
        int itemsHash = 0;
        int result = (customerId != null ? customerId.hashCode() : 0) * 31;
        Integer orderId = this.orderId;
        result = (result + (orderId != null ? orderId.hashCode() : 0)) * 31;
        Integer rating = this.rating;
        result = (result + (rating != null ? rating.hashCode() : 0)) * 31;
        String md5 = this.md5;
        result = (result + (md5 != null ? md5.hashCode() : 0)) * 31;
        String itemIds = this.itemIds;
        result = (result + (itemIds != null ? itemIds.hashCode() : 0)) * 31;
        String comments = this.comments;
        result = (result + (comments != null ? comments.hashCode() : 0)) * 31;
        HashMap<String, List<String>> items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return result + itemsHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NpsShareFeedbackRequestModel) {
                NpsShareFeedbackRequestModel npsShareFeedbackRequestModel = (NpsShareFeedbackRequestModel) obj;
                // Compares every field with a null-safe check in which two nulls count as equal.
                // Items are compared by HashMap entry equality, so insertion order does not
                // matter.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.customerId, npsShareFeedbackRequestModel.customerId) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, npsShareFeedbackRequestModel.orderId) && kotlin.jvm.internal.Intrinsics.areEqual(this.rating, npsShareFeedbackRequestModel.rating) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.md5, (Object) npsShareFeedbackRequestModel.md5) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.itemIds, (Object) npsShareFeedbackRequestModel.itemIds) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.comments, (Object) npsShareFeedbackRequestModel.comments) && kotlin.jvm.internal.Intrinsics.areEqual(this.items, npsShareFeedbackRequestModel.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public NpsShareFeedbackRequestModel(Integer customerId, Integer orderId, Integer rating, String md5, String itemIds, String comments, HashMap<String, List<String>> items) {
        this.customerId = customerId;
        this.orderId = orderId;
        this.rating = rating;
        this.md5 = md5;
        this.itemIds = itemIds;
        this.comments = comments;
        this.items = items;
    }
}
