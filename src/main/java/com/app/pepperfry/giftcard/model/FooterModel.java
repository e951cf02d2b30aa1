/*
 * Two strings read from the received_gift_card and check_balance keys, with value equality and
 * hashing over both.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FooterModel {

  @SerializedName("received_gift_card") public String receivedGiftCard = null;
  @SerializedName("check_balance") public String checkBalance = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FooterModel)) return false;
    FooterModel other1 = (FooterModel) other;

    return Intrinsics.areEqual((Object) receivedGiftCard, (Object) other1.receivedGiftCard)
        && Intrinsics.areEqual((Object) checkBalance, (Object) other1.checkBalance);
  }

  @Override public final int hashCode() {
    String receivedGC = this.receivedGiftCard;
    // Example: with both fields null the hash is 0, and with only receivedGiftCard set it is that
    // string's hash times 31.
    int hash = (receivedGC != null ? receivedGC.hashCode() : 0) * 31;
    String checkBalance = this.checkBalance;
    hash = hash + (checkBalance != null ? checkBalance.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // receivedGiftCard is printed under the shorter label receivedGC.
    return "FooterModel(receivedGC=" + this.receivedGiftCard + ", checkBalance=" + this.checkBalance
        + ")";
  }
}
