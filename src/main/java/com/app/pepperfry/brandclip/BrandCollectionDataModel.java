/*
 * Holds the collection block of a brand page as parsed by Gson: a header, a collection label, a
 * list of CollectionDataItemModel entries, a maximum display count, a view-all label and a layout.
 * Outside Gson, code can build only an empty instance through the byte constructor. Because
 * collectionLabel, maxDisplayCount and viewAllLabel are final and no constructor accepts them,
 * such an instance keeps null and 0 for those three, while header, collectionDataItems and layout
 * stay assignable.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final  class BrandCollectionDataModel {

    @SerializedName("header")
    public String header ;

    @SerializedName("collectionLabel")
    public final String collectionLabel;

    @SerializedName("list")
    public List<CollectionDataItemModel> collectionDataItems ;

    /**
     * Primitive, so a missing key or a code-built instance gives 0.
     */
    @SerializedName("maxDisplayCount")
    public final int maxDisplayCount;

    @SerializedName("viewAllLabel")
    public final String viewAllLabel;

    @SerializedName("layout")
    public String layout;

    /**
     * Gson can call a private no-argument constructor, so these defaults are in place before it
     * writes the JSON values into the fields.
     */
    private BrandCollectionDataModel() {
        this.maxDisplayCount = 0;
        this.viewAllLabel = null;
        this.layout = null;
        this.collectionLabel = null;
    }

    // Public way to build an empty model through the private constructor
    public BrandCollectionDataModel(byte marker) {
        // The marker value is ignored.
        this();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandCollectionDataModel) {
                BrandCollectionDataModel model = (BrandCollectionDataModel)other;
                if (Intrinsics.areEqual(this.header, model.header) && Intrinsics.areEqual(this.collectionDataItems, model.collectionDataItems) && this.maxDisplayCount == model.maxDisplayCount && Intrinsics.areEqual(this.viewAllLabel, model.viewAllLabel) && Intrinsics.areEqual(this.layout, model.layout) && Intrinsics.areEqual(this.collectionLabel, model.collectionLabel)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.header;
        // Fields hash in declaration order except collectionLabel, which is folded in last; equals
        // checks the same six fields, so this order still agrees with equals.
        int result = (((text != null ? text.hashCode() : 0) * 31 + (this.collectionDataItems != null ? this.collectionDataItems.hashCode() : 0)) * 31 + this.maxDisplayCount) * 31;
        text = this.viewAllLabel;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.layout;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.collectionLabel;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrandCollectionDataModel(header=" + this.header + ", collectionDataItemModel=" + this.collectionDataItems + ", maxDisplayCount=" +this.maxDisplayCount + ", viewAllLabel=" + this.viewAllLabel + ", layout=" + this.layout + ", collectionLabel=" + this.collectionLabel + ")";
    }

}
