/*
 * Wraps the list of Milestone objects returned under the milestones name, and is the body type of
 * TrackingService.getMilestones. Equality and hashing follow the list alone. Parceling writes a
 * presence flag, the size and then each Milestone in turn. MilestoneResponseCreator reads them
 * back through Milestone.CREATOR, which in turn reads the dates and details, so the whole tree is
 * rebuilt in one pass over the parcel.
 */
package com.app.pepperfry.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MilestoneResponse implements Parcelable {
    public static final Creator CREATOR = new MilestoneResponseCreator();
    @SerializedName("milestones")
    public ArrayList<Milestone> milestones;

    public final int describeContents() {
        return 0;
    }

    public MilestoneResponse(ArrayList<Milestone> milestones) {
        this.milestones = milestones;
    }

    public MilestoneResponse() {
        this(null);
    }

    public final boolean equals(Object obj) {
        // Two responses with null lists are equal; otherwise the lists are compared with
        // ArrayList.equals, element by element.
        return this == obj || ((obj instanceof MilestoneResponse) && Intrinsics.areEqual(this.milestones, ((MilestoneResponse) obj).milestones));
    }

    public final int hashCode() {
        ArrayList<Milestone> arrayList = this.milestones;
        // A null list hashes to 0 while an empty one hashes to 1, so null and empty give different
        // hashes.
        return arrayList != null ? arrayList.hashCode() : 0;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TyoMilestoneResponseModel(milestones=");
        stringBuilder.append(this.milestones);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A present list is written as 1, its size and its items; a null list as 0.
        Collection collection = this.milestones;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                ((Milestone) it.next()).writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final class MilestoneResponseCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<Milestone> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A zero flag restores milestones as null, not as an empty list.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    // Items must be read strictly in written order, since each Milestone takes its
                    // own nested data from the same parcel.
                    arrayList.add((Milestone) Milestone.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new MilestoneResponse(arrayList);
        }

        public final Object[] newArray(int size) {
            return new MilestoneResponse[size];
        }
    }
}
