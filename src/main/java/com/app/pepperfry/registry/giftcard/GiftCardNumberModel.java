/*
 * Wraps one gift card number for JSON under the key gv_number, throwing at construction when the
 * number is null.
 */
package com.app.pepperfry.registry.giftcard;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GiftCardNumberModel {
    @SerializedName("gv_number")
    private final String gvNumber;

    public GiftCardNumberModel(String gcNumber) {
        Intrinsics.checkParameterIsNotNull(gcNumber, "gcNumber");
        this.gvNumber = gcNumber;
    }
}
