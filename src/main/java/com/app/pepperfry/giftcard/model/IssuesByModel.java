/*
 * Holds a text and an image string read by Gson, with null-safe equality and a hash over both
 * fields.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IssuesByModel {

    @SerializedName("text")
    public String text;

    @SerializedName("image")
    public String image;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IssuesByModel) {
                IssuesByModel issuesByModel = (IssuesByModel) obj;
                // text is compared first, and a mismatch there skips the image check.
                if (Intrinsics.areEqual((Object) this.text, (Object) issuesByModel.text) && Intrinsics.areEqual((Object) this.image, (Object) issuesByModel.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The text hash times 31, plus the image hash, with nulls as 0. Text null with image "b"
        // (98) gives 98, while text "b" with image null gives 98 * 31 = 3038, so field order
        // matters.
        int hashCode = (this.text != null ? this.text.hashCode() : 0) * 31;
        String str = this.image;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "IssuesByModel(text=" + this.text + ", image=" + this.image + ")";
    }
}
