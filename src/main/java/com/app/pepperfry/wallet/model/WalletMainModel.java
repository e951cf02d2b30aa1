/*
 * Gson-mapped root of the wallet screen: balance texts, a banner, the recent-transactions section,
 * the history link and the bucket list. equals and hashCode cover all seven fields and delegate to
 * the nested models. Two screens are therefore equal only when every nested transaction, bucket
 * and banner is equal too.
 */
package com.app.pepperfry.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.selection_pages.model.ProductDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WalletMainModel {

    @SerializedName(value = "balance_header")
    public String balanceHeader;

    @SerializedName(value = "explore_text")
    public String exploreText;

    @SerializedName("wallet_balance")
    public String walletBalance;

    /**
     * Comparison and hashing of the banner rely on ProductDetail's own equals and hashCode.
     */
    @SerializedName("wallet_banner")
    public ProductDetail walletBanner;

    @SerializedName("recent_transactions")
    public RecentTransactionModel recentTransactions;

    @SerializedName(value = "transaction_history")
    public TransactionHistoryModel transactionHistory;

    /**
     * Each bucket compares by type, info and amount.
     */
    @SerializedName(value = "buckets")
    public List<BucketModel> buckets;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WalletMainModel)) {
            return false;
        }

        WalletMainModel walletMainModel = (WalletMainModel) other;

        // Nested sections are compared through their own equals, so a change deep in one
        // transaction makes the whole model unequal.
        return Intrinsics.areEqual(balanceHeader, walletMainModel.balanceHeader)
                && Intrinsics.areEqual(exploreText, walletMainModel.exploreText)
                &&Intrinsics.areEqual(walletBalance, walletMainModel.walletBalance)
                &&Intrinsics.areEqual(walletBanner, walletMainModel.walletBanner)
                &&Intrinsics.areEqual(recentTransactions, walletMainModel.recentTransactions)
                &&Intrinsics.areEqual(transactionHistory, walletMainModel.transactionHistory)
                &&Intrinsics.areEqual(buckets, walletMainModel.buckets);
    }

    @Override
    public final int hashCode() {
        int hash = balanceHeader != null ? balanceHeader.hashCode() : 0;
        hash = hash * 31 + (exploreText != null ? exploreText.hashCode() : 0);
        hash = hash * 31 + (walletBalance != null ? walletBalance.hashCode() : 0);
        hash = hash * 31 + (walletBanner != null ? walletBanner.hashCode() : 0);
        hash = hash * 31 + (recentTransactions != null ? recentTransactions.hashCode() : 0);
        hash = hash * 31 + (transactionHistory != null ? transactionHistory.hashCode() : 0);
        // Each nested hash is folded in with the 31 multiplier, and null sections contribute 0.
        return hash * 31 + (buckets != null ? buckets.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nested models print through their own toString, so the output includes every transaction
        // and bucket.
        return "WalletMainModel(balanceHeader="+balanceHeader +", exploreText="+exploreText +", walletBalance="+walletBalance+
                ", walletBanner="+ walletBanner +", recentTransactions="+ recentTransactions +", transactionHistory="+ transactionHistory +
                ", buckets="+ buckets +")";
    }
}
