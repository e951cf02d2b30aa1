/*
 * Holds a person's first and last name, read from the JSON keys fname and lname, and declares
 * itself Parcelable.
 */
package com.app.pepperfry.giftcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GiftCardPerson implements Parcelable {

    @SerializedName("fname")
    public String firstName;

    @SerializedName("lname")
    public String lastName;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
