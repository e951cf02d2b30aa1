/*
 * Pairs two person records, from and to, each holding first and last name, email and mobile as
 * JSON strings. The nested record is Parcelable: writeToParcel writes the four strings, and
 * BuyGiftCardUserCreator reads them back in the same order into the four-argument constructor. The
 * outer class defines no equals or hashCode, so it compares by identity, while the inner record
 * compares by value.
 */
package com.app.pepperfry.registry.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GiftCardTransferModel {
    @SerializedName("from")
    public BuyGiftCardUserModel from;
    @SerializedName("to")
    public BuyGiftCardUserModel to;

    public static final class BuyGiftCardUserModel implements Parcelable {
        /**
         * Android looks up CREATOR by name to rebuild records from a parcel.
         */
        public static final Creator CREATOR = new BuyGiftCardUserCreator();
        @SerializedName("firstname")
        public String firstName;
        @SerializedName("lastname")
        public String lastName;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile")
        public String mobile;

        /**
         * Accepts null for any field; no argument is checked.
         */
        public BuyGiftCardUserModel(String firstName, String lastName, String email, String mobile) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.mobile = mobile;
        }

        /**
         * stringPlus turns a null first name into the text null before appending the space, and a
         * null last name also prints as null; firstName "Jo" with lastName null gives "Jo null".
         */
        public final String getFullName() {
            return Intrinsics.stringPlus(this.firstName, " ") + this.lastName;
        }

        /**
         * Leaves all four fields null.
         */
        public BuyGiftCardUserModel() {
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object instanceof BuyGiftCardUserModel) {
                    BuyGiftCardUserModel other = (BuyGiftCardUserModel)object;
                    if ((Intrinsics.areEqual(this.firstName, other.firstName) ^ true) || (Intrinsics.areEqual(this.lastName, other.lastName) ^ true) || (Intrinsics.areEqual(this.email, other.email) ^ true) || (Intrinsics.areEqual(this.mobile, other.mobile) ^ true)) {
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
            // Folds firstName, lastName, email and mobile with a 31 multiplier. Nulls add 0, so a
            // record with all fields null hashes to 0.
            int fieldHash = this.firstName != null ? this.firstName.hashCode() : 0;
            int result = fieldHash * 31;
            fieldHash = this.lastName != null ? this.lastName.hashCode() : 0;
            result += fieldHash;
            result *= 31;
            fieldHash = this.email != null ? this.email.hashCode() : 0;
            result += fieldHash;
            result *= 31;
            fieldHash = this.mobile != null ? this.mobile.hashCode() : 0;
            return result + fieldHash;
        }

        @Override
        public final String toString() {
            return "BuyGiftCardUserModel(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", mobile=" + this.mobile + ")";
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.firstName);
            parcel.writeString(this.lastName);
            parcel.writeString(this.email);
            parcel.writeString(this.mobile);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public static final class BuyGiftCardUserCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "");
                // Arguments are evaluated left to right, so the four reads map to firstName,
                // lastName, email and mobile.
                return new BuyGiftCardUserModel(in.readString(), in.readString(), in.readString(), in.readString());
            }

            @Override
            public final Object[] newArray(int i) {
                return new BuyGiftCardUserModel[i];
            }
        }
    }
}
