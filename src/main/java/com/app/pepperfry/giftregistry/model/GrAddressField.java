/*
 * Pairs an entered text value with an error string, both null at the start, and gives the pair
 * value equality and hashing.
 */
package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

public final class GrAddressField {

    public String text = null;
    public String error = null;

    private GrAddressField() {
    }

    // The byte argument is ignored; it only marks the public constructor.
    public GrAddressField(byte marker) {
        this();
    }

    public String toString() {
        return "GRAddressField(text=" + this.text + ", error=" + this.error + ")";
    }

    /**
     * Returns the text hash times 31 plus the error hash, with nulls as 0: text "a" (97) with no
     * error gives 3007.
     */
    public int hashCode() {
        String str = this.text;
        int iHashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.error != null ? this.error.hashCode() : 0);
        return iHashCode;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GrAddressField) && Intrinsics.areEqual((Object) this.text, (Object) ((GrAddressField) obj).text) && Intrinsics.areEqual((Object) this.error, (Object) ((GrAddressField) obj).error));
    }
}
