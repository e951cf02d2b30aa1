/*
 * Models one gift card denomination option from JSON, with key, value and max limit. It also has a
 * selectedQty counter that carries no JSON key annotation. All four fields take part in equals and
 * hashCode.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Denomination {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    @SerializedName("max_limit")
    public int maxLimit;

    /**
     * Part of equals and hashCode, so changing it while the instance is a HashMap key or HashSet
     * element leaves it stored under its old hash.
     */
    public int selectedQty;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Denomination) {
                Denomination denomination = (Denomination) obj;
                if (Intrinsics.areEqual((Object) this.key, (Object) denomination.key) && Intrinsics.areEqual((Object) this.value, (Object) denomination.value) && this.maxLimit == denomination.maxLimit && this.selectedQty == denomination.selectedQty) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines key, value, maxLimit and selectedQty with factor 31, counting nulls as 0. For
        // example, key and value null, maxLimit 5 and selectedQty 2 give (0 * 31 + 5) * 31 + 2 =
        // 157.
        int i = 0;
        int hashCode = (this.key != null ? this.key.hashCode() : 0) * 31;
        String str = this.value;
        if (str != null) {
            i = str.hashCode();
        }
        return ((hashCode + i) * 31 + this.maxLimit) * 31 + this.selectedQty;
    }

    @Override
    public final String toString() {
        // Printed under the label OptionsModel, not the class name.
        return "OptionsModel(key=" + this.key + ", value=" + this.value + ", maxLimit=" + this.maxLimit + ", selectedQty=" + this.selectedQty + ")";
    }
}
