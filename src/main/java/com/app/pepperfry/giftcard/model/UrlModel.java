/*
 * Text, url, link and button strings read by Gson. button is private, yet it is still compared,
 * hashed and printed. So two instances that differ only in button are unequal, even though outside
 * code cannot read that field.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UrlModel {

  @SerializedName("text") public String text = null;
  @SerializedName("url") public String url = null;
  @SerializedName("link") public String link = null;
  /**
   * Gson fills private fields by reflection, so this field is set from the "button" key without
   * any setter.
   */
  @SerializedName("button") private String button = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UrlModel)) return false;
    UrlModel other1 = (UrlModel) other;

    // url and link are separate keys and are compared separately, so the same address in one field
    // and not in the other still counts as a difference.
    return Intrinsics.areEqual((Object) text, (Object) other1.text)
        && Intrinsics.areEqual((Object) url, (Object) other1.url)
        && Intrinsics.areEqual((Object) link, (Object) other1.link)
        && Intrinsics.areEqual((Object) button, (Object) other1.button);
  }

  @Override public final int hashCode() {
    String text = this.text;
    int hash = (text != null ? text.hashCode() : 0) * 31;
    String url = this.url;
    hash = (hash + (url != null ? url.hashCode() : 0)) * 31;
    String link = this.link;
    hash = (hash + (link != null ? link.hashCode() : 0)) * 31;
    String button = this.button;
    // Example: with every field null the hash is 0. With only text "a" it is 97 multiplied by 31
    // three times.
    hash = hash + (button != null ? button.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    return "UrlModel(text=" + this.text + ", url=" + this.url + ", link=" + this.link + ", button="
        + this.button + ")";
  }
}
