/*
 * Holds one key and value pair from JSON along with a url and text, each left null when its key is
 * absent, with value equality, a matching hash and a debug string.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VipOverview {
    @SerializedName("key")
    public String key = null;
    @SerializedName("value")
    public String value = null;
    @SerializedName("url")
    public String url = null;
    @SerializedName("text")
    public String text = null;

    /**
     * All four fields take part, so two entries with the same key but a different value, url or
     * text are not equal, and equality cannot be used to dedupe entries by key alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipOverview) {
                VipOverview vIPOverviewModel = (VipOverview) obj;
                if (Intrinsics.areEqual(this.key, vIPOverviewModel.key) && Intrinsics.areEqual(this.value, vIPOverviewModel.value) && Intrinsics.areEqual(this.url, vIPOverviewModel.url) && Intrinsics.areEqual(this.text, vIPOverviewModel.text)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds key, value, url and text in that order with the 31 multiplier. Only key set to "a"
     * gives 97 times 29791, 2889727.
     */
    @Override
    public final int hashCode() {
        String str = this.key;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.text;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPOverview(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }
}
