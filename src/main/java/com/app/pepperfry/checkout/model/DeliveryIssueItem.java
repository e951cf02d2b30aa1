/*
 * Gson fills the five fields from the JSON keys named on them, and the Parcelable pair moves the
 * same five values between Android components.
 */
package com.app.pepperfry.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One cart item named in a delivery or assembly alert.
 */
public final class DeliveryIssueItem implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel and to size arrays
     * of them.
     */
    public static final Creator<DeliveryIssueItem> CREATOR = new Creator<DeliveryIssueItem>() {
        @Override
        public DeliveryIssueItem createFromParcel(Parcel in) {
            return new DeliveryIssueItem(in);
        }

        @Override
        public DeliveryIssueItem[] newArray(int size) {
            return new DeliveryIssueItem[size];
        }
    };

    @SerializedName("id")
    public String itemId;

    @SerializedName("name")
    public String itemName;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("price")
    public long price;

    @SerializedName("discount")
    public int discount;

    public DeliveryIssueItem() {
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then price as a long, then
     * discount as an int. A field added or moved on one side shifts every later value unless the
     * other side changes the same way.
     */
    private DeliveryIssueItem(Parcel in) {
        itemId = in.readString();
        itemName = in.readString();
        imageUrl = in.readString();
        price = in.readLong();
        discount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeString(imageUrl);
        dest.writeLong(price);
        dest.writeInt(discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
