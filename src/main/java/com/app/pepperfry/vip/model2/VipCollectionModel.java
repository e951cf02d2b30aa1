/*
 * Holds one product collection block parsed by Gson: its id, texts, link fields and a list of
 * collection product items. Equality is by value over all seven fields, so a ViewItemPageModel
 * that contains one compares its collection by content.
 */
package com.app.pepperfry.vip.model2;

import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof test in equals never has to deal with subclasses.
 */
public final class VipCollectionModel {
    @SerializedName("collection_id")
    public String collectionId;
    @SerializedName("heading")
    public String heading;
    /**
     * Private, but Gson sets fields by reflection whatever their access, and these three still
     * count in equals, hashCode and toString.
     */
    @SerializedName("subHeading")
    private String subHeading;
    @SerializedName("viewAllText")
    private String viewAllText;
    @SerializedName("viewAllUrl")
    private String viewAllUrl;
    /**
     * The key is productsList; the list compares element by element in order.
     */
    @SerializedName("productsList")
    public ArrayList<CollectionProductItemModel> collectionModelList;
    @SerializedName("collection_name")
    public String collectionName;

    public VipCollectionModel() {
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof VipCollectionModel)) {
            return false;
        }
        VipCollectionModel rhs = (VipCollectionModel) other;
        // Null-safe in every field: two nulls are equal, and a null against a non-null is not.
        return Intrinsics.areEqual((Object) collectionId, (Object) rhs.collectionId)
                && Intrinsics.areEqual((Object) heading, (Object) rhs.heading)
                && Intrinsics.areEqual((Object) subHeading, (Object) rhs.subHeading)
                && Intrinsics.areEqual((Object) viewAllText, (Object) rhs.viewAllText)
                && Intrinsics.areEqual((Object) viewAllUrl, (Object) rhs.viewAllUrl)
                && Intrinsics.areEqual(collectionModelList, rhs.collectionModelList)
                && Intrinsics.areEqual((Object) collectionName, (Object) rhs.collectionName);
    }


    @Override
    public int hashCode() {

        int result = 0;
        // Same 31-multiplier chain and field order as equals, with null adding 0, so equal objects
        // hash alike.
        result = (collectionId != null ? collectionId.hashCode() : 0);
        result = 31 * result + (heading != null ? heading.hashCode() : 0);
        result = 31 * result + (subHeading != null ? subHeading.hashCode() : 0);
        result = 31 * result + (viewAllText != null ? viewAllText.hashCode() : 0);
        result = 31 * result + (viewAllUrl != null ? viewAllUrl.hashCode() : 0);
        result = 31 * result + (collectionModelList != null ? collectionModelList.hashCode() : 0);
        result = 31 * result + (collectionName != null ? collectionName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints null fields as null, and prints the product list through the list's own toString.
        return "VipCollectionModel(collectionId=" + collectionId +
                ", heading=" + heading +
                ", subHeading=" + subHeading +
                ", viewAllText=" + viewAllText +
                ", viewAllUrl=" + viewAllUrl +
                ", collectionModelList=" + collectionModelList +
                ", collectionName=" + collectionName +
                ")";
    }
}
