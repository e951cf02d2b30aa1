/*
 * Holds ten request fields (product, parent and attribute codes, quantity, to and from names,
 * registry id and name, price and remaining amount) both as a JSON body and as an Android
 * Parcelable. writeToParcel writes the ten fields in a fixed order, and ContributionRequestCreator
 * reads them back in that same order through the ten-argument constructor, so the two must change
 * together. equals, hashCode and toString use all ten fields.
 */
package com.app.pepperfry.registry.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContributionRequestModel implements Parcelable {
    /**
     * Android looks up CREATOR by name when unparcelling; it hands back objects built by the
     * creator class below.
     */
    public static final Creator CREATOR = new ContributionRequestCreator();
    @SerializedName("product_id")
    public String productId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("super_attribute_code")
    private String superAttributeCode;
    @SerializedName("qty")
    private int quantity;
    /**
     * The JSON keys are to and from, while the constructor takes these values as toName and
     * fromName.
     */
    @SerializedName("to")
    private String to;
    @SerializedName("from")
    private String from;
    @SerializedName("registry_id")
    public String registryId;
    @SerializedName("registry_name")
    private String registryName;
    @SerializedName("price")
    public int price;
    @SerializedName("remaining_amount")
    private int remainingAmount;

    /**
     * Only registryId is checked, and it throws if that is null; every other string may be null.
     * The argument order matches the parcel read order in createFromParcel.
     */
    public ContributionRequestModel(String productId, String parentId, String superAttributeCode, int quantity, String toName, String fromName, String registryId, String registryName, int price, int remainingAmount) {
        Intrinsics.checkParameterIsNotNull(registryId, "registryId");
        this.productId = productId;
        this.parentId = parentId;
        this.superAttributeCode = superAttributeCode;
        this.quantity = quantity;
        this.to = toName;
        this.from = fromName;
        this.registryId = registryId;
        this.registryName = registryName;
        this.price = price;
        this.remainingAmount = remainingAmount;
    }

    /**
     * Leaves every string null and every int zero.
     */
    public ContributionRequestModel() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof ContributionRequestModel) {
                ContributionRequestModel other = (ContributionRequestModel)object;
                // Mixes null-safe reference checks and direct int checks across all ten fields; an
                // argument of another type, or null, returns false.
                if ((Intrinsics.areEqual(this.productId, other.productId) ^ true) || (Intrinsics.areEqual(this.parentId, other.parentId) ^ true) || (Intrinsics.areEqual(this.superAttributeCode, other.superAttributeCode) ^ true) || (this.quantity != other.quantity) || (Intrinsics.areEqual(this.to, other.to) ^ true) || (Intrinsics.areEqual(this.from, other.from) ^ true) || (Intrinsics.areEqual(this.registryId, other.registryId) ^ true) || (Intrinsics.areEqual(this.registryName, other.registryName) ^ true) || (this.price != other.price) || (this.remainingAmount != other.remainingAmount)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: with every string null, quantity 0, price 100 and remainingAmount 5, the fold
        // stays 0 until price gives 100, then 100*31+5 = 3105.
        int fieldHash = this.productId != null ? this.productId.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.parentId != null ? this.parentId.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.superAttributeCode != null ? this.superAttributeCode.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        result += this.quantity;
        result *= 31;
        fieldHash = this.to != null ? this.to.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.from != null ? this.from.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.registryId != null ? this.registryId.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.registryName != null ? this.registryName.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        result += this.price;
        result *= 31;
        return result + this.remainingAmount;
    }

    @Override
    public final String toString() {
        // Prints each of the ten field values in declaration order, with nulls shown as null.
        return "ContributionRequestModel(productId=" + this.productId + ", parentId=" + this.parentId + ", superAttributeCode=" + this.superAttributeCode + ", quantity=" + this.quantity + "" + this.to + ", from=" + this.from + ", registryId=" + this.registryId + ", registryName=" + this.registryName + ", price=" + this.price + ", remainingAmount=" + this.remainingAmount + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.productId);
        parcel.writeString(this.parentId);
        parcel.writeString(this.superAttributeCode);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.to);
        parcel.writeString(this.from);
        parcel.writeString(this.registryId);
        parcel.writeString(this.registryName);
        parcel.writeInt(this.price);
        parcel.writeInt(this.remainingAmount);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    public static final class ContributionRequestCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "");
            // Java evaluates arguments left to right, so the reads happen in the same order as the
            // writes in writeToParcel and each value reaches the matching constructor parameter. A
            // null registryId read from the parcel makes the constructor throw.
            return new ContributionRequestModel(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of i null slots typed as ContributionRequestModel.
            return new ContributionRequestModel[i];
        }
    }
}
