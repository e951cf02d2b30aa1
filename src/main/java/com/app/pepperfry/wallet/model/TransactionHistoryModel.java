/*
 * Gson-mapped button text and target URL for the transaction history link, with value equality
 * over both fields.
 */
package com.app.pepperfry.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransactionHistoryModel {

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("target_url")
    public String targetUrl;

    @Override
    public final boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (!(other instanceof TransactionHistoryModel)){
            return false;
        }

        TransactionHistoryModel transactionHistoryModel = (TransactionHistoryModel) other;
        // Both fields must match; two nulls count as equal.
        return Intrinsics.areEqual(buttonText, transactionHistoryModel.buttonText) && Intrinsics.areEqual(targetUrl,transactionHistoryModel.targetUrl);
    }

    @Override
    public final int hashCode() {
        int hash = buttonText != null ? buttonText.hashCode() : 0;
        // Standard 31-multiplier hash, e.g. both fields null gives 0 * 31 + 0 = 0.
        return hash * 31 + (targetUrl != null ? targetUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TransactionHistoryModel(buttonText="+ buttonText +", targetUrl="+ targetUrl+")";
    }
}
