/*
 * Holds a heading and a list of content strings read by Gson, with value equality over both.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InclusionsModel {

    @SerializedName("heading")
    public String heading;

    @SerializedName("content")
    public List<String> contentList;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InclusionsModel) {
                InclusionsModel inclusionsModel = (InclusionsModel) obj;
                // List equality goes element by element in order, so the same strings in a
                // different order make the models unequal.
                if (Intrinsics.areEqual((Object) this.heading, (Object) inclusionsModel.heading) && Intrinsics.areEqual(this.contentList, inclusionsModel.contentList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The heading hash times 31, plus the list hash, with nulls as 0. An empty list hashes to
        // 1 under the List contract, so a null heading with an empty list gives 1, while a null
        // list gives 0.
        int i = 0;
        int hashCode = (this.heading != null ? this.heading.hashCode() : 0) * 31;
        List<String> list = this.contentList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The list prints through its own toString.
        return "InclusionsModel(heading=" + this.heading + ", contentList=" + this.contentList + ")";
    }
}
