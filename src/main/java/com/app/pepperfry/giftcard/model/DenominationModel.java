/*
 * Groups a label, a note, a product id string and a list of Denomination options, all mapped by
 * Gson. Equality and hashing delegate to List and Denomination for the options.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DenominationModel {

  @SerializedName("label") public String label = null;
  @SerializedName("note") public String note = null;
  @SerializedName("mainProductId") public String mainProductId = null;
  /**
   * Compared and hashed through the list's own equals and hashCode, so both the order of options
   * and Denomination's equality decide the result.
   */
  @SerializedName("options") public List<Denomination> options = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DenominationModel)) return false;
    DenominationModel other1 = (DenominationModel) other;

    // Stops at the first differing field, and the options list, the most costly to compare, is
    // checked last.
    return Intrinsics.areEqual((Object) label, (Object) other1.label)
        && Intrinsics.areEqual((Object) note, (Object) other1.note)
        && Intrinsics.areEqual((Object) mainProductId, (Object) other1.mainProductId)
        && Intrinsics.areEqual(options, other1.options);
  }

  @Override public final int hashCode() {
    String label = this.label;
    int hash = (label != null ? label.hashCode() : 0) * 31;
    String note = this.note;
    hash = (hash + (note != null ? note.hashCode() : 0)) * 31;
    String mainProductId = this.mainProductId;
    hash = (hash + (mainProductId != null ? mainProductId.hashCode() : 0)) * 31;
    List<Denomination> options = this.options;
    // The options list is added last without a multiply. A null list contributes 0 and an empty
    // list contributes 1.
    hash = hash + (options != null ? options.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // The options are printed under the label optionsModel, not under the field name or the JSON
    // key.
    return "DenominationModel(label=" + this.label + ", note=" + this.note + ", mainProductId="
        + this.mainProductId + ", optionsModel=" + this.options + ")";
  }
}
