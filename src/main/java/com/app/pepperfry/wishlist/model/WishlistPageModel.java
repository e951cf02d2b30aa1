/*
 * Gson model for a wishlist page: registry flag, header and sub-header, registry list, step
 * content, footer link, button label and background image. Code can build it only with a
 * registries list, every other field fixed to false or null, so filled instances come from Gson
 * writing the final fields by reflection.
 */
package com.app.pepperfry.wishlist.model;

import com.app.pepperfry.giftregistry.landing.models.StepsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishlistPageModel {

    private WishlistPageModel(List<WishlistRegistryEntry> registries) {
        registryExists = false;
        header = null;
        subHeader = null;
        this.registries = registries;
        content = null;
        footer = null;
        button = null;
        bgImage = null;
    }

    // The byte parameter only tells this constructor apart from the private one.
    public WishlistPageModel(List registries, byte unused) {
        this(registries);
    }

    @SerializedName("registry_exists")
    public final boolean registryExists;
    @SerializedName("header")
    public final String header;
    @SerializedName("sub_header")
    public final String subHeader;
    @SerializedName("registries")
    public List<WishlistRegistryEntry> registries;
    @SerializedName("content")
    public final List<StepsModel.StepsItemModel> content;
    @SerializedName("footer")
    public final Footer footer;
    @SerializedName("button")
    public final String button;
    @SerializedName("bg_image")
    public final String bgImage;

    public final class Footer {
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;
        @SerializedName("label")
        public String label;
    }
}
