/*
 * Gson target for a wishlist response holding totalCount and the items list, with equality and
 * hashing over both, so two responses match when their counts are equal and their item lists are
 * equal element by element.
 */
package com.app.pepperfry.wishlist.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishlistResponseModel {
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("items")
    public List<WishlistItemModel> remoteItems;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof WishlistResponseModel) && this.totalCount == ((WishlistResponseModel) obj).totalCount && Intrinsics.areEqual(this.remoteItems, ((WishlistResponseModel) obj).remoteItems));
    }

    @Override
    public final int hashCode() {
        int result = this.totalCount * 31;
        List<WishlistItemModel> remoteItems = this.remoteItems;
        return result + (remoteItems != null ? remoteItems.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // totalCount is printed under the label recordsCount.
        return "WishlistResponseModel(recordsCount=" + this.totalCount + ", remoteItems=" + this.remoteItems + ")";
    }
}
