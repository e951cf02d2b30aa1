/*
 * Wallet breakdown with a header, footer, bucket rows and a notes section, filled by Gson and
 * passed as a Parcelable. The bucket rows reuse PriceSummaryItem and its CREATOR, so the list is
 * parcelled item by item.
 */
package com.app.pepperfry.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletSummary implements Parcelable {
    public static final  Creator<WalletSummary> CREATOR = new Creator<WalletSummary>() {
        @Override
        public WalletSummary createFromParcel(Parcel in) {
            return new WalletSummary(in);
        }

        @Override
        public WalletSummary[] newArray(int size) {
            return new WalletSummary[size];
        }
    };
    @SerializedName("header")
    public String header;
    @SerializedName("footer")
    public String footer;
    @SerializedName("wallet_buckets")
    public List<PriceSummaryItem> walletBuckets;
    @SerializedName("notes")
    public NoteSection notes;

    /**
     * Reads header, footer and then the bucket list, matching writeToParcel. Notes is not part of
     * the parcel, so an instance rebuilt here has null notes.
     */
    protected WalletSummary(Parcel in) {
        header = in.readString();
        footer = in.readString();
        walletBuckets = in.createTypedArrayList(PriceSummaryItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(footer);
        dest.writeTypedList(walletBuckets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson-only nested model; it is not Parcelable and does not cross the parcel.
     */
    public static final class NoteSection {

        @SerializedName("header")
        public String header;
        @SerializedName("content")
        public String content;
    }
}
