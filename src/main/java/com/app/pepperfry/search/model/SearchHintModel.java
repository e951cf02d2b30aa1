/*
 * Autosuggest response body that Gson fills with the matches list. The private constructor starts
 * the list as null, so it stays null when the JSON has no matches field. equals and hashCode
 * delegate to that list, with a null list hashing to 0.
 */
package com.app.pepperfry.search.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchHintModel {
    @SerializedName(value = "matches")
    public final List<MatchModel> matches;

    private SearchHintModel() {
        this.matches = null;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SearchHintModel && Intrinsics.areEqual(this.matches, ((SearchHintModel) other).matches);
    }

    @Override
    public final int hashCode() {
        List<MatchModel> matches = this.matches;
        int hash;
        if (matches != null) {
            hash = matches.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "SearchHintModel(matches=" + this.matches + ")";
    }
}
