/*
 * Holds a heading and a button label read from JSON by Gson, with null-safe value equality over
 * both strings.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FieldLabel {

    @SerializedName("heading")
    public String heading;

    @SerializedName("button")
    public String button;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FieldLabel) {
                FieldLabel fieldLabel = (FieldLabel) obj;
                // Both strings are compared with Intrinsics.areEqual, so a null field equals only
                // another null.
                if (Intrinsics.areEqual((Object) this.heading, (Object) fieldLabel.heading) && Intrinsics.areEqual((Object) this.button, (Object) fieldLabel.button)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The heading hash times 31, plus the button hash, with nulls as 0. For example, heading
        // "a" (97) and button null give 97 * 31 = 3007.
        int i = 0;
        int hashCode = (this.heading != null ? this.heading.hashCode() : 0) * 31;
        String str = this.button;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Printed under the label HeadingModel.
        return "HeadingModel(heading=" + this.heading + ", button=" + this.button + ")";
    }
}
