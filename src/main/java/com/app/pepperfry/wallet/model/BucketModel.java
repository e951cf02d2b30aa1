/*
 * Gson-mapped wallet bucket with type, info and amount strings, all nullable, with value-based
 * equality, hashing and a readable toString.
 */
package com.app.pepperfry.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BucketModel {

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "info")
    public String info;

    @SerializedName(value = "amount")
    public String amount;

    @Override
    public final boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (!(other instanceof BucketModel)){
            return false;
        }

        BucketModel bucketModel = (BucketModel) other;
        // All three fields must match; Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(type, bucketModel.type) && Intrinsics.areEqual(info,bucketModel.info) && Intrinsics.areEqual(amount,bucketModel.amount);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so a bucket with every field null hashes to 0, consistent with
        // equals.
        int hash = type != null ? type.hashCode() : 0;
        hash = hash * 31 + (info != null ? info.hashCode() : 0);
        return hash * 31 + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BucketModel(type="+ type +", info="+ info +", amount="+ amount+")";
    }
}
