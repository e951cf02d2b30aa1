/*
 * A text and image pair that Gson reads, compared and hashed by value over both fields.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUSPModel
{

    @SerializedName("text")
    public String text;
    @SerializedName("image")
    public String image;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof HomeUSPModel))
        {
            return false;
        }
        HomeUSPModel homeUSPModel = (HomeUSPModel) other;
        // Both fields must match, with a null matching only a null.
        return Intrinsics.areEqual((Object) this.text, (Object) homeUSPModel.text)
                && Intrinsics.areEqual((Object) this.image, (Object) homeUSPModel.image);
    }

    public final int hashCode() {
        String str = this.text;
        int i2 = 0;
        // Nulls count as 0 and order matters: text null with image "a" hashes to 97, while text
        // "a" with image null gives 97 * 31 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.image;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    public final String toString() {
        return "HomeUSPModel(text=" + this.text + ", image=" + this.image + ")";
    }
}
