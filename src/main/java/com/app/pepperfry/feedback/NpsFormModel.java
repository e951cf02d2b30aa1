/*
 * Describes one field of a feedback form: its label, name, placeholder and type, filled by Gson
 * from the matching JSON keys and passed on as a Parcelable. name and type are private and have no
 * accessors here, so outside code reaches them only through Gson, toString, equals or the parcel.
 * equals and hashCode cover all four fields, with null treated as equal to null. writeToParcel and
 * the creator use the same order: label, name, placeholder, type.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NpsFormModel implements Parcelable {
    public static final Creator CREATOR = new NpsFormModelCreator();
    @SerializedName("label")
    public String label;
    @SerializedName("name")
    private String name;
    @SerializedName("placeholder")
    public String placeholder;
    @SerializedName("type")
    private String type;

    public NpsFormModel(String str, String str2, String str3, String str4) {
        this.label = str;
        this.name = str2;
        this.placeholder = str3;
        this.type = str4;
    }

    public NpsFormModel() {
    }

    @Override
    public final String toString() {
        return "NpsFormModel(label=" + this.label + ", name=" + this.name + ", placeholder=" + this.placeholder + ", type=" + this.type + ")";
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        int i = 0;
        // Builds ((label * 31 + name) * 31 + placeholder) * 31 + type, with each null field taken
        // as 0 and int overflow wrapping.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.placeholder;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.type;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NpsFormModel) {
                NpsFormModel npsFormModel = (NpsFormModel) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two default-constructed
                // instances compare equal.
                if (Intrinsics.areEqual((Object) this.label, (Object) npsFormModel.label) && Intrinsics.areEqual((Object) this.name, (Object) npsFormModel.name) && Intrinsics.areEqual((Object) this.placeholder, (Object) npsFormModel.placeholder) && Intrinsics.areEqual((Object) this.type, (Object) npsFormModel.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order is a fixed contract with createFromParcel; reordering either side swaps field
        // values on read.
        parcel.writeString(this.label);
        parcel.writeString(this.name);
        parcel.writeString(this.placeholder);
        parcel.writeString(this.type);
    }

    public static final class NpsFormModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments are evaluated left to right, so the four reads fill label, name,
            // placeholder and type in write order.
            return new NpsFormModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new NpsFormModel[size];
        }
    }
}
