/*
 * Holds one product of a tracked order (delivery status text, name, image URL and item id), filled
 * by Gson from the matching keys. It can be written to and rebuilt from a Parcel, which
 * GuestTyoFormResponse does for each product in its list. equals and hashCode cover all four
 * fields, and TyoProductDetailsAdapter's diff relies on the hash to compare contents.
 */
package com.app.pepperfry.tyo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GuestTyoItemProductDetails implements Parcelable {
    private GuestTyoItemProductDetails() {
        // Gson calls this no-argument constructor, so keys missing from the JSON leave their
        // fields null.
        this(null, null, null, null);
    }

    @SerializedName("delivery_status")
    public String deliveryStatus;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("item_id")
    public String itemId;
    public static final Parcelable.Creator CREATOR = new GuestTyoItemProductDetailsCreator();

    public GuestTyoItemProductDetails(String deliveryStatus, String name, String imageUrl, String itemId) {
        this.deliveryStatus = deliveryStatus;
        this.name = name;
        this.imageUrl = imageUrl;
        this.itemId = itemId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuestTyoItemProductDetails) {
                GuestTyoItemProductDetails that = (GuestTyoItemProductDetails)other;
                if (Intrinsics.areEqual(this.deliveryStatus, that.deliveryStatus) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.imageUrl, that.imageUrl) && Intrinsics.areEqual(this.itemId, that.itemId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.deliveryStatus;
        int itemIdHash = 0;
        // Folds the four hashes from left to right, multiplying by 31 between each and counting
        // null as 0: ((h(deliveryStatus) * 31 + h(name)) * 31 + h(imageUrl)) * 31 + h(itemId).
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.imageUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.itemId;
        if (value != null) {
            itemIdHash = value.hashCode();
        }

        return result + itemIdHash;
    }

    @Override
    public final String toString() {
        String status = this.deliveryStatus;
        String productName = this.name;
        String image = this.imageUrl;
        String id = this.itemId;
        return "GuestTyoItemProductDetailsModel(deliveryStatus=" + status + ", name=" + productName + ", imageUrl=" + image + ", itemId=" + id + ")";
    }

    public static final class GuestTyoItemProductDetailsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the four strings are read in the
            // order writeToParcel writes them and land in the matching constructor parameters.
            return new GuestTyoItemProductDetails(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GuestTyoItemProductDetails[size];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay deliveryStatus, name, imageUrl, itemId to match
        // createFromParcel; reordering it would silently swap fields.
        parcel.writeString(this.deliveryStatus);
        parcel.writeString(this.name);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.itemId);
    }
}
