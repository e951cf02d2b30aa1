/*
 * A heading plus a list of BodyModel rows, read by Gson from "heading" and "body". The list is
 * compared and hashed by its contents, not by identity.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentModel {

  @SerializedName("heading") public String heading = null;
  @SerializedName("body") public List<BodyModel> body = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ContentModel)) return false;
    ContentModel other1 = (ContentModel) other;

    return Intrinsics.areEqual((Object) heading, (Object) other1.heading)
        && Intrinsics.areEqual(body, other1.body);
  }

  @Override public final int hashCode() {
    String heading = this.heading;
    int hash = (heading != null ? heading.hashCode() : 0) * 31;
    List<BodyModel> body = this.body;
    // A list hash also depends on element order. An empty list hashes to 1 and a null list to 0,
    // so the two states hash differently.
    hash = hash + (body != null ? body.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    return "ContentModel(heading=" + this.heading + ", body=" + this.body + ")";
  }
}
