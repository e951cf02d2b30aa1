/*
 * Gson target for the list under "occassion_list". Equality and hashing delegate to that list, so
 * two instances match when their lists hold equal OccassionListModel items in the same order.
 */
package com.app.pepperfry.giftregistry.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GrOccassions {
    @SerializedName("occassion_list")
    public List<OccassionListModel> occassionList;

    public String toString() {
        return "GROccassions(occasionList=" + this.occassionList + ")";
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1 by the List contract, so the
        // two stay distinguishable.
        List<OccassionListModel> list = this.occassionList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GrOccassions) && Intrinsics.areEqual(this.occassionList, ((GrOccassions) obj).occassionList));
    }
}
