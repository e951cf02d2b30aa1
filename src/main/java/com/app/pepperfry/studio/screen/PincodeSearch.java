/*
 * Parcelable Gson model that holds only the header text of a pincode search block; that one string
 * is the whole parcel payload.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PincodeSearch implements Parcelable {

    @SerializedName("header")
    public String header;

    /**
     * No-argument constructor, used by Gson and for creating an instance directly.
     */
    public PincodeSearch() {

    }

    /**
     * Reads the single string that writeToParcel writes, so a change to either method must be made
     * in the other as well.
     */
    protected PincodeSearch(Parcel in) {
        header = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PincodeSearch> CREATOR = new Creator<PincodeSearch>() {
        @Override
        public PincodeSearch createFromParcel(Parcel in) {
            return new PincodeSearch(in);
        }

        @Override
        public PincodeSearch[] newArray(int size) {
            return new PincodeSearch[size];
        }
    };
}
