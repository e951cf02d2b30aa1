package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes one product entry mapped from JSON, with an id, a name, a URL and an image, compared
 * by value over all four. It declares no constructor, so Gson or callers fill in the fields. name
 * is private and reaches the outside only through equals, hashCode and toString.
 */
public final class MoreColorsItemModel {
    @SerializedName("image")
    public String image;
    /**
     * A boxed Integer, so a missing "entity_id" stays null rather than 0, and two null ids compare
     * as equal.
     */
    @SerializedName("entity_id")
    public Integer itemId;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    public String url;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreColorsItemModel) {
                MoreColorsItemModel moreColorsItem = (MoreColorsItemModel) obj;
                if (!Intrinsics.areEqual(this.itemId, moreColorsItem.itemId) || !Intrinsics.areEqual(this.name, moreColorsItem.name) || !Intrinsics.areEqual(this.url, moreColorsItem.url) || !Intrinsics.areEqual(this.image, moreColorsItem.image)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folded with 31 in the order id, name, url, image; when every field is null the result is
        // 0.
        Integer num = this.itemId;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.image;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoreColorsItemModel(itemId=").append(this.itemId).append(", name=").append(this.name).append(", url=").append(this.url).append(", image=").append(this.image).append(")").toString();
    }
}
