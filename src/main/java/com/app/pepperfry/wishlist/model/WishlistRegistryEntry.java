/*
 * Mutable Gson-mapped registry entry holding url, id and name strings from JSON keys of the same
 * names.
 */
package com.app.pepperfry.wishlist.model;

import com.google.gson.annotations.SerializedName;

public final class WishlistRegistryEntry {
    @SerializedName("url")
    public String url;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
