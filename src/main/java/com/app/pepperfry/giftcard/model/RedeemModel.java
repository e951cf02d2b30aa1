/*
 * Groups the redeem section of a gift card response: check-balance, content and footer models,
 * each compared and hashed through its own equals and hashCode.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemModel {

    @SerializedName("check_balance")
    public CheckBalanceModel checkBalance;

    @SerializedName("content")
    public ContentModel content;

    @SerializedName("footer")
    public FooterModel footer;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RedeemModel) {
                RedeemModel redeemModel = (RedeemModel) obj;
                // A null field equals only another null; otherwise the nested model's equals
                // decides.
                if (Intrinsics.areEqual(this.checkBalance, redeemModel.checkBalance) && Intrinsics.areEqual(this.content, redeemModel.content) && Intrinsics.areEqual(this.footer, redeemModel.footer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The checkBalance hash times 31, plus content, times 31, plus footer, with null models as
        // 0. With all three null, the hash is 0.
        int i = 0;
        int hashCode = (this.checkBalance != null ? this.checkBalance.hashCode() : 0) * 31;
        ContentModel contentModel = this.content;
        hashCode = ((contentModel != null ? contentModel.hashCode() : 0) + hashCode) * 31;
        FooterModel footerModel = this.footer;
        if (footerModel != null) {
            i = footerModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Nested models print through their own toString.
        return "RedeemModel(checkBalance=" + this.checkBalance + ", content=" + this.content + ", footer=" + this.footer + ")";
    }
}
