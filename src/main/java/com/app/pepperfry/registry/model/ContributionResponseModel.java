/*
 * Wraps an optional error block of header and sub-header text parsed from JSON. A null error field
 * leaves equals comparing nulls and makes hashCode return 0.
 */
package com.app.pepperfry.registry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContributionResponseModel {
    @SerializedName("error")
    public ContributionError error;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof ContributionResponseModel) {
                ContributionResponseModel other = (ContributionResponseModel)object;
                if ((Intrinsics.areEqual(this.error, other.error) ^ true)) {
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
        ContributionError error = this.error;
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ContributionResponseModel(error=" + this.error + ")";
    }

    /**
     * Overrides neither equals nor hashCode, so the outer class compares errors by instance
     * identity. Two responses parsed separately with identical texts are therefore not equal.
     */
    public static final class ContributionError {
        @SerializedName("header")
        public String header;
        @SerializedName("sub_header")
        public String subHeader;
    }
}
