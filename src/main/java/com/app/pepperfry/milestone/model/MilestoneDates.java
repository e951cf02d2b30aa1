/*
 * Holds one date within a milestone and the list of MilestoneDetails recorded for it, mapped from
 * milestone_date and milestone_details. Equality and hashing cover only those two fields, so
 * position does not affect them. For parceling the list goes first and the date string after it,
 * the reverse of Milestone's order. MilestoneDatesCreator rebuilds the list item by item through
 * MilestoneDetails.CREATOR and only then reads the date. Milestone's parceling calls into this
 * class for each of its items, so this layout sits inside the parent's.
 */
package com.app.pepperfry.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public final class MilestoneDates implements Parcelable {
    /**
     * Milestone's creator uses this to read each nested date entry.
     */
    public static final Creator CREATOR = new MilestoneDatesCreator();
    @SerializedName("milestone_details")
    public ArrayList<MilestoneDetails> milestoneDetails;
    @SerializedName("milestone_date")
    public String milestoneDate;
    @ApiField
    public int position;

    public final int describeContents() {
        return 0;
    }

    /**
     * Parameters come list first, then date; the creator relies on this when it passes the rebuilt
     * list and the trailing date string.
     */
    public MilestoneDates(ArrayList<MilestoneDetails> milestoneDetails, String milestoneDate) {
        this.milestoneDetails = milestoneDetails;
        this.milestoneDate = milestoneDate;
    }

    public MilestoneDates() {
        this(null, null);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MilestoneDates) {
                MilestoneDates milestoneDates = (MilestoneDates) obj;
                // Both comparisons are null-safe, so a null list equals only another null list.
                if (Intrinsics.areEqual(this.milestoneDetails, milestoneDates.milestoneDetails) && Intrinsics.areEqual(this.milestoneDate, milestoneDates.milestoneDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        ArrayList<MilestoneDetails> arrayList = this.milestoneDetails;
        int i = 0;
        // Worked example: an empty details list and a null date give 1 * 31 + 0 = 31.
        int hashCode = (arrayList != null ? arrayList.hashCode() : 0) * 31;
        String str = this.milestoneDate;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TyoMilestoneDatesModel(milestoneDetails=");
        stringBuilder.append(this.milestoneDetails);
        stringBuilder.append(", milestoneDate=");
        stringBuilder.append(this.milestoneDate);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A present list is written as 1, its size and its items; a null list as 0.
        Collection<MilestoneDetails> collection = this.milestoneDetails;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            for (MilestoneDetails milestoneDetails : collection) {
                milestoneDetails.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // Written after the list, so the reader must finish every detail item before reading it.
        parcel.writeString(this.milestoneDate);
    }

    public static final class MilestoneDatesCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<MilestoneDetails> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    // Each MilestoneDetails read takes two strings and one int, matching its
                    // writeToParcel.
                    arrayList.add((MilestoneDetails) MilestoneDetails.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            // The date is read here, after the loop, because writeToParcel placed it after the
            // list.
            return new MilestoneDates(arrayList, parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new MilestoneDates[size];
        }
    }
}
