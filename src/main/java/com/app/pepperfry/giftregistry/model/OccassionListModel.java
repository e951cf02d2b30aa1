/*
 * Gson target for one OccassionListModel entry of GrOccassions' list, holding an id and a name,
 * with value equality and hashing over both.
 */
package com.app.pepperfry.giftregistry.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OccassionListModel {
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "OccassionListModel(id=" + this.id + ", name=" + this.name + ")";
    }

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Returns the id hash times 31 plus the name hash, with nulls as 0: id 3 with no name
        // gives 93.
        Integer num = this.id;
        int iHashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.name;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Ids compare by value through areEqual, so two separately boxed 1000s still match.
        return this == obj || ((obj instanceof OccassionListModel) && Intrinsics.areEqual(this.id, ((OccassionListModel) obj).id) && Intrinsics.areEqual((Object) this.name, (Object) ((OccassionListModel) obj).name));
    }
}
