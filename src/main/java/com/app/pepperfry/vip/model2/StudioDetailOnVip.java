/*
 * Holds a studio's location, url and distance decoded from JSON, all kept as strings, with value
 * equality; PinCodeResponse compares and hashes its studioDetails through these methods. The
 * fields are private and this class has no accessors for them.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StudioDetailOnVip {
    @SerializedName("location")
    private String location = null;
    @SerializedName("url")
    private String url = null;
    @SerializedName("distance")
    private String distance = null;

    /**
     * Two instances are equal only when location, url and distance each match, or are both null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StudioDetailOnVip) {
                StudioDetailOnVip studioDetailOnVipModel = (StudioDetailOnVip) obj;
                if (Intrinsics.areEqual(this.location, studioDetailOnVipModel.location) && Intrinsics.areEqual(this.url, studioDetailOnVipModel.url) && Intrinsics.areEqual(this.distance, studioDetailOnVipModel.distance)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * distance is held as text, so "1" and "1.0" compare and hash as different values.
     */
    @Override
    public final int hashCode() {
        String str = this.location;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.distance;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StudioDetailOnVipModel(location=");
        sb.append(this.location);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(")");
        return sb.toString();
    }
}
