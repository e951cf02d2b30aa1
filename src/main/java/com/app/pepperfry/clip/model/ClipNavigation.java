package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "explore categories" row of a listing: a heading and the categories it links to. The listing
 * puts it where the products list has an item of type "navigation".
 */
public final class ClipNavigation implements ComparableItem {
    @SerializedName("heading")
    public final String heading;
    @SerializedName("list")
    public final List<ClipNavigationCategoryModel> categories;

    private ClipNavigation() {
        this.heading = null;
        this.categories = null;
    }

    /**
     * A listing has at most one navigation row, so one fixed id serves as its identity.
     */
    @Override
    public int getId() {
        return "navigation".hashCode();
    }

    @Override
    public int getHash() {
        return hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof ClipNavigation && Intrinsics.areEqual(this.heading, ((ClipNavigation) o).heading)
                && Intrinsics.areEqual(this.categories, ((ClipNavigation) o).categories);
    }

    @Override
    public final int hashCode() {
        return (heading != null ? heading.hashCode() : 0) * 31 + (categories != null ? categories.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClipNavigation(heading=" + this.heading + ", categories=" + this.categories + ")";
    }
}
