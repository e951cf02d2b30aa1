/*
 * Carries the result of a gift card balance check read by Gson. Balance, expiry date and note are
 * public, while amount, card, pin and the three transaction fields are private. equals, hashCode
 * and toString all cover the same nine fields, so two responses are equal only when every field
 * matches, with null matching null.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBalanceResponse {

    @SerializedName("balance")
    public String balance;

    @SerializedName("expiry_date")
    public String expiryDate;

    @SerializedName("amount")
    private String amount;

    @SerializedName("card")
    private String card;

    @SerializedName("pin")
    private String pin;

    @SerializedName("note")
    public String note;

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("ApprovalCode")
    private String approvalCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Anything that is not a CheckBalanceResponse,
        // including null, fails the instanceof test and returns false.
        if (this != obj) {
            if (obj instanceof CheckBalanceResponse) {
                CheckBalanceResponse checkBalanceResponse = (CheckBalanceResponse) obj;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal. The chain
                // stops at the first mismatch.
                if (Intrinsics.areEqual((Object) this.amount, (Object) checkBalanceResponse.amount) && Intrinsics.areEqual((Object) this.card, (Object) checkBalanceResponse.card) && Intrinsics.areEqual((Object) this.pin, (Object) checkBalanceResponse.pin) && Intrinsics.areEqual((Object) this.transactionId, (Object) checkBalanceResponse.transactionId) && Intrinsics.areEqual((Object) this.approvalCode, (Object) checkBalanceResponse.approvalCode) && Intrinsics.areEqual((Object) this.responseMessage, (Object) checkBalanceResponse.responseMessage) && Intrinsics.areEqual((Object) this.balance, (Object) checkBalanceResponse.balance) && Intrinsics.areEqual((Object) this.expiryDate, (Object) checkBalanceResponse.expiryDate) && Intrinsics.areEqual((Object) this.note, (Object) checkBalanceResponse.note)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 after each one and
        // counting null as 0. For example, with only balance set to "a" (hash 97) the result is 97
        // * 31 * 31 = 93217, because expiryDate and note still follow it. Overflow wraps as in
        // normal int arithmetic.
        int i = 0;
        int hashCode = (this.amount != null ? this.amount.hashCode() : 0) * 31;
        String str = this.card;
        int hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        str = this.pin;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.transactionId;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.approvalCode;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.responseMessage;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.balance;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.expiryDate;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.note;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Printed under the label GiftCardBalanceModel rather than the class name, with the fields
        // in equals order.
        return "GiftCardBalanceModel(amount=" + this.amount + ", card=" + this.card + ", pin=" + this.pin + ", transactionId=" + this.transactionId + ", approvalCode=" + this.approvalCode + ", responseMessage=" + this.responseMessage + ", balance=" + this.balance + ", expiryDate=" + this.expiryDate + ", note=" + this.note + ")";
    }
}
