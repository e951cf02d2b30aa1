/*
 * Holds a gift card number and pin under the gv_number and gv_pin JSON keys. Instances are created
 * empty through the byte-taking constructor and filled by direct field writes.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBalanceReqModel {

  @SerializedName("gv_number") public String gvNumber = null;
  @SerializedName("gv_pin") public String gvPin = null;

  private CheckBalanceReqModel() {}

  /**
   * The byte argument is ignored, and both fields start null.
   */
  public CheckBalanceReqModel(byte marker) {
    this();
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CheckBalanceReqModel)) return false;
    CheckBalanceReqModel other1 = (CheckBalanceReqModel) other;

    return Intrinsics.areEqual((Object) gvNumber, (Object) other1.gvNumber)
        && Intrinsics.areEqual((Object) gvPin, (Object) other1.gvPin);
  }

  @Override public final int hashCode() {
    // Example: number "a" with pin null gives 97 * 31 = 3007, plus 0 for the pin.
    String gcNum = this.gvNumber;
    int hash = (gcNum != null ? gcNum.hashCode() : 0) * 31;
    String gcPin = this.gvPin;
    hash = hash + (gcPin != null ? gcPin.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // Labels read gcNum and gcPin, matching neither the field names nor the JSON keys, and both
    // values are printed in full.
    return "CheckBalanceReqModel(gcNum=" + this.gvNumber + ", gcPin=" + this.gvPin + ")";
  }
}
