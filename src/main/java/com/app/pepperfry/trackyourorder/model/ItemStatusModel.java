/*
 * Label and url pair for a milestone detail, filled from JSON and carried inside TimelineModel
 * parcels. Both strings are written in the order label then url, and createFromParcel reads them
 * back in that order.
 */
package com.app.pepperfry.trackyourorder.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ItemStatusModel implements Parcelable {
    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;

    public ItemStatusModel(String label, String url) {
        this.label = label;
        this.url = url;
    }

    /**
     * Gives reflection-based creation a constructor that leaves both fields null.
     */
    private ItemStatusModel() {
        this(null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(label);
        parcel.writeString(url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemStatusModel)) return false;
        ItemStatusModel itemStatusModel = (ItemStatusModel) obj;
        return Intrinsics.areEqual(label, itemStatusModel.label) &&
                Intrinsics.areEqual(url, itemStatusModel.url);
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        // With label "a" (hash 97) and url null, the result is 97 * 31 + 0 = 3007.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TyoItemStatusModel(label=" + label + ", url=" + url + ")";
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");

            // Java evaluates arguments left to right, so the first readString becomes label and
            // the second becomes url. Swapping the writes in writeToParcel would swap the fields.
            return new ItemStatusModel(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ItemStatusModel[size];
        }
    }
}
