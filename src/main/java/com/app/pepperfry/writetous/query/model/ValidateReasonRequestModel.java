/*
 * Request body carrying a reason, type, sub type, order id and SKU, which Gson sends under the
 * annotated keys. The five-argument constructor takes every value directly, the mask constructor
 * swaps chosen arguments for defaults, and the no-argument constructor applies them all. equals,
 * hashCode and toString compare, hash and print all five fields.
 */
package com.app.pepperfry.writetous.query.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ValidateReasonRequestModel {
    @SerializedName("reason") private String reason;
    @SerializedName("type") private String type;
    @SerializedName("sub_type") private String subType;
    @SerializedName("order_id") private String orderId;
    @SerializedName("sku_id") private String productSku;

    public ValidateReasonRequestModel(String reason, String type, String subType, String orderId, String productSku) {
        // A null reason throws here, so every instance holds a non-null reason.
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.reason = reason;
        this.type = type;
        this.subType = subType;
        this.orderId = orderId;
        this.productSku = productSku;
    }

    /**
     * Each set bit of i swaps an argument for its default: 1 gives reason "", 2 type null, 4
     * subType null, 8 orderId null; productSku is always null, so i = 1 with str "x" yields reason
     * "".
     */
    public ValidateReasonRequestModel(String str, String str2, String str3, String str4, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (String) null);
    }

    public ValidateReasonRequestModel() {
        // Mask 31 sets every default bit, so the null reason passed here becomes "" and passes the
        // check above.
        this(null, null, null, null, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ValidateReasonRequestModel) && Intrinsics.areEqual(this.reason, ((ValidateReasonRequestModel) obj).reason) && Intrinsics.areEqual(this.type, ((ValidateReasonRequestModel) obj).type) && Intrinsics.areEqual(this.subType, ((ValidateReasonRequestModel) obj).subType) && Intrinsics.areEqual(this.orderId, ((ValidateReasonRequestModel) obj).orderId) && Intrinsics.areEqual(this.productSku, ((ValidateReasonRequestModel) obj).productSku));
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31 and null as 0; with only
        // reason "a" (hash 97) the result is 97 × 31⁴.
        int i = 0;
        int hashCode = (this.reason != null ? this.reason.hashCode() : 0) * 31;
        if (this.type != null) {
            i = this.type.hashCode();
        }
        i = (31 * (hashCode + i)) + (this.subType != null ? this.subType.hashCode() : 0);
        i = (31 * i) + (this.orderId != null ? this.orderId.hashCode() : 0);
        return (31 * i) + (this.productSku != null ? this.productSku.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // subType is printed as "subtype" and productSku as "productSKU".
        return "ValidateReasonRequestModel(reason=" + this.reason + ", type=" + this.type + ", subtype=" + this.subType + ", orderId=" + this.orderId + ", productSKU=" + this.productSku + ")";
    }
}
