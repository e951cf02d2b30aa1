/*
 * Wraps the list of filter groups Gson reads from "filters" and carries it across Android parcels.
 * writeToParcel writes a presence flag, then a count and each group in turn, and ContentCreator
 * reads them back in the same order, rebuilding a null list as null and an empty one as empty.
 * Equality and hash follow the list.
 */
package com.app.pepperfry.clip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ClipFilterContentModel implements Parcelable {
    /**
     * Raw Creator that Android uses to rebuild instances from a Parcel, so callers cast what it
     * returns.
     */
    public static final Parcelable.Creator CREATOR = new ContentCreator();

    @SerializedName("filters")
    public final ArrayList<ClipFiltersModel> filters;

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.filters != null) {
            // 1 marks a present list and 0 a null one, which lets the reader tell null from empty.
            parcel.writeInt(1);
            ArrayList<ClipFiltersModel> filters = this.filters;
            parcel.writeInt(filters.size());
            Iterator<ClipFiltersModel> iterator = filters.iterator();

            while(iterator.hasNext()) {
                ClipFiltersModel filter = iterator.next();
                // Each group writes its fields inline, so the reader must call
                // ClipFiltersModel.CREATOR exactly the written number of times to stay aligned.
                filter.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public ClipFilterContentModel(ArrayList<ClipFiltersModel> filters) {
        this.filters = filters;
    }

    /**
     * Leaves filters null; reachable only inside the class, such as by reflection.
     */
    private ClipFilterContentModel() {
        this((ArrayList<ClipFiltersModel>)null);
    }

    @Override
    public final String toString() {
        return "ClipFilterContentModel(filters=" + this.filters + ")";
    }

    @Override
    public final int hashCode() {
        return this.filters != null ? this.filters.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClipFilterContentModel) {
                ClipFilterContentModel model = (ClipFilterContentModel) other;
                if (Intrinsics.areEqual(this.filters, model.filters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class ContentCreator implements Creator {
        public final Object[] newArray(int size) {
            return new ClipFilterContentModel[size];
        }

        public final Object createFromParcel(Parcel in) {
            ArrayList<ClipFiltersModel> filters;
            // For example, flag 1 then count 2 yields a list of two groups read back to back; flag
            // 0 skips the count entirely.
            if (in.readInt() != 0) {
                int count = in.readInt();
                filters = new ArrayList<>(count);
                // Counts down to zero, adding one group per pass.
                for (; count != 0; count--) {
                    filters.add((ClipFiltersModel) ClipFiltersModel.CREATOR.createFromParcel(in));
                }
            } else {
                filters = null;
            }

            return new ClipFilterContentModel(filters);
        }
    }
}
