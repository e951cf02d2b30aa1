/*
 * Carries the amount, mobile and sender strings of a preview request, serialized by Gson under
 * those keys. Instances are built through the byte constructor, which only delegates to the
 * private one, so callers set the public fields afterwards.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewRequest {

    @SerializedName("amount")
    public String amount;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("sender")
    public String sender;

    /**
     * The explicit nulls match Java's field defaults, so every new instance starts with all three
     * fields null.
     */
    private PreviewRequest() {
        this.amount = null;
        this.mobile = null;
        this.sender = null;
    }

    // Public entry point; the argument is ignored and all fields start out null.
    public PreviewRequest(byte ignored) {
        this();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreviewRequest) {
                PreviewRequest previewRequest = (PreviewRequest) obj;
                // Fields are compared in the order amount, mobile, sender, and null matches only
                // null.
                if (Intrinsics.areEqual((Object) this.amount, (Object) previewRequest.amount) && Intrinsics.areEqual((Object) this.mobile, (Object) previewRequest.mobile) && Intrinsics.areEqual((Object) this.sender, (Object) previewRequest.sender)) {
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
        // A fold with factor 31 that counts null as 0. A new instance with all fields null hashes
        // to 0, and one with only sender "a" hashes to 97.
        int hashCode = (this.amount != null ? this.amount.hashCode() : 0) * 31;
        String str = this.mobile;
        hashCode = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        str = this.sender;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "PreviewReqModel(amount=" + this.amount + ", mobile=" + this.mobile + ", sender=" + this.sender + ")";
    }
}
