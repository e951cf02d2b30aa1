/*
 * Card data holding a heading, an icon, an image, a sub-heading and a nested UrlModel read from
 * the "button" key. Equality and hashing recurse into UrlModel, including its private button
 * field.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VirtualModel {

  @SerializedName("heading") public String heading = null;
  @SerializedName("icon") public String icon = null;
  @SerializedName("image") public String image = null;
  @SerializedName("sub_heading") public String subHeading = null;
  /**
   * Read from the "button" key. Since UrlModel has its own "button" key, a full value nests as an
   * object under "button" that itself contains "button".
   */
  @SerializedName("button") public UrlModel btnModel = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VirtualModel)) return false;
    VirtualModel other1 = (VirtualModel) other;

    // icon and image are separate strings compared independently, and the nested UrlModel is
    // compared last through UrlModel.equals.
    return Intrinsics.areEqual((Object) heading, (Object) other1.heading)
        && Intrinsics.areEqual((Object) icon, (Object) other1.icon)
        && Intrinsics.areEqual((Object) image, (Object) other1.image)
        && Intrinsics.areEqual((Object) subHeading, (Object) other1.subHeading)
        && Intrinsics.areEqual(btnModel, other1.btnModel);
  }

  @Override public final int hashCode() {
    String heading = this.heading;
    int hash = (heading != null ? heading.hashCode() : 0) * 31;
    String icon = this.icon;
    hash = (hash + (icon != null ? icon.hashCode() : 0)) * 31;
    String image = this.image;
    hash = (hash + (image != null ? image.hashCode() : 0)) * 31;
    String subHeading = this.subHeading;
    hash = (hash + (subHeading != null ? subHeading.hashCode() : 0)) * 31;
    UrlModel urlModel = this.btnModel;
    // The nested UrlModel's hash is added last without a multiply, and a null btnModel contributes
    // 0.
    hash = hash + (urlModel != null ? urlModel.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // btnModel is printed through UrlModel.toString, so the nested text, url, link and button
    // values all appear inline.
    return "VirtualModel(heading=" + this.heading + ", icon=" + this.icon + ", image=" + this.image
        + ", subHeading=" + this.subHeading + ", btnModel=" + this.btnModel + ")";
  }
}
