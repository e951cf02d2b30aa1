/*
 * Groups a titled list of collection entries parsed by Gson from the title and list keys, with
 * equality and hashing over both fields.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data model for other collections
 */
public final class OtherCollectionDataModel {

    /**
     * Title for other collections
     */
    @SerializedName(value = "title")
    public String title;

    /**
     * Item for other collections
     */
    @SerializedName(value = "list")
    public List<CollectionsListModel> list;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof OtherCollectionDataModel) {
            final OtherCollectionDataModel otherCollectionDataModel = (OtherCollectionDataModel) obj;

            // List equality compares entries in order using CollectionsListModel.equals, so the
            // same entries in another order are unequal.
            return Intrinsics.areEqual(title, otherCollectionDataModel.title)
                    && Intrinsics.areEqual(list, otherCollectionDataModel.list);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null title or list contributes 0, so a model with both null hashes to 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (list != null ? list.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The list is printed under the label collectionDataItemModel, not list.
        return "OtherCollectionDataModel(title=" + title + ", collectionDataItemModel=" + list + ")";
    }
}
