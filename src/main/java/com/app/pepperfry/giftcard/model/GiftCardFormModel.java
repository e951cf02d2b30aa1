/*
 * Describes a gift card purchase form read by Gson: title, heading, image and its text color, plus
 * nested denomination, form, footer and pincode models. Four of the eight fields are private and
 * have no accessor here, yet all eight feed equals, hashCode and toString. Equality of the nested
 * models depends on their own equals methods, which this class calls through Intrinsics.areEqual.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GiftCardFormModel {

    @SerializedName("title")
    private String title;

    @SerializedName("heading")
    public String heading;

    @SerializedName("image_text_color")
    private String imageTextColor;

    @SerializedName("image")
    public String image;

    @SerializedName("denomination")
    public DenominationModel denominationModel;

    @SerializedName("form")
    public FormModel formModel;

    @SerializedName("footer")
    private PreviewFooterModel footerModel;

    /**
     * Holds a PincodeModel, whose equals compares its ints and strings field by field.
     */
    @SerializedName("pincode_search")
    private PincodeModel pincodeModel;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftCardFormModel) {
                GiftCardFormModel giftCardFormModel = (GiftCardFormModel) obj;
                // Fields are compared in declaration order. For the four model fields, a null on
                // only one side makes the objects unequal; otherwise each model's own equals
                // decides.
                if (Intrinsics.areEqual((Object) this.title, (Object) giftCardFormModel.title) && Intrinsics.areEqual((Object) this.heading, (Object) giftCardFormModel.heading) && Intrinsics.areEqual((Object) this.imageTextColor, (Object) giftCardFormModel.imageTextColor) && Intrinsics.areEqual((Object) this.image, (Object) giftCardFormModel.image) && Intrinsics.areEqual(this.denominationModel, giftCardFormModel.denominationModel) && Intrinsics.areEqual(this.formModel, giftCardFormModel.formModel) && Intrinsics.areEqual(this.footerModel, giftCardFormModel.footerModel) && Intrinsics.areEqual(this.pincodeModel, giftCardFormModel.pincodeModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The locals hashCode, hashCode2 and hashCode3 are reused, but each step reads the result
        // of the step before. The result is the usual fold over the eight fields in declaration
        // order, multiplying each prior sum by 31 and counting null as 0. With only pincodeModel
        // set, the result is just that model's hash.
        int i = 0;
        int hashCode = (this.title != null ? this.title.hashCode() : 0) * 31;
        String str = this.heading;
        int hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        String str2 = this.imageTextColor;
        hashCode = ((str2 != null ? str2.hashCode() : 0) + hashCode2) * 31;
        str2 = this.image;
        int hashCode3 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        DenominationModel denominationModel = this.denominationModel;
        hashCode3 = ((denominationModel != null ? denominationModel.hashCode() : 0) + hashCode3) * 31;
        FormModel formModel = this.formModel;
        hashCode2 = ((formModel != null ? formModel.hashCode() : 0) + hashCode3) * 31;
        PreviewFooterModel previewFooterModel = this.footerModel;
        hashCode2 = ((previewFooterModel != null ? previewFooterModel.hashCode() : 0) + hashCode2) * 31;
        PincodeModel pincodeModel = this.pincodeModel;
        if (pincodeModel != null) {
            i = pincodeModel.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Printed under the label GcFormMainModel; nested models appear through their own
        // toString.
        return "GcFormMainModel(title=" + this.title + ", heading=" + this.heading + ", imageTextColor=" + this.imageTextColor + ", image=" + this.image + ", denominationModel=" + this.denominationModel + ", formModel=" + this.formModel + ", footerModel=" + this.footerModel + ", pincodeModel=" + this.pincodeModel + ")";
    }
}
