/*
 * Holds a collection footer's title and url, which Gson reads from the "title" and "url" keys,
 * with value equality over both fields.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CollectionFooterModel {

  @SerializedName("title") private String title;
  @SerializedName("url") private String url;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CollectionFooterModel)) return false;

    CollectionFooterModel that = (CollectionFooterModel) o;

    if (!Intrinsics.areEqual((Object) title, (Object) that.title)) return false;
    return Intrinsics.areEqual((Object) url, (Object) that.url);
  }

  @Override public int hashCode() {
    // A null field hashes as 0, which matches equals, where two nulls count as equal; so equal
    // footers always give equal hashes.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "CollectionFooterModel(title=" + title + ", url=" + url + ")";
  }
}
