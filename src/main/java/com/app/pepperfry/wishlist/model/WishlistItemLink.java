/*
 * Gson-mapped value holding type, product_id and parent_id strings; all three are private and
 * final, set once by the constructor or by Gson.
 */
package com.app.pepperfry.wishlist.model;

import com.google.gson.annotations.SerializedName;

public final class WishlistItemLink {
    @SerializedName("type")
    private final String type;

    @SerializedName("product_id")
    private final String productId;

    @SerializedName("parent_id")
    private final String parentId;

    public WishlistItemLink(String type, String productId, String parentId) {
        this.type = type;
        this.productId = productId;
        this.parentId = parentId;
    }
}
