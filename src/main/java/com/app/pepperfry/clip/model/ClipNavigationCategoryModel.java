/*
 * Holds one navigation category entry parsed from JSON: name, url, a selected flag as an int, and
 * entity and parent ids. The private no-arg constructor sets all five fields to null or 0, and
 * they cannot change after that. Two entries are equal, and hash alike, only when all five fields
 * match.
 */
package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClipNavigationCategoryModel {
    @SerializedName("name")
    public final String name;
    @SerializedName("url")
    public final String url;
    @SerializedName("selected")
    public final int selected;
    @SerializedName("entity_id")
    private final int entityId;
    @SerializedName("parent_id")
    private final int parentId;

    private ClipNavigationCategoryModel() {
        this.name = null;
        this.url = null;
        this.selected = 0;
        this.entityId = 0;
        this.parentId = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ClipNavigationCategoryModel) {
                ClipNavigationCategoryModel clipNavigationCategoryModel = (ClipNavigationCategoryModel) o;
                if (Intrinsics.areEqual(this.name, clipNavigationCategoryModel.name) && Intrinsics.areEqual(this.url, clipNavigationCategoryModel.url)) {
                    // Each `? 1 : null` boxes a 1 or yields null, so the null test is just the int
                    // equality of that field.
                    if ((this.selected == clipNavigationCategoryModel.selected ? 1 : null) != null) {
                        if ((this.entityId == clipNavigationCategoryModel.entityId ? 1 : null) != null) {
                            if ((this.parentId == clipNavigationCategoryModel.parentId ? 1 : null) != null) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.url;
        if (str != null) {
            i = str.hashCode();
        }
        return (((((hashCode + i) * 31) + this.selected) * 31) + this.entityId) * 31 + this.parentId;
    }

    @Override
    public final String toString() {
        return "ClipNavigationCategoryModel(name=" + this.name + ", url=" + this.url + ", selected=" + this.selected + ", entityId=" + this.entityId + ", parentId=" + this.parentId + ")";
    }
}
