/*
 * Four product strings parsed from JSON, parceled in the fixed order deliveryStatus, name,
 * imageUrl, orderStatus. ItemResponseModel writes this model after a presence flag and rebuilds it
 * through CREATOR. The write order here and the read order in createFromParcel must therefore stay
 * identical. Equality and hashing cover all four fields.
 */
package com.app.pepperfry.trackyourorder.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductDetailsModel implements Parcelable {
    @SerializedName("delivery_status")
    public String deliveryStatus;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("order_status")
    public String orderStatus;

    public ProductDetailsModel(String deliveryStatus, String name, String imageUrl, String orderStatus) {
        this.deliveryStatus = deliveryStatus;
        this.name = name;
        this.imageUrl = imageUrl;
        this.orderStatus = orderStatus;
    }

    /**
     * Constructor with all four fields null, for reflection-based creation.
     */
    private ProductDetailsModel() {
        this(null, null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // There are no presence flags because writeString stores nulls by itself, so each field
        // takes one slot.
        parcel.writeString(deliveryStatus);
        parcel.writeString(name);
        parcel.writeString(imageUrl);
        parcel.writeString(orderStatus);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProductDetailsModel)) return false;
        ProductDetailsModel productDetailsModel = (ProductDetailsModel) obj;
        // Fields are compared one by one with null-safe equality. Two instances with all fields
        // null are equal.
        return Intrinsics.areEqual(deliveryStatus, productDetailsModel.deliveryStatus) &&
                Intrinsics.areEqual(name, productDetailsModel.name) &&
                Intrinsics.areEqual(imageUrl, productDetailsModel.imageUrl) &&
                Intrinsics.areEqual(orderStatus, productDetailsModel.orderStatus);
    }

    @Override
    public int hashCode() {
        int result = deliveryStatus != null ? deliveryStatus.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        // The hash is built as 31 * previous + field hash, with 0 for null. If only deliveryStatus
        // is set, with hash h, the result is h * 31 * 31 * 31.
        result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TyoItemProductDetailsModel(deliveryStatus=" + deliveryStatus + ", name=" + name + ", imageUrl=" + imageUrl + ", orderStatus=" + orderStatus + ")";
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");

            // Arguments are evaluated left to right, so the four reads fill the constructor
            // parameters in the same order the fields were written.
            return new ProductDetailsModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    }
}
