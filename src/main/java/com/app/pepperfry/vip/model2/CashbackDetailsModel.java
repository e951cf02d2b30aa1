package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two mutable strings read from the JSON keys "text" and "info", with value equality over
 * both. equals and hashCode read the fields at call time, so changing either one after the object
 * is stored in a hash set leaves it in the wrong bucket.
 */
public final class CashbackDetailsModel {

    @SerializedName("info")
    public String info;

    @SerializedName("text")
    public String text;

    /**
     * Leaves both fields null until Gson or a caller assigns them.
     */
    public CashbackDetailsModel() {
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CashbackDetailsModel) {
                CashbackDetailsModel cashbackDetailsModel = (CashbackDetailsModel) obj;
                if (!Intrinsics.areEqual(this.text, cashbackDetailsModel.text) || !Intrinsics.areEqual(this.info, cashbackDetailsModel.info)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int i = 0;
        // A null field counts as 0, so with both fields null the result is 0*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.info;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("CashbackDetailsModel(text=").append(this.text).append(", info=").append(this.info).append(")").toString();
    }
}
