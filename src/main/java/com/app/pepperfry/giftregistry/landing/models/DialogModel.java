/*
 * Holds a header and subheader pair that Gson fills from the JSON keys "header" and "subheader".
 * Its equals, hashCode and toString work on both strings by value, so two dialogs with the same
 * texts compare equal.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DialogModel {
    @SerializedName("header")
    public String title;
    @SerializedName("subheader")
    public String description;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogModel) {
                DialogModel dialogModel = (DialogModel) obj;
                if (Intrinsics.areEqual((Object) this.title, (Object) dialogModel.title) && Intrinsics.areEqual((Object) this.description, (Object) dialogModel.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.title;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // A null field counts as 0. With title null and description "a", the hash is 0*31 + 97 =
        // 97.
        int i3 = i * 31;
        String str2 = this.description;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "DialogModel(title=" + this.title + ", description=" + this.description + ")";
    }
}
