/*
 * Holds a product id, a contributor count and a list of contributor names from JSON, plus a list
 * of string pairs without a JSON key. equals, hashCode and toString cover all four fields.
 */
package com.app.pepperfry.registry.model;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ContributorsResponseModel {
    @SerializedName("product_id")
    private String productId;
    /**
     * The count is an independent JSON value; nothing here ties it to the size of
     * contributorNames.
     */
    @SerializedName("number_of_contributors")
    private int numberOfContributors;
    @SerializedName("contributor_names")
    public List<String> contributorNames;
    /**
     * Not annotated and read only by the value methods below. Pair compares both components, so
     * two lists are equal only when every pair matches in order.
     */
    private List<Pair<String, String>> contributors;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof ContributorsResponseModel) {
                ContributorsResponseModel other = (ContributorsResponseModel)object;
                if ((Intrinsics.areEqual(this.productId, other.productId) ^ true) || (this.numberOfContributors != other.numberOfContributors) || (Intrinsics.areEqual(this.contributorNames, other.contributorNames) ^ true) || (Intrinsics.areEqual(this.contributors, other.contributors) ^ true)) {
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
        // Folds productId, count, names and pairs with a 31 multiplier. An empty list adds 1 and a
        // null list adds 0, so the two hash differently.
        int fieldHash = this.productId != null ? this.productId.hashCode() : 0;
        int result = fieldHash * 31;
        result += this.numberOfContributors;
        result *= 31;
        fieldHash = this.contributorNames != null ? this.contributorNames.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.contributors != null ? this.contributors.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        return "ContributorsResponseModel(productId=" + this.productId + ", contributorCount=" + this.numberOfContributors + ", contributorNames=" + this.contributorNames + ", contributors=" + this.contributors + ")";
    }
}
