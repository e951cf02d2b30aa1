/*
 * Wraps one private preview string read by Gson; equality and hash depend on that string alone.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewFooterModel {

    @SerializedName("preview")
    private String preview;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreviewFooterModel) {
                PreviewFooterModel previewFooterModel = (PreviewFooterModel) obj;
                if (Intrinsics.areEqual((Object) this.preview, (Object) previewFooterModel.preview)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a single field there is no 31 fold: the hash is the string's own hash, or 0 when
        // preview is null.
        return this.preview != null ? this.preview.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "PreviewFooterModel(preview=" + this.preview + ")";
    }
}
