/*
 * Parcelable Gson model for a headed list of studios. Only header passes through a parcel, so a
 * copy rebuilt from one has a null studioList.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudioSection implements Parcelable {

    @SerializedName("header")
    public String header;

    @SerializedName("studioList")
    public List<StudioItem> studioList;

    public StudioSection() {

    }

    /**
     * Reads the single string that writeToParcel writes. Adding studioList to the parcel means
     * changing both methods together, in the same order.
     */
    protected StudioSection(Parcel in) {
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

    /**
     * Lets Android rebuild instances from a parcel. newArray leaves every slot null.
     */
    public static final Creator<StudioSection> CREATOR = new Creator<StudioSection>() {
        @Override
        public StudioSection createFromParcel(Parcel in) {
            return new StudioSection(in);
        }

        @Override
        public StudioSection[] newArray(int size) {
            return new StudioSection[size];
        }
    };
}
