/*
 * Pairs a record count with an insertion-ordered map of wishlist items keyed by string, with value
 * equality and hashing over both. recordsCount is mutable, and nothing here keeps it equal to
 * items.size().
 */
package com.app.pepperfry.wishlist.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class WishlistModel {
    public int recordsCount;
    public final LinkedHashMap<String, WishlistItemModel> items;

    public WishlistModel(int recordsCount, LinkedHashMap<String, WishlistItemModel> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.recordsCount = recordsCount;
        this.items = items;
    }

    /**
     * Gives count 0 and an empty map, so a Gson-parsed instance has a non-null map when the items
     * key is absent.
     */
    private WishlistModel() {
        this(0, new LinkedHashMap<String, WishlistItemModel>());
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof WishlistModel) && this.recordsCount == ((WishlistModel) obj).recordsCount && Intrinsics.areEqual(this.items, ((WishlistModel) obj).items));
    }

    @Override
    public final int hashCode() {
        int result = this.recordsCount * 31;
        LinkedHashMap<String, WishlistItemModel> items = this.items;
        return result + (items != null ? items.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WishlistModel(recordsCount=" + this.recordsCount + ", items=" + this.items + ")";
    }
}
