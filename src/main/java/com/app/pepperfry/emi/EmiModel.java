/*
 * Gson-mapped EMI option for one bank and tenure: rate, payment, discount, interest, total and
 * minimum amount. equals, hashCode and toString cover all eleven fields.
 */
package com.app.pepperfry.emi;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmiModel {
    @Override
    public final String toString() {
        return "EmiModel(optionId=" + this.optionId + ", bankName=" + this.bankName + ", tenure=" + this.tenure + ", rate=" + this.rate + ", bankImage=" + this.bankImage + ", payment=" + this.payment + ", extraNote=" + this.extraNote + ", discount=" + this.discount + ", interest=" + this.interest + ", totalAmount=" + this.totalAmount + ", minAmount=" + this.minAmount + ")";
    }

    @Override
    public final int hashCode() {
        // The float fields are hashed through floatToIntBits, which matches the Float.compare used
        // in equals, so equal objects always hash alike, NaN included.
        return ((((((((((this.optionId != null ? this.optionId.hashCode() : 0) * 31 + (this.bankName != null ? this.bankName.hashCode() : 0)) * 31 + (this.tenure != null ? this.tenure.hashCode() : 0)) * 31 + (this.rate != null ? this.rate.hashCode() : 0)) * 31 + (this.bankImage != null ? this.bankImage.hashCode() : 0)) * 31 + (this.payment != null ? this.payment.hashCode() : 0)) * 31 + (this.extraNote != null ? this.extraNote.hashCode() : 0)) * 31 + Float.floatToIntBits(this.discount)) * 31 + Float.floatToIntBits(this.interest)) * 31 + Float.floatToIntBits(this.totalAmount)) * 31 + (this.minAmount != null ? this.minAmount.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmiModel)) {
            return false;
        }
        EmiModel emiModel = (EmiModel) other;
        // Object fields compare null-safely; the three primitive floats use Float.compare, so 0.0
        // and -0.0 count as different.
        if (!Intrinsics.areEqual(this.optionId, emiModel.optionId) || !Intrinsics.areEqual(this.bankName, emiModel.bankName) || !Intrinsics.areEqual(this.tenure, emiModel.tenure) || !Intrinsics.areEqual(this.rate, emiModel.rate) || !Intrinsics.areEqual(this.bankImage, emiModel.bankImage) || !Intrinsics.areEqual(this.payment, emiModel.payment) || !Intrinsics.areEqual(this.extraNote, emiModel.extraNote) || Float.compare(this.discount, emiModel.discount) != 0 || Float.compare(this.interest, emiModel.interest) != 0 || Float.compare(this.totalAmount, emiModel.totalAmount) != 0 || !Intrinsics.areEqual(this.minAmount, emiModel.minAmount)) {
            return false;
        }
        return true;
    }

    @SerializedName("option_id")
    public String optionId;

    /**
     * Private and read through getBankName; Gson fills it by reflection.
     */
    @SerializedName("bank_name")
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    @SerializedName("bank_image")
    public String bankImage;

    /**
     * Boxed, so rate and payment stay null when the JSON omits them.
     */
    @SerializedName("rate")
    public Float rate;

    @SerializedName("payment")
    public Float payment;

    /**
     * Primitive, so discount, interest and totalAmount read as 0 when the JSON omits them.
     */
    @SerializedName("discount")
    public float discount;

    @SerializedName("interest")
    public float interest;

    @SerializedName("total_amount")
    public float totalAmount;

    @SerializedName("tenure")
    public Integer tenure;

    @SerializedName("extraNote")
    public String extraNote;

    /**
     * Private with no accessor; Gson still fills it, and it takes part in equality and hashing.
     */
    @SerializedName("min_amount")
    private Integer minAmount;
}
