/*
 * Holds a tab's display text and the CMS key bound to it, decoded from the JSON keys display_text
 * and cms_key, with value equality and a matching hash.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VipTab {
    @SerializedName("display_text")
    public String displayText = null;
    @SerializedName("cms_key")
    public String cmsKey = null;

    /**
     * Tabs are equal only when both the display text and the CMS key match, nulls matching nulls.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipTab) {
                VipTab vIPTabModel = (VipTab) obj;
                if (Intrinsics.areEqual(this.displayText, vIPTabModel.displayText) && Intrinsics.areEqual(this.cmsKey, vIPTabModel.cmsKey)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes displayText's hash times 31 plus cmsKey's hash, with null counting as 0. With both
     * set to "a" the result is 97 times 31 plus 97, 3104.
     */
    @Override
    public final int hashCode() {
        String str = this.displayText;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.cmsKey;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPTabModel(displayText=");
        sb.append(this.displayText);
        sb.append(", cmsKey=");
        sb.append(this.cmsKey);
        sb.append(")");
        return sb.toString();
    }
}
