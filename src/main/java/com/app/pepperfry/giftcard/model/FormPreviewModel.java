/*
 * Plain holder of thirteen String fields, each starting null and written directly by callers after
 * construction through the byte-taking constructor. Unlike the request models it has no
 * SerializedName annotations, and it keeps amount and registryId as strings. equals, hashCode and
 * toString each cover all thirteen fields in the same order, so instances with identical text in
 * every field compare equal and hash alike.
 */
package com.app.pepperfry.giftcard.model;

import kotlin.jvm.internal.Intrinsics;

public final class FormPreviewModel {

  public String toFirstName = null;
  public String toLastName = null;
  public String emailId = null;
  public String mobile = null;
  public String fromFirstName = null;
  public String fromLastName = null;
  public String personalMsg = null;
  /**
   * Held as a String, whereas AddGcToCartModel carries amounts as String-to-Integer maps, and this
   * class does no parsing between the two forms.
   */
  public String amount = null;
  public String deliveryBetween = null;
  public String pincodeToDeliver = null;
  public String mainProductId = null;
  public String type = null;
  /**
   * A String here but an Integer in AddGcToCartModel, so moving a value between the two needs a
   * conversion that can fail on non-numeric text.
   */
  public String registryId = null;

  private FormPreviewModel() {}

  /**
   * The byte argument is ignored, and every field starts null.
   */
  public FormPreviewModel(byte marker) {
    this();
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FormPreviewModel)) return false;
    FormPreviewModel other1 = (FormPreviewModel) other;

    // Comparison is exact string equality. "" and null differ, and any difference in case or
    // whitespace makes two instances unequal.
    return Intrinsics.areEqual((Object) toFirstName, (Object) other1.toFirstName)
        && Intrinsics.areEqual((Object) toLastName, (Object) other1.toLastName)
        && Intrinsics.areEqual((Object) emailId, (Object) other1.emailId)
        && Intrinsics.areEqual((Object) mobile, (Object) other1.mobile)
        && Intrinsics.areEqual((Object) fromFirstName, (Object) other1.fromFirstName)
        && Intrinsics.areEqual((Object) fromLastName, (Object) other1.fromLastName)
        && Intrinsics.areEqual((Object) personalMsg, (Object) other1.personalMsg)
        && Intrinsics.areEqual((Object) amount, (Object) other1.amount)
        && Intrinsics.areEqual((Object) deliveryBetween, (Object) other1.deliveryBetween)
        && Intrinsics.areEqual((Object) pincodeToDeliver, (Object) other1.pincodeToDeliver)
        && Intrinsics.areEqual((Object) mainProductId, (Object) other1.mainProductId)
        && Intrinsics.areEqual((Object) type, (Object) other1.type)
        && Intrinsics.areEqual((Object) registryId, (Object) other1.registryId);
  }

  @Override public final int hashCode() {
    String toFirstName = this.toFirstName;
    // Same 31-based combination as the other models, with twelve multiplies across thirteen
    // fields. Overflow is routine and wraps, and equal objects still hash equal because String
    // hashes are deterministic.
    int hash = (toFirstName != null ? toFirstName.hashCode() : 0) * 31;
    String toLastName = this.toLastName;
    hash = (hash + (toLastName != null ? toLastName.hashCode() : 0)) * 31;
    String emailId = this.emailId;
    hash = (hash + (emailId != null ? emailId.hashCode() : 0)) * 31;
    String mobile = this.mobile;
    hash = (hash + (mobile != null ? mobile.hashCode() : 0)) * 31;
    String fromFirstName = this.fromFirstName;
    hash = (hash + (fromFirstName != null ? fromFirstName.hashCode() : 0)) * 31;
    String fromLastName = this.fromLastName;
    hash = (hash + (fromLastName != null ? fromLastName.hashCode() : 0)) * 31;
    String personalMsg = this.personalMsg;
    hash = (hash + (personalMsg != null ? personalMsg.hashCode() : 0)) * 31;
    String amount = this.amount;
    hash = (hash + (amount != null ? amount.hashCode() : 0)) * 31;
    String deliveryBetween = this.deliveryBetween;
    hash = (hash + (deliveryBetween != null ? deliveryBetween.hashCode() : 0)) * 31;
    String pincodeToDeliver = this.pincodeToDeliver;
    hash = (hash + (pincodeToDeliver != null ? pincodeToDeliver.hashCode() : 0)) * 31;
    String mainProductId = this.mainProductId;
    hash = (hash + (mainProductId != null ? mainProductId.hashCode() : 0)) * 31;
    String type = this.type;
    hash = (hash + (type != null ? type.hashCode() : 0)) * 31;
    String registryId = this.registryId;
    // registryId is added last without a multiply, so an instance with every field null hashes to
    // 0.
    hash = hash + (registryId != null ? registryId.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // Labels match the Java field names one for one, unlike AddGcToCartModel, whose toString
    // prints JSON key names.
    return "FormPreviewModel(toFirstName=" + this.toFirstName + ", toLastName=" + this.toLastName
        + ", emailId=" + this.emailId + ", mobile=" + this.mobile + ", fromFirstName="
        + this.fromFirstName + ", fromLastName=" + this.fromLastName + ", personalMsg="
        + this.personalMsg + ", amount=" + this.amount + ", deliveryBetween="
        + this.deliveryBetween + ", pincodeToDeliver=" + this.pincodeToDeliver
        + ", mainProductId=" + this.mainProductId + ", type=" + this.type + ", registryId="
        + this.registryId + ")";
  }
}
