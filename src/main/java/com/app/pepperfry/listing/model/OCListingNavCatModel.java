/*
 * Describes one category entry in the listing navigation, filled by Gson from the JSON keys in the
 * annotations. All fields are mutable; the ids, image and count are kept as strings and selected
 * as an int. equals and hashCode cover all seven fields in the same order. An entry that differs
 * only in selected is therefore unequal, and through list equality it also makes its parent
 * navigation model unequal.
 */
package com.app.pepperfry.listing.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OCListingNavCatModel {
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("category_img")
    private String categoryImage;
    @SerializedName("category_count")
    private String categoryCount;
    @SerializedName("selected")
    public int selected;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OCListingNavCatModel) {
                OCListingNavCatModel oCListingNavCatModel = (OCListingNavCatModel) obj;
                // The strings go through areEqual, so two null fields compare equal; the int
                // selected is checked only after all six strings match.
                if (Intrinsics.areEqual((Object) this.entityId, (Object) oCListingNavCatModel.entityId) && Intrinsics.areEqual((Object) this.parentId, (Object) oCListingNavCatModel.parentId) && Intrinsics.areEqual((Object) this.name, (Object) oCListingNavCatModel.name) && Intrinsics.areEqual((Object) this.url, (Object) oCListingNavCatModel.url) && Intrinsics.areEqual((Object) this.categoryImage, (Object) oCListingNavCatModel.categoryImage) && Intrinsics.areEqual((Object) this.categoryCount, (Object) oCListingNavCatModel.categoryCount)) {
                    if (this.selected == oCListingNavCatModel.selected) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.entityId;
        int i = 0;
        String str1 = this.parentId;
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (str1 != null ? str1.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.categoryImage;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.categoryCount;
        if (str5 != null) {
            i = str5.hashCode();
        }
        // selected is added without hashing, so with every string null and selected 1 the result
        // is 1. Each non-null string adds its hash scaled by the power of 31 for its position.
        return ((hashCode4 + i) * 31) + this.selected;
    }

    @Override
    public final String toString() {
        return "OCListingNavCatModel(entityId=" + this.entityId + ", parentId=" + this.parentId + ", name=" + this.name + ", url=" + this.url + ", categoryImage=" + this.categoryImage + ", categoryCount=" + this.categoryCount + ", selected=" + this.selected + ")";
    }
}
