/*
 * Holds an index, a count and a label, and makes them Parcelable so they can travel in a Bundle or
 * an Intent.
 */
package com.app.pepperfry.ar_view.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArSlotInfo implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances, and it hands the work to the Parcel constructor.
     */
    public static final Creator<ArSlotInfo> CREATOR = new Creator<ArSlotInfo>() {
        @Override
        public ArSlotInfo createFromParcel(Parcel in) {
            return new ArSlotInfo(in);
        }

        @Override
        public ArSlotInfo[] newArray(int size) {
            return new ArSlotInfo[size];
        }
    };
    public int index;
    public int count;
    public String label;

    public ArSlotInfo(int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
    }

    /**
     * Reads two ints and then a string, matching the order in writeToParcel. A mismatch would
     * shift every value read after it.
     */
    public ArSlotInfo(Parcel in) {
        this.index = in.readInt();
        this.count = in.readInt();
        this.label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.count);
        dest.writeString(this.label);
    }


}
