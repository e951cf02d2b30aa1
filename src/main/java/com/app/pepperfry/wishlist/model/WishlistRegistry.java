/*
 * Mutable holder for a JSON registry list and text, plus a tag marked ApiField instead of a
 * SerializedName key.
 */
package com.app.pepperfry.wishlist.model;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishlistRegistry {
    @SerializedName("list")
    public List<WishlistRegistryEntry> list;
    @SerializedName("text")
    public String text;
    @ApiField
    public String tag;
}
