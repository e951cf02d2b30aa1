/*
 * Carries one card's image, heading and target link, which Gson fills from JSON and which can be
 * passed between Android components as a Parcelable.
 */
package com.app.pepperfry.ar_view.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ArCardData implements Parcelable {

    public static final Creator<ArCardData> CREATOR = new Creator<ArCardData>() {
        @Override
        public ArCardData createFromParcel(Parcel source) {
            return new ArCardData(source);
        }

        @Override
        public ArCardData[] newArray(int size) {
            return new ArCardData[size];
        }
    };
    @SerializedName("image")
    public String image;
    /**
     * Gson reads either a "heading" or a "name" key into this field, and writes it back as
     * "heading".
     */
    @SerializedName(value = "heading", alternate = "name")
    public String heading;
    @SerializedName("target_url")
    public String targetUrl;

    public ArCardData() {

    }

    /**
     * Reads in the same order that writeToParcel writes: image, heading, targetUrl. Changing one
     * order without the other would swap the fields.
     */
    protected ArCardData(Parcel source) {
        image = source.readString();
        heading = source.readString();
        targetUrl = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(heading);
        dest.writeString(targetUrl);
    }
}
