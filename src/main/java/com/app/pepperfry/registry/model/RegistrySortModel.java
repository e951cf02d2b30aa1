/*
 * Represents one sort option with a url, a label and a selected flag, filled by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes url, label and then selected as
 * an int, and the nested creator reads them back in that same order; reordering one side without
 * the other would swap url and label. equals and hashCode cover all three fields.
 */
package com.app.pepperfry.registry.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrySortModel
implements Parcelable {
    public static final Parcelable.Creator CREATOR = new RegistrySortModelCreator();
    @SerializedName(value="label")
    public String label;
    @SerializedName(value="selected")
    public boolean selected;
    @SerializedName(value="url")
    public String url;

    public RegistrySortModel() {
    }

    public RegistrySortModel(String url, String label, boolean selected) {
        this.url = url;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RegistrySortModel) {
                RegistrySortModel other = (RegistrySortModel)object;
                // All three must match; two nulls count as equal for url and label.
                if (Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.label, other.label) && this.selected == other.selected) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.url;
        int urlHash = value != null ? value.hashCode() : 0;
        value = this.label;
        int labelHash = value != null ? value.hashCode() : 0;
        boolean selected = this.selected;
        // With url and label both null and selected true, this is 0 times 31 plus 0, times 31,
        // plus 1, which gives 1.
        return (urlHash * 31 + labelHash) * 31 + (selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RegistrySortModel(url=" + this.url + ", label=" + this.label + ", selected=" + this.selected + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeString(this.label);
        // The flag travels as 1 or 0; the creator treats any nonzero int as true.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class RegistrySortModelCreator
    implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, matching the write order url, label,
            // selected.
            return new RegistrySortModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RegistrySortModel[size];
        }
    }
}
