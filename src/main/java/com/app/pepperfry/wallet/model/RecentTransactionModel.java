/*
 * Gson-mapped recent-transactions section: header texts, an image for the empty state, a count,
 * the transaction rows and page links. equals and hashCode cover all six fields, so two sections
 * compare equal only when every nested transaction and link also compares equal.
 */
package com.app.pepperfry.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.clip.model.PageLinkModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RecentTransactionModel {

    @SerializedName("header")
    public String header;

    @SerializedName("subheader")
    public String subheader;

    @SerializedName("no_transactions_image")
    public String image;

    /**
     * A primitive, so a missing JSON key leaves it at 0 rather than null.
     */
    @SerializedName("total_transactions")
    public int totalTransactions;

    /**
     * Each element is a TransactionListModel, which the adapter displays as one row.
     */
    @SerializedName("list")
    public ArrayList<TransactionListModel> list;

    @SerializedName("page_link")
    public List<PageLinkModel> links;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RecentTransactionModel)) {
            return false;
        }

        RecentTransactionModel recentTransactionModel = (RecentTransactionModel) other;

        // List comparison is element by element in order, using each element's own equals.
        return Intrinsics.areEqual(header, recentTransactionModel.header)
                && Intrinsics.areEqual(subheader, recentTransactionModel.subheader)
                && Intrinsics.areEqual(image, recentTransactionModel.image)
                && totalTransactions ==  recentTransactionModel.totalTransactions
                && Intrinsics.areEqual(list, recentTransactionModel.list)
                && Intrinsics.areEqual(links, recentTransactionModel.links);

    }

    @Override
    public final int hashCode() {
        int hash = header != null ? header.hashCode() : 0;
        hash = hash * 31 + (subheader != null ? subheader.hashCode() : 0);
        hash = hash * 31 + (image != null ? image.hashCode() : 0);
        // The count is added directly since it is already an int.
        hash = hash * 31 + totalTransactions;
        hash = hash * 31 + (list != null ? list.hashCode() : 0);
        return hash * 31 + (links != null ? links.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads subHeader although the field is subheader.
        return "RecentTransactionModel(header="+ header +", subHeader="+ subheader +", image="+ image+", totalTransactions="+totalTransactions+", list="+list+", links="+links+")";
    }
}
