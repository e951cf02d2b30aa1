/*
 * Holds the header block of a brand listing response, filled by Gson from the JSON keys named in
 * each @SerializedName. All seven fields are nullable strings, and equals, hashCode and toString
 * each cover those same seven fields in the same order, so two headers parsed from identical JSON
 * compare equal and hash alike.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BrandClipHeaderModel {
    /**
     * The JSON key is bgImage while the field is backgroundImage, so renaming the field is
     * harmless but changing the annotation value stops Gson from filling it.
     */
    @SerializedName("bgImage")
    public String backgroundImage;

    @SerializedName("brandImage")
    public String brandImage;

    @SerializedName("inhouseBrandImage")
    public String inHouseBrandImage;

    @SerializedName("brandName")
    public String brandName;

    @SerializedName("heading")
    public String heading;

    @SerializedName("subHeading")
    public String subHeading;

    @SerializedName("brandId")
    public String brandId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandClipHeaderModel) {
                BrandClipHeaderModel model = (BrandClipHeaderModel) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
                // first value, so a header with every field null equals another such header.
                if (Intrinsics.areEqual(this.backgroundImage, model.backgroundImage) && Intrinsics.areEqual(this.brandImage, model.brandImage) && Intrinsics.areEqual(this.inHouseBrandImage, model.inHouseBrandImage) && Intrinsics.areEqual(this.brandName, model.brandName) && Intrinsics.areEqual(this.heading, model.heading) && Intrinsics.areEqual(this.subHeading, model.subHeading) && Intrinsics.areEqual(this.brandId, model.brandId)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.backgroundImage;
        // Each field adds its hash, or 0 when null, and the running total is multiplied by 31
        // before the next field is added; with all fields null the result is 0.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.brandImage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.inHouseBrandImage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.brandName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.heading;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.subHeading;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.brandId;
        // The last field is added without a further multiply, completing the 31-based chain over
        // the fields in declaration order.
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels follow the JSON keys, so bgImage appears here rather than the field name.
        return "BrandClipHeaderModel(bgImage=" + this.backgroundImage + ", brandImage=" + this.brandImage + ", inHouseBrandImage=" + this.inHouseBrandImage + ", brandName=" + this.brandName + ", heading=" + this.heading + ", subHeading=" + this.subHeading + ", brandId=" + this.brandId + ")";
    }
}
