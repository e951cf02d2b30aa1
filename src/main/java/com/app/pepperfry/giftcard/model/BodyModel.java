/*
 * One guide row, holding a text and an icon string filled by Gson. Equality over both fields
 * decides whether the adapter rebinds a row.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BodyModel {

  @SerializedName("text") public String text = null;
  @SerializedName("icon") public String icon = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BodyModel)) return false;
    BodyModel other1 = (BodyModel) other;

    return Intrinsics.areEqual((Object) text, (Object) other1.text)
        && Intrinsics.areEqual((Object) icon, (Object) other1.icon);
  }

  @Override public final int hashCode() {
    String text = this.text;
    // Example: text "a" and icon null gives 97 * 31 = 3007, plus 0 for the icon, so the hash is
    // 3007.
    int hash = (text != null ? text.hashCode() : 0) * 31;
    String icon = this.icon;
    hash = hash + (icon != null ? icon.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    return "BodyModel(text=" + this.text + ", icon=" + this.icon + ")";
  }
}
