/*
 * Holds one labelled step of a milestone date: a label, a time string and a failure flag, mapped
 * by Gson from label, time and is_failed. Equality, hashing, toString and parceling use those
 * three fields; position and sequence are left out of all of them. The parcel layout is label,
 * time, then the flag as an int, and MilestoneDetailsCreator reads them back in that order.
 */
package com.app.pepperfry.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

public final class MilestoneDetails implements Parcelable {
    public static final Creator CREATOR = new MilestoneDetailsCreator();
    @SerializedName("is_failed")
    public boolean isFailed;
    @SerializedName("label")
    public String label;
    @ApiField
    public int position;
    @ApiField
    public int sequence;
    @SerializedName("time")
    public String time;

    public final int describeContents() {
        return 0;
    }

    /**
     * The parameter order label, time, isFailed matches the order of the reads in the creator.
     */
    public MilestoneDetails(String label, String time, boolean isFailed) {
        this.label = label;
        this.time = time;
        this.isFailed = isFailed;
    }

    public MilestoneDetails() {
        this(null, null, false);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!((obj instanceof MilestoneDetails) && Intrinsics.areEqual(this.label, ((MilestoneDetails) obj).label) && Intrinsics.areEqual(this.time, ((MilestoneDetails) obj).time) && this.isFailed == ((MilestoneDetails) obj).isFailed)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String str = this.label;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.time;
        if (str != null) {
            i = str.hashCode();
        }
        // Worked example: a null label, a null time and isFailed true give ((0 * 31 + 0) * 31) + 1
        // = 1; with isFailed false the result is 0.
        hashCode = (hashCode + i) * 31;
        int i2 = this.isFailed ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return hashCode + i2;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TyoMilestoneDetailsModel(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", isFailed=");
        stringBuilder.append(this.isFailed);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.label);
        parcel.writeString(this.time);
        // The flag is written as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(this.isFailed ? 1 : 0);
    }

    public static final class MilestoneDetailsCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the first readString is the label and the
            // second is the time.
            return new MilestoneDetails(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        public final Object[] newArray(int size) {
            return new MilestoneDetails[size];
        }
    }
}
