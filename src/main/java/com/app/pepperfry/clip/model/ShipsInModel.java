/*
 * Wraps a single mutable text value from JSON. Equality and hash depend only on text, so two
 * instances with null text are equal and hash to 0.
 */
package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShipsInModel {
    @SerializedName("text")
    public String text;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ShipsInModel) || !Intrinsics.areEqual(this.text, ((ShipsInModel) o).text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ShipsInModel(text=" + this.text + ")";
    }
}
