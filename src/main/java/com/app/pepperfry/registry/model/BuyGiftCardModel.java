/*
 * Holds seven JSON string fields (a URL, two images, header, content, sub-content and button text)
 * and compares, hashes and prints them all as values.
 */
package com.app.pepperfry.registry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BuyGiftCardModel {
    @SerializedName("url")
    public String url;
    /**
     * Gson reads this from the bg_image key, so the Java name differs from the JSON name.
     */
    @SerializedName("bg_image")
    public String backImage;
    @SerializedName("header")
    public String header;
    @SerializedName("content")
    public String content;
    @SerializedName("sub_content")
    public String subContent;
    @SerializedName("image")
    public String image;
    @SerializedName("button")
    public String button;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof BuyGiftCardModel) {
                BuyGiftCardModel other = (BuyGiftCardModel)object;
                // Fields are compared in declaration order with null-safe equality; the first
                // differing field short-circuits to false, and an argument of another type,
                // including null, returns false.
                if ((Intrinsics.areEqual(this.url, other.url) ^ true) || (Intrinsics.areEqual(this.backImage, other.backImage) ^ true) || (Intrinsics.areEqual(this.header, other.header) ^ true) || (Intrinsics.areEqual(this.content, other.content) ^ true) || (Intrinsics.areEqual(this.subContent, other.subContent) ^ true) || (Intrinsics.areEqual(this.image, other.image) ^ true) || (Intrinsics.areEqual(this.button, other.button) ^ true)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field folds in as result*31 + fieldHash, with nulls counting 0, so an object with
        // every field null hashes to 0. Equal objects hash alike because equals checks the same
        // seven fields.
        int fieldHash = this.url != null ? this.url.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.backImage != null ? this.backImage.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.header != null ? this.header.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.content != null ? this.content.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.subContent != null ? this.subContent.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.image != null ? this.image.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.button != null ? this.button.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "BuyGiftCardModel(url=" + this.url + ", backImage=" + this.backImage + ", header=" + this.header + ", content=" + this.content + ", subContent=" + this.subContent + ", image=" + this.image + ", button=" + this.button + ")";
    }
}
