/*
 * Top-level gift card home response read by Gson, with three private title strings and public buy
 * and redeem sections. equals compares the five fields null-safely in declaration order, and
 * hashCode folds them in that same order. Equal objects therefore give equal hashes, as long as
 * the nested models keep that rule too.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GiftCardHomeResponse {

    @SerializedName("title")
    private String title;

    @SerializedName("buy_title")
    private String buyTitle;

    @SerializedName("redeem_title")
    private String redeemTitle;

    /**
     * BuyModel's own equals and hashCode decide how this field takes part in this object's
     * equality.
     */
    @SerializedName("buy")
    public BuyModel buy;

    @SerializedName("redeem")
    public RedeemModel redeem;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftCardHomeResponse) {
                GiftCardHomeResponse giftCardHomeResponse = (GiftCardHomeResponse) obj;
                if (Intrinsics.areEqual((Object) this.title, (Object) giftCardHomeResponse.title) && Intrinsics.areEqual((Object) this.buyTitle, (Object) giftCardHomeResponse.buyTitle) && Intrinsics.areEqual((Object) this.redeemTitle, (Object) giftCardHomeResponse.redeemTitle) && Intrinsics.areEqual(this.buy, giftCardHomeResponse.buy) && Intrinsics.areEqual(this.redeem, giftCardHomeResponse.redeem)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fold with factor 31 that counts nulls as 0. With only redeem set, the result equals
        // redeem's hash; with only redeemTitle set, it is that hash times 31 times 31.
        int i = 0;
        int hashCode = (this.title != null ? this.title.hashCode() : 0) * 31;
        String str = this.buyTitle;
        hashCode = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        str = this.redeemTitle;
        int hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        BuyModel buyModel = this.buy;
        hashCode2 = ((buyModel != null ? buyModel.hashCode() : 0) + hashCode2) * 31;
        RedeemModel redeemModel = this.redeem;
        if (redeemModel != null) {
            i = redeemModel.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Printed under the label GiftCardModel, with buy and redeem shown as buyModel and
        // redeemModel.
        return "GiftCardModel(title=" + this.title + ", buyTitle=" + this.buyTitle + ", redeemTitle=" + this.redeemTitle + ", buyModel=" + this.buy + ", redeemModel=" + this.redeem + ")";
    }
}
