/*
 * Holds one rating option that Gson fills from the JSON keys label, image and values, with
 * equality, hashing and text output over all three fields. Every field is public and mutable, so
 * changing one after the object is in a hash-based collection changes its hash.
 */
package com.app.pepperfry.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NpsRatingModel {

    @SerializedName("label")
    public String label;

    @SerializedName("image")
    public String image;

    @SerializedName("values")
    public List<Integer> values;

    @Override
    public final String toString() {
        return "NpsRatingModel(label=" + this.label + ", image=" + this.image + ", values=" + this.values + ")";
    }

    /**
     * Combines the field hashes as (31*labelHash + imageHash)*31 + valuesHash, using 0 for any
     * null, so an object with all three fields null hashes to 0.
     */
    @Override
    public final int hashCode() {
        String label = this.label;
        int valuesHash = 0;
        int result = (label != null ? label.hashCode() : 0) * 31;
        String image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        List<Integer> values = this.values;
        if (values != null) {
            valuesHash = values.hashCode();
        }
        return result + valuesHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NpsRatingModel) {
                NpsRatingModel npsRatingModel = (NpsRatingModel) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.label, (Object) npsRatingModel.label) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.image, (Object) npsRatingModel.image) && kotlin.jvm.internal.Intrinsics.areEqual(this.values, npsRatingModel.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
