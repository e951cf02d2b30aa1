/*
 * Gson-mapped screen data holding a heading, a sub-heading, two VirtualModel cards and a
 * FooterModel. Equality and hashing recurse into the nested models, so two instances match only
 * when every nested field matches as well.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BuyModel {

  @SerializedName("heading") public String heading = null;
  @SerializedName("sub_heading") public String subHeading = null;
  /**
   * virtual and physical share the VirtualModel type and differ only in the JSON key they are read
   * from.
   */
  @SerializedName("virtual") public VirtualModel virtual = null;
  @SerializedName("physical") public VirtualModel physical = null;
  @SerializedName("footer") public FooterModel footer = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BuyModel)) return false;
    BuyModel other1 = (BuyModel) other;

    // Nested models are compared through their own equals, and a null on one side against a value
    // on the other is unequal.
    return Intrinsics.areEqual((Object) heading, (Object) other1.heading)
        && Intrinsics.areEqual((Object) subHeading, (Object) other1.subHeading)
        && Intrinsics.areEqual(virtual, other1.virtual)
        && Intrinsics.areEqual(physical, other1.physical)
        && Intrinsics.areEqual(footer, other1.footer);
  }

  @Override public final int hashCode() {
    String heading = this.heading;
    int hash = (heading != null ? heading.hashCode() : 0) * 31;
    String subHeading = this.subHeading;
    hash = (hash + (subHeading != null ? subHeading.hashCode() : 0)) * 31;
    VirtualModel virtual = this.virtual;
    hash = (hash + (virtual != null ? virtual.hashCode() : 0)) * 31;
    VirtualModel physical = this.physical;
    hash = (hash + (physical != null ? physical.hashCode() : 0)) * 31;
    FooterModel footer = this.footer;
    // Fields are combined in the same order equals compares them, and a null nested model
    // contributes 0.
    hash = hash + (footer != null ? footer.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    return "BuyModel(heading=" + this.heading + ", subHeading=" + this.subHeading + ", virtual="
        + this.virtual + ", physical=" + this.physical + ", footer=" + this.footer + ")";
  }
}
