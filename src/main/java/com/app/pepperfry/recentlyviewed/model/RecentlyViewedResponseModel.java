/*
 * Holds a response of recently viewed items: Gson fills recordsCount from the "totalCount" key and
 * items from "items". Both fields are public and mutable, and equals, hashCode and toString read
 * both of them, including a null items list.
 */
package com.app.pepperfry.recentlyviewed.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RecentlyViewedResponseModel {

    @SerializedName("totalCount")
    public int recordsCount;

    @SerializedName("items")
    public List<RecentlyViewedItemModel> items;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RecentlyViewedResponseModel) {
                RecentlyViewedResponseModel other = (RecentlyViewedResponseModel) o;
                // areEqual is null-safe, and List.equals compares the items pairwise in order
                // using RecentlyViewedItemModel.equals.
                if (recordsCount == other.recordsCount && Intrinsics.areEqual(items, other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: recordsCount 2 with null items hashes to 62; a non-null list adds
        // List.hashCode, which depends on each item's hash and their order.
        int result = recordsCount * 31;
        List<RecentlyViewedItemModel> items = this.items;
        return result + (items != null ? items.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RecentlyViewedResponseModel(recordsCount=" + recordsCount + ", items=" + items + ")";
    }
}
