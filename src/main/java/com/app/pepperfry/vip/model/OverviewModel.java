/*
 * One key/value row of the overview table, read by Gson from "key" and "value"; its null-safe
 * equals decides when OverviewAdapter rebinds a row.
 */
package com.app.pepperfry.vip.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OverviewModel {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;

    public String toString() {
        return "OCVipOverviewModel(key=" + this.key + ", value=" + this.value + ")";
    }

    /**
     * Same scheme as GalleryImageModel: 31 * hash(key) + hash(value), with null fields counted as
     * 0.
     */
    public int hashCode() {
        String str = this.key;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Equal objects have equal hash codes, since this method and hashCode use the same two fields.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OverviewModel) {
                OverviewModel overviewModel = (OverviewModel) obj;
                if (Intrinsics.areEqual((Object) this.key, (Object) overviewModel.key) && Intrinsics.areEqual((Object) this.value, (Object) overviewModel.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
