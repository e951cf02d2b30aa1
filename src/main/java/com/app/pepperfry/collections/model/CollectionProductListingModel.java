/*
 * Holds a product listing's title and subtitle, read from the "title" and "subTitle" keys, with
 * value equality over both fields.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CollectionProductListingModel {

  @SerializedName("title") public String title;
  @SerializedName("subTitle") public String subTitle;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CollectionProductListingModel)) return false;

    CollectionProductListingModel that = (CollectionProductListingModel) o;

    if (!Intrinsics.areEqual((Object) title, (Object) that.title)) return false;
    return Intrinsics.areEqual((Object) subTitle, (Object) that.subTitle);
  }

  @Override public int hashCode() {
    // For title "a" and no subTitle the hash is 97 × 31 = 3007, and every listing with those
    // values gives the same hash.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "CollectionProductListingModel(title=" + title + ", subTitle=" + subTitle + ")";
  }
}
