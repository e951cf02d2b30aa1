package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Groups a label with the list of item models found under the JSON "products" key. Equality and
 * hashing cover the label and the whole list, so two instances are equal only when their lists
 * hold equal items in the same order.
 */
public final class MoreColorsModel {
    @SerializedName("products")
    public List<MoreColorsItemModel> moreColorsItem;

    @SerializedName("label")
    public String label;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreColorsModel) {
                MoreColorsModel moreColorsModel = (MoreColorsModel) obj;
                if (!Intrinsics.areEqual(this.label, moreColorsModel.label) || !Intrinsics.areEqual(this.moreColorsItem, moreColorsModel.moreColorsItem)) {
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
        String str = this.label;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<MoreColorsItemModel> list = this.moreColorsItem;
        if (list != null) {
            i = list.hashCode();
        }
        // List.hashCode combines the element hashes, so this result changes if any contained item
        // is mutated.
        return hashCode + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoreColorsModel(label=").append(this.label).append(", moreColorsItem=").append(this.moreColorsItem).append(")").toString();
    }
}
