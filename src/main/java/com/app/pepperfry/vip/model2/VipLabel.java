/*
 * Holds the price strings and discount texts decoded from JSON for a product label, with value
 * equality, a hash and a debug string. Only price and specialPrice are public. saveText,
 * couponDiscount and retailDiscount are private, and within this class they appear only in equals,
 * hashCode and toString.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VipLabel {
    @SerializedName("save_text")
    private String saveText = null;
    @SerializedName("price")
    public String price = null;
    @SerializedName("coupon_discount")
    private String couponDiscount = null;
    @SerializedName("retail_discount")
    private String retailDiscount = null;
    @SerializedName("special_price")
    public String specialPrice = null;

    /**
     * Checks price and specialPrice first, then the three private texts. The order does not change
     * the result, since all five must match, nulls matching nulls.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipLabel) {
                VipLabel vIPLabelModel = (VipLabel) obj;
                if (Intrinsics.areEqual(this.price, vIPLabelModel.price) && Intrinsics.areEqual(this.specialPrice, vIPLabelModel.specialPrice) && Intrinsics.areEqual(this.saveText, vIPLabelModel.saveText) && Intrinsics.areEqual(this.couponDiscount, vIPLabelModel.couponDiscount) && Intrinsics.areEqual(this.retailDiscount, vIPLabelModel.retailDiscount)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals rather than declaration order: price,
     * specialPrice, saveText, couponDiscount, retailDiscount.
     */
    @Override
    public final int hashCode() {
        String str = this.price;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.specialPrice;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.saveText;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.couponDiscount;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.retailDiscount;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Labels here use the JSON key spellings, such as special_price and save_text, rather than the
     * field names.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPLabelModel(price=");
        sb.append(this.price);
        sb.append(", special_price=");
        sb.append(this.specialPrice);
        sb.append(", save_text=");
        sb.append(this.saveText);
        sb.append(", coupon_discount=");
        sb.append(this.couponDiscount);
        sb.append(", retail_discount=");
        sb.append(this.retailDiscount);
        sb.append(")");
        return sb.toString();
    }
}
