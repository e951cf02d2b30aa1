/*
 * Immutable single-string wrapper that Gson maps to and from a "pincode" JSON key, with equality
 * and hashing taken from that string.
 */
package com.app.pepperfry.giftregistry.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PfPincode {
    @SerializedName("pincode")
    public final String pincode;

    public PfPincode(String str) {
        this.pincode = str;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "PFPincode(pincode=" + this.pincode + ")";
    }

    /**
     * Returns the string's own hash, or 0 when pincode is null; an empty pincode also hashes to 0.
     */
    public int hashCode() {
        String str = this.pincode;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PfPincode) && Intrinsics.areEqual((Object) this.pincode, (Object) ((PfPincode) obj).pincode));
    }
}
