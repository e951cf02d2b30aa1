/*
 * Gson-mapped description of one service with heading, sub-heading, image, assembly charges and
 * note. equals, hashCode and toString cover all five fields, including the private
 * assemblyCharges, which has no getter and is visible only through them.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class ServiceModel {

    @SerializedName("heading")
    public String heading;
    @SerializedName("subHeading")
    public String subHeading;
    @SerializedName("image")
    public String image;
    @SerializedName("assembly_charges")
    private String assemblyCharges;
    @SerializedName("note")
    public String note;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceModel) {
                ServiceModel other = (ServiceModel) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // each of the five strings must match, with null matching only null.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.heading, (Object) other.heading) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subHeading, (Object) other.subHeading) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.image, (Object) other.image) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.assemblyCharges, (Object) other.assemblyCharges) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.note, (Object) other.note)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the five string hashes with factor 31, counting null as 0, in the same field order
        // as equals. With hashes 1 to 5, this gives 31, 1023, 31806, 986110 and finally 986115.
        // Large hashes wrap silently as int arithmetic.
        String value = this.heading;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.subHeading;
        int next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.image;
        result = (next + (value != null ? value.hashCode() : 0)) * 31;
        value = this.assemblyCharges;
        next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.note;
        return next + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The assembly charges value is printed under the label assembly_charges, matching its
        // JSON key rather than the field name.
        return "ServiceModel(heading=" + this.heading + ", subHeading=" + this.subHeading + ", image=" + this.image + ", assembly_charges=" + this.assemblyCharges + ", note=" + this.note + ")";
    }
}
