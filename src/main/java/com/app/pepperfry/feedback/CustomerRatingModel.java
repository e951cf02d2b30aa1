/*
 * Holds the text and button label of a customer rating prompt, read from JSON by Gson under the
 * keys "text" and "button" and passed between Android components as a Parcelable. Equality and
 * hashing use both fields, and null is allowed for either. The parcel holds text first and then
 * button, and the creator reads them back in that same order.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRatingModel implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new CustomerRatingModelCreator();
    @SerializedName("button")
    public String button;
    @SerializedName("text")
    public String text;

    public CustomerRatingModel(String str, String str2) {
        this.text = str;
        this.button = str2;
    }

    public CustomerRatingModel() {
    }

    @Override
    public final String toString() {
        return "CustomerRatingModel(text=" + this.text + ", button=" + this.button + ")";
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        int i = 0;
        // Null counts as 0, so text "a" (hash 97) with a null button gives 97 * 31 + 0 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.button;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomerRatingModel) {
                CustomerRatingModel customerRatingModel = (CustomerRatingModel) obj;
                if (Intrinsics.areEqual((Object) this.text, (Object) customerRatingModel.text) && Intrinsics.areEqual((Object) this.button, (Object) customerRatingModel.button)) {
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
        // Write order must match the reads in createFromParcel, which pass text first to the
        // (text, button) constructor.
        parcel.writeString(this.text);
        parcel.writeString(this.button);
    }

    public static final class CustomerRatingModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the first string read becomes text and
            // the second becomes button.
            return new CustomerRatingModel(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CustomerRatingModel[size];
        }
    }
}
