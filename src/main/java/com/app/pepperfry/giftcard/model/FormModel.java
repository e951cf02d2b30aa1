/*
 * A heading, a note and two FieldLabel entries, to and from, mapped by Gson. equals and hashCode
 * delegate to FieldLabel for the nested pair, so their results depend on how FieldLabel defines
 * equality.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FormModel {

  @SerializedName("heading") public String heading = null;
  @SerializedName("note") public String note = null;
  @SerializedName("to") public FieldLabel to = null;
  @SerializedName("from") public FieldLabel from = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FormModel)) return false;
    FormModel other1 = (FormModel) other;

    // to is compared only with to and from only with from, so swapping the two labels makes the
    // instances unequal.
    return Intrinsics.areEqual((Object) heading, (Object) other1.heading)
        && Intrinsics.areEqual((Object) note, (Object) other1.note)
        && Intrinsics.areEqual(to, other1.to)
        && Intrinsics.areEqual(from, other1.from);
  }

  @Override public final int hashCode() {
    String heading = this.heading;
    int hash = (heading != null ? heading.hashCode() : 0) * 31;
    String note = this.note;
    hash = (hash + (note != null ? note.hashCode() : 0)) * 31;
    FieldLabel fieldLabel = this.to;
    // Because to is multiplied by 31 and from is not, swapping the two labels usually changes the
    // hash as well.
    hash = (hash + (fieldLabel != null ? fieldLabel.hashCode() : 0)) * 31;
    FieldLabel fieldLabel1 = this.from;
    hash = hash + (fieldLabel1 != null ? fieldLabel1.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // to and from are printed under the labels toModel and fromModel.
    return "FormModel(heading=" + this.heading + ", note=" + this.note + ", toModel=" + this.to
        + ", fromModel=" + this.from + ")";
  }
}
