/*
 * Holds heading, sub-heading, description and image strings decoded from JSON, with value
 * equality, a matching hash and a debug string.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StyleGuru {
    @SerializedName("heading")
    public String heading = null;
    /**
     * Gson binds this field to the key sub_heding exactly as written, so the annotation, not the
     * field name, must match the payload; renaming subHeading alone changes nothing in the JSON
     * mapping.
     */
    @SerializedName("sub_heding")
    public String subHeading = null;
    @SerializedName("description")
    public String description = null;
    @SerializedName("image")
    public String image = null;

    /**
     * All four fields must match, nulls matching nulls, for two instances to be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StyleGuru) {
                StyleGuru styleGuruModel = (StyleGuru) obj;
                if (Intrinsics.areEqual(this.heading, styleGuruModel.heading) && Intrinsics.areEqual(this.subHeading, styleGuruModel.subHeading) && Intrinsics.areEqual(this.description, styleGuruModel.description) && Intrinsics.areEqual(this.image, styleGuruModel.image)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds heading, subHeading, description and image in that order, multiplying by 31 at each
     * step. A null adds 0, so an instance with only image set hashes to image's own hash.
     */
    @Override
    public final int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subHeading;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.image;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StyleGuruModel(heading=");
        sb.append(this.heading);
        sb.append(", subHeading=");
        sb.append(this.subHeading);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(")");
        return sb.toString();
    }
}
