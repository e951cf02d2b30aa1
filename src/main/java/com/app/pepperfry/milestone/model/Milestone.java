/*
 * Holds one milestone group: a key plus a list of MilestoneDates, each of which holds a list of
 * MilestoneDetails, with Gson mapping the serialized names onto the fields. Equality, hashing and
 * toString use only key and milestoneDates. Instances cross Android component boundaries as a
 * Parcelable. writeToParcel writes key and then the list, and MilestoneCreator reads them back in
 * that order, handing each list item to MilestoneDates, so the nested layouts must stay in step.
 */
package com.app.pepperfry.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class Milestone implements Parcelable {
    /**
     * Android looks up this static field to unparcel a Milestone, and MilestoneResponseCreator
     * also calls it directly for each item.
     */
    public static final Creator CREATOR = new MilestoneCreator();
    @ApiField
    public int count;
    @ApiField
    public String code;
    @SerializedName("key")
    public String key;
    @SerializedName("milestone_dates")
    public ArrayList<MilestoneDates> milestoneDates;
    @ApiField
    public int rank;

    public final int describeContents() {
        return 0;
    }

    public Milestone(String key, ArrayList<MilestoneDates> milestoneDates) {
        this.key = key;
        this.milestoneDates = milestoneDates;
    }

    /**
     * Gives Gson a no-argument constructor; both key and the list start null.
     */
    public Milestone() {
        this(null, null);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual is null-safe, so two milestones with null keys and null lists
            // are equal; count, code and rank are not compared.
            if (!((obj instanceof Milestone) && Intrinsics.areEqual(this.key, ((Milestone) obj).key) && Intrinsics.areEqual(this.milestoneDates, ((Milestone) obj).milestoneDates))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String str = this.key;
        int i = 0;
        // Worked example: a null key and an empty list give 0 * 31 + 1 = 1, since an empty
        // ArrayList hashes to 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ArrayList<MilestoneDates> arrayList = this.milestoneDates;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TyoMilestoneModel(key=");
        stringBuilder.append(this.key);
        stringBuilder.append(", milestoneDates=");
        stringBuilder.append(this.milestoneDates);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Only key and the dates list are written; the read side must take the same fields in this
        // order.
        parcel.writeString(this.key);
        // A present list is written as 1, its size and its items; a null list as 0.
        Collection collection = this.milestoneDates;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            Iterator it = collection.iterator();
            // Each item writes its own layout inline, so the reader must parse items one after
            // another with MilestoneDates.CREATOR.
            while (it.hasNext()) {
                ((MilestoneDates) it.next()).writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final class MilestoneCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<MilestoneDates> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String readString = parcel.readString();
            // A zero flag means the list was null and no size follows; for a two-item list the
            // ints read are 1 and then 2, before the items.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                // Counts down from the size, so a size of zero yields an empty list rather than
                // null.
                while (readInt != 0) {
                    arrayList.add((MilestoneDates) MilestoneDates.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new Milestone(readString, arrayList);
        }

        public final Object[] newArray(int size) {
            return new Milestone[size];
        }
    }
}
