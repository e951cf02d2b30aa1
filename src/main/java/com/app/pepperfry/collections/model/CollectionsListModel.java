/*
 * Holds one collection entry read from JSON by Gson, where each field takes the value of the JSON
 * key named in its SerializedName. Equality, hashing and the text form all cover the same five
 * fields, including the two private ones that only Gson fills. As a result, two entries built from
 * identical JSON compare equal and hash alike.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Model for collection item(within the data model)
 */
public final class CollectionsListModel {

    /**
     * Name of collection
     */
    @SerializedName(value = "name")
    public String name;

    /**
     * Description of collection
     */
    @SuppressWarnings("unused")
    @SerializedName(value = "description")
    private String description;

    /**
     * Image url
     */
    @SerializedName(value = "image")
    public String image;

    /**
     * Collection url
     */
    @SerializedName(value = "url")
    public String url;

    /**
     * Collection layout
     */
    @SuppressWarnings("unused")
    @SerializedName(value = "layout")
    private String layout;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CollectionsListModel) {
            final CollectionsListModel collectionDetailsModel = (CollectionsListModel) obj;

            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so a key missing on both sides still matches.
            return Intrinsics.areEqual(name, collectionDetailsModel.name)
                    && Intrinsics.areEqual(description, collectionDetailsModel.description)
                    && Intrinsics.areEqual(image, collectionDetailsModel.image)
                    && Intrinsics.areEqual(url, collectionDetailsModel.url)
                    && Intrinsics.areEqual(layout, collectionDetailsModel.layout);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, so all five null gives 0; name's hash ends up multiplied by 31
        // four times by the steps below.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (layout != null ? layout.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "CollectionsListModel(name=" + name + ", description=" + description +
                ", image=" + image + ", url=" + url + ", layout=" + layout + ")";
    }
}
