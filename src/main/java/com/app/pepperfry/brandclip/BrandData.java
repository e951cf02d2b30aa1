/*
 * Holds one brand entry parsed by Gson, made of a name, an image, a subheading and a target URL,
 * with equals, hashCode and toString comparing, hashing and printing all four fields.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final  class BrandData {
    @SerializedName("brandName")
    public String brandName;

    /**
     * The JSON key brandImage lands in imageUrl, and subHeading below lands in brandStyle;
     * changing these annotation values changes which keys Gson reads.
     */
    @SerializedName("brandImage")
    public String imageUrl;

    @SerializedName("subHeading")
    public String brandStyle;

    @SerializedName("targetUrl")
    public String targetUrl;


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandData) {
                BrandData data = (BrandData)other;
                if (Intrinsics.areEqual(this.brandName, data.brandName) && Intrinsics.areEqual(this.imageUrl, data.imageUrl) && Intrinsics.areEqual(this.brandStyle, data.brandStyle) && Intrinsics.areEqual(this.targetUrl, data.targetUrl)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.brandName;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.imageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.brandStyle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.targetUrl;
        // The same 31-based chain as the other models; null fields add 0, so an all-null BrandData
        // hashes to 0.
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints field names rather than JSON keys, so logged values appear under imageUrl and
        // brandStyle.
        return "BrandData(brandName=" + this.brandName + ", imageUrl=" + this.imageUrl + ", brandStyle=" + this.brandStyle + ", targetUrl=" + this.targetUrl + ")";
    }


}
