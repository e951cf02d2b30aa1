/*
 * One autosuggest match, parsed by Gson from the value, category_id and label fields, with
 * value-based equality, hashing and a readable toString. The private no-argument constructor sets
 * every field to null, and Gson fills the final fields afterwards by reflection. A field missing
 * from the JSON therefore stays null.
 */
package com.app.pepperfry.search.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MatchModel {
    @SerializedName(value = "value")
    public final String value;
    @SerializedName(value = "category_id")
    public final String categoryId;
    @SerializedName(value = "label")
    public final String label;

    private MatchModel() {
        this.value = null;
        this.categoryId = null;
        this.label = null;
    }

    @Override
    public final boolean equals(Object other) {
        // Comparison is null-safe field by field, so two matches whose fields are all null are
        // equal.
        return this == other ||
                other instanceof MatchModel &&
                        Intrinsics.areEqual(this.value, ((MatchModel) other).value) &&
                        Intrinsics.areEqual(this.categoryId, ((MatchModel) other).categoryId) &&
                        Intrinsics.areEqual(this.label, ((MatchModel) other).label);
    }

    @Override
    public final int hashCode() {
        String field = this.value;
        int labelHash = 0;
        int valueHash;
        if (field != null) {
            valueHash = field.hashCode();
        } else {
            valueHash = 0;
        }

        field = this.categoryId;
        int categoryIdHash;
        if (field != null) {
            categoryIdHash = field.hashCode();
        } else {
            categoryIdHash = 0;
        }

        field = this.label;
        if (field != null) {
            labelHash = field.hashCode();
        }

        // Combines the three hashes with multiplier 31, consistent with equals, counting null as
        // 0; for example, value "a" (hash 97) with null categoryId and label gives (97*31+0)*31+0
        // = 93217.
        return (valueHash * 31 + categoryIdHash) * 31 + labelHash;
    }

    @Override
    public final String toString() {
        return "MatchModel(value=" + this.value + ", categoryId=" + this.categoryId + ", label=" + this.label + ")";
    }
}
