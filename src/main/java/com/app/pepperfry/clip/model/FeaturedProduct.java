/*
 * Holds a mutable label, url and colorCode read from JSON; all three start null and stay so until
 * set. Equality, hash and toString use all three fields.
 */
package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedProduct {
    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;
    @SerializedName("color_code")
    public String colorCode;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FeaturedProduct) {
                FeaturedProduct featuredProduct = (FeaturedProduct) o;
                if (Intrinsics.areEqual(this.label, featuredProduct.label) && Intrinsics.areEqual(this.url, featuredProduct.url) && Intrinsics.areEqual(this.colorCode, featuredProduct.colorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.url;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.colorCode;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "FeaturedProduct(label=" + this.label + ", url=" + this.url + ", color=" + this.colorCode + ")";
    }
}
