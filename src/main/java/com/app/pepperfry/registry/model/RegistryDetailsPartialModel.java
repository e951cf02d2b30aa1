/*
 * Holds only the products and sort-option lists, under the same JSON keys as the full details
 * model, and compares and hashes by those two lists.
 */
package com.app.pepperfry.registry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RegistryDetailsPartialModel {
    @SerializedName("products")
    public List<ProductItem> products;
    @SerializedName("sort_content")
    public List<RegistrySortModel> sortContent;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof RegistryDetailsPartialModel) {
                RegistryDetailsPartialModel other = (RegistryDetailsPartialModel)object;
                if ((Intrinsics.areEqual(this.products, other.products) ^ true) || (Intrinsics.areEqual(this.sortContent, other.sortContent) ^ true)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // products contributes its hash times 31, and then sortContent is added. With products
        // null and an empty sortContent list the result is 0 + 1 = 1, since an empty List hashes
        // to 1.
        int fieldHash = this.products != null ? this.products.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.sortContent != null ? this.sortContent.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        // Prints both lists through their elements' toString.
        return "RegistryDetailsPartialModel(products=" + this.products + ", sort=" + this.sortContent + ")";
    }
}
