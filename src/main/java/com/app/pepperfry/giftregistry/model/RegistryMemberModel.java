/*
 * Holds one registry member's name, email, mobile number and optional user type, filled by Gson
 * through the serialized names and passed between Android components as a Parcelable. Equality and
 * hashing cover all four fields and treat null as an ordinary value. writeToParcel and the creator
 * must use the same layout: three strings, then a flag int, then the user type only when the flag
 * is 1.
 */
package com.app.pepperfry.giftregistry.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Data class holding a member of a registry
 * @property name is the name of the member
 * @property email is the email of the member
 * @property mobile is the mobile number of the member
 * @property userType is the user type of the member
 */
public final class RegistryMemberModel implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("user_type")
    public Integer userType;

    /**
     * Intrinsics.areEqual counts two nulls as equal, so two members made with the no-argument
     * constructor are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegistryMemberModel)) return false;
        RegistryMemberModel model = (RegistryMemberModel) other;

        return (Intrinsics.areEqual(name, model.name) &&
                Intrinsics.areEqual(email, model.email) &&
                Intrinsics.areEqual(mobile, model.mobile) &&
                Intrinsics.areEqual(userType, model.userType));
    }

    @Override
    public final int hashCode() {
        int res;

        // Each step multiplies by 31 and adds the next field's hash, or 0 for null. An all-null
        // member therefore hashes to 0, matching equals.
        res = name == null ? 0 : name.hashCode();
        res = 31 * res + (email == null ? 0 : email.hashCode());
        res = 31 * res + (mobile == null ? 0 : mobile.hashCode());
        res = 31 * res + (userType == null ? 0 : userType.hashCode());

        return res;
    }

    @Override
    public final String toString() {
        return "RegistryMemberModel(name=" + name +
                ", email=" + email +
                ", mobile=" + mobile +
                ", userType=" + userType +")";
    }

    public RegistryMemberModel(String name, String email, String mobile, Integer userType) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.userType = userType;
    }

    public RegistryMemberModel() {
        this(null, null, null, null);
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(mobile);

        // A leading flag tells whether the user type follows
        if(userType != null) {
            // A bare int cannot hold null, so the flag written first lets the reader tell a
            // missing user type apart from any real number.
            parcel.writeInt(1);
            parcel.writeInt(userType);
        } else parcel.writeInt(0);
    }

    /**
     * Android finds the unparcelling code through a static field named CREATOR, so this name must
     * stay.
     */
    public static final Creator CREATOR = new RegistryMemberCreator();
    public static final class RegistryMemberCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");

            // Java evaluates arguments left to right, so the reads fill name, email and mobile in
            // write order. When the flag is 0, userType becomes null and no further int is read.
            return new RegistryMemberModel(in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            // The array starts with every slot null.
            return new RegistryMemberModel[size];
        }
    }
}
