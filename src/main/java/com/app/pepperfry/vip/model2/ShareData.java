/*
 * Carries a title, url and image address decoded from the JSON keys title, url and img, with
 * null-safe value equality, a matching hash and a readable string form.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareData {
    @SerializedName("title")
    public String title = null;
    @SerializedName("url")
    public String url = null;
    @SerializedName("img")
    public String imageUrl = null;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareData) {
                ShareData dataModel = (ShareData) obj;
                if (Intrinsics.areEqual(this.title, dataModel.title) && Intrinsics.areEqual(this.url, dataModel.url) && Intrinsics.areEqual(this.imageUrl, dataModel.imageUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((title*31)+url)*31+imageUrl, with 0 for any null. All three null gives 0, and only
     * title set to "a" gives 97 times 961, 93217.
     */
    @Override
    public final int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.imageUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * imageUrl is read from the JSON key img but prints under the label imageUrl.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareDataModel(title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(")");
        return sb.toString();
    }
}
