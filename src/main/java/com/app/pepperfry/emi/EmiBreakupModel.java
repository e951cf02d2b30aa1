/*
 * Gson-mapped EMI breakup holding a label, a lowest-EMI image, a list of tenure groups and a
 * single "others" group. equals, hashCode and toString work over those four fields, so two
 * instances with equal fields count as equal.
 */
package com.app.pepperfry.emi;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EmiBreakupModel {
    @Override
    public final String toString() {
        return "EmiBreakupModel(label=" + this.label + ", lowest_emi_image=" + this.lowestEmiImage + ", tenures=" + this.tenures + ", otherEmiModel=" + this.others + ")";
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Standard 31-multiplier combination with null fields contributing 0; for example, with
        // all four fields null the result is 0.
        int hashCode = ((((this.label != null ? this.label.hashCode() : 0) * 31) + (this.lowestEmiImage != null ? this.lowestEmiImage.hashCode() : 0)) * 31) + (this.tenures != null ? this.tenures.hashCode() : 0);
        hashCode = hashCode * 31;
        if (this.others != null) {
            result = this.others.hashCode();
        }
        return hashCode + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmiBreakupModel)) {
            return false;
        }
        EmiBreakupModel emiBreakupModel = (EmiBreakupModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so objects with the same missing fields
        // still compare equal.
        if (!Intrinsics.areEqual(this.label, emiBreakupModel.label) || !Intrinsics.areEqual(this.lowestEmiImage, emiBreakupModel.lowestEmiImage) || !Intrinsics.areEqual(this.tenures, emiBreakupModel.tenures) || !Intrinsics.areEqual(this.others, emiBreakupModel.others)) {
            return false;
        }
        return true;
    }

    @SerializedName("tenures")
    public List<EmiTenureModel> tenures;

    @SerializedName("lowest_emi_image")
    public String lowestEmiImage;

    @SerializedName("label")
    public String label;

    /**
     * A single tenure group, unlike the list in tenures.
     */
    @SerializedName("others")
    public EmiTenureModel others;
}
