/*
 * Wraps a single FieldLabel read from the "form" key, and equality, hash and text form all come
 * from that one field.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBalanceModel {

  @SerializedName("form") public FieldLabel form = null;

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CheckBalanceModel)) return false;
    CheckBalanceModel other1 = (CheckBalanceModel) other;

    return Intrinsics.areEqual(form, other1.form);
  }

  @Override public final int hashCode() {
    FieldLabel form = this.form;
    // With only one field there is no multiply by 31, so the hash is exactly form's hash, or 0
    // when form is null.
    int hash = (form != null ? form.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    return "CheckBalanceModel(form=" + this.form + ")";
  }
}
