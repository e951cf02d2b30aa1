/*
 * Gson-mapped wallet transaction row as shown by WalletTxnAdapter. equals and hashCode cover all
 * seven fields. The adapter's diff compares rows by transactionMessage for identity and by
 * hashCode for contents, so changes to these methods change how rows refresh.
 */
package com.app.pepperfry.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransactionListModel {

    /**
     * Used by the adapter's diff as the row identity.
     */
    @SerializedName("transaction_message")
    public String transactionMessage;

    /**
     * The adapter treats only "CREDIT" as a credit.
     */
    @SerializedName("transaction_type")
    public String transactionType;

    @SerializedName("transaction_date")
    public String transactionDate;

    /**
     * When non-empty, the adapter switches the amount format and, if not expired, adds an
     * expiring-on part to the info line.
     */
    @SerializedName("expiry")
    public String expiry;

    /**
     * Kept as a string; the adapter parses it with Float.parseFloat before formatting.
     */
    @SerializedName("amount")
    public String billAmount;

    @SerializedName("invoice_number")
    public String invoiceNumber;

    /**
     * A missing JSON key leaves this false.
     */
    @SerializedName("is_expired")
    public boolean isExpired;

    @Override
    public final boolean equals (Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TransactionListModel)) {
            return false;
        }

        TransactionListModel transactionListModel = (TransactionListModel) other;

       return Intrinsics.areEqual(transactionMessage, transactionListModel.transactionMessage)
               && Intrinsics.areEqual(transactionType, transactionListModel.transactionType)
               && Intrinsics.areEqual(transactionDate, transactionListModel.transactionDate)
               && Intrinsics.areEqual(expiry, transactionListModel.expiry)
               && Intrinsics.areEqual(billAmount, transactionListModel.billAmount)
               && Intrinsics.areEqual(invoiceNumber, transactionListModel.invoiceNumber)
               && isExpired == transactionListModel.isExpired;
    }

    @Override
    public final int hashCode() {
        int hash = transactionMessage !=null ? transactionMessage.hashCode() : 0;
        hash = hash * 31 + (transactionType != null ? transactionType.hashCode() : 0);
        hash = hash * 31 + (transactionDate != null ? transactionDate.hashCode() : 0);
        hash = hash * 31 + (expiry != null ? expiry.hashCode() : 0);
        hash = hash * 31 + (billAmount != null ? billAmount.hashCode() : 0);
        hash = hash * 31 + (invoiceNumber != null ? invoiceNumber.hashCode() : 0);
        // The flag adds 1 or 0 as the last term; the adapter's contents check relies on this hash.
        return hash * 31 + (isExpired ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "TransactionListModel(transactionMessage="+transactionMessage +", transactionType="+transactionType +", transactionDate="+transactionDate+
                ", expiry="+ expiry +", billAmount="+ billAmount +", invoiceNumber="+ invoiceNumber +", isExpired="+isExpired+")";
    }
}
