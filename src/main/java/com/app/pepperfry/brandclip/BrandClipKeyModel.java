/*
 * Holds a key and field pair that Gson parses from the key and field JSON names; both fields are
 * private and this class has no accessors, so it exposes them only through equals, hashCode and
 * toString.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BrandClipKeyModel {
    @SerializedName("key")
    private String key;

    @SerializedName("field")
    private String fieldName;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandClipKeyModel) {
                BrandClipKeyModel model = (BrandClipKeyModel) other;
                if (Intrinsics.areEqual(this.key, model.key) && Intrinsics.areEqual(this.fieldName, model.fieldName)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.key;
        // Worked example: key null and field "a" gives 0 * 31 + 97 = 97, since "a".hashCode() is
        // 97.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.fieldName;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrandClipKeyModel(key=" + this.key + ", field=" + this.fieldName + ")";
    }
}
