/*
 * Pairs an order id with a mobile number under the JSON keys order_id and mobile_no, with equals
 * and hashCode based on both values.
 */
package com.app.pepperfry.tyo.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GuestTyoFormRequest {
    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("mobile_no")
    private final String mobileNumber;

    /**
     * The mobile number comes first here although orderId is declared first; both are Strings, so
     * swapped arguments still compile.
     */
    public GuestTyoFormRequest(String mobileNumber, String orderId) {
        this.mobileNumber = mobileNumber;
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuestTyoFormRequest) {
                GuestTyoFormRequest that = (GuestTyoFormRequest)other;
                if (Intrinsics.areEqual(this.mobileNumber, that.mobileNumber) && Intrinsics.areEqual(this.orderId, that.orderId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.mobileNumber;
        int orderHash = 0;
        // The hash is 31 * hash(mobileNumber) + hash(orderId), with a null field counted as 0. For
        // example, a null mobile number and order id "7" give 0 + 55 = 55.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.orderId;
        if (value != null) {
            orderHash = value.hashCode();
        }

        return result + orderHash;
    }

    @Override
    public final String toString() {
        String mobile = this.mobileNumber;
        String order = this.orderId;
        return "GuestTyoFormRequestModel(mobileNumber=" + mobile + ", orderId=" + order + ")";
    }
}
