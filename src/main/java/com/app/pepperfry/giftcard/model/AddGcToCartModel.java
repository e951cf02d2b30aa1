/*
 * Carries thirteen gift-card-to-cart fields as a data object, mapped to JSON keys through Gson's
 * SerializedName annotations. Every field starts null and is written directly by callers after
 * construction through the byte-taking constructor. equals, hashCode and toString all cover all
 * thirteen fields. So two instances holding the same values compare equal and hash alike.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AddGcToCartModel {

  @SerializedName("firstname") public String firstName = null;
  @SerializedName("lastname") public String lastName = null;
  @SerializedName("fromfirstname") public String fromFirstName = null;
  @SerializedName("fromlastname") public String fromLastName = null;
  @SerializedName("mainProductId") public String mainProductId = null;
  @SerializedName("type") public String type = null;
  @SerializedName("pincode") public String pincode = null;
  @SerializedName("email") public String email = null;
  @SerializedName("mobile") public String mobile = null;
  @SerializedName("message") public String message = null;
  /**
   * Boxed Integer, so an unset id stays null rather than 0, and with Gson's default settings a
   * null field is left out of the JSON output.
   */
  @SerializedName("registry_id") public Integer registryId = null;
  /**
   * Written as a JSON object of key/value pairs. HashMap equality compares entries, so two maps
   * with the same pairs in any insertion order are equal.
   */
  @SerializedName("giftcardvalue") public HashMap<String, Integer> giftCardValue = null;
  @SerializedName("denomination") public HashMap<String, Integer> denomination = null;

  /**
   * The private no-arg constructor leaves every field at its null initial value.
   */
  private AddGcToCartModel() {}

  /**
   * The byte argument is ignored, and construction only delegates to the private constructor,
   * leaving all fields null.
   */
  public AddGcToCartModel(byte marker) {
    this();
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AddGcToCartModel)) return false;
    AddGcToCartModel other1 = (AddGcToCartModel) other;

    // Fields are compared in declaration order and the chain stops at the first mismatch.
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
    return Intrinsics.areEqual((Object) firstName, (Object) other1.firstName)
        && Intrinsics.areEqual((Object) lastName, (Object) other1.lastName)
        && Intrinsics.areEqual((Object) fromFirstName, (Object) other1.fromFirstName)
        && Intrinsics.areEqual((Object) fromLastName, (Object) other1.fromLastName)
        && Intrinsics.areEqual((Object) mainProductId, (Object) other1.mainProductId)
        && Intrinsics.areEqual((Object) type, (Object) other1.type)
        && Intrinsics.areEqual((Object) pincode, (Object) other1.pincode)
        && Intrinsics.areEqual((Object) email, (Object) other1.email)
        && Intrinsics.areEqual((Object) mobile, (Object) other1.mobile)
        && Intrinsics.areEqual((Object) message, (Object) other1.message)
        && Intrinsics.areEqual(registryId, other1.registryId)
        && Intrinsics.areEqual(giftCardValue, other1.giftCardValue)
        && Intrinsics.areEqual(denomination, other1.denomination);
  }

  @Override public final int hashCode() {
    String firstName = this.firstName;
    // Each step adds one field's hash, or 0 for null, then multiplies by 31. For example, with
    // only firstName set to "a", the result is 97 multiplied by 31 twelve times. Int overflow
    // wraps silently, which is expected here.
    int hash = (firstName != null ? firstName.hashCode() : 0) * 31;
    String lastName = this.lastName;
    hash = (hash + (lastName != null ? lastName.hashCode() : 0)) * 31;
    String fromFirstName = this.fromFirstName;
    hash = (hash + (fromFirstName != null ? fromFirstName.hashCode() : 0)) * 31;
    String fromLastName = this.fromLastName;
    hash = (hash + (fromLastName != null ? fromLastName.hashCode() : 0)) * 31;
    String mainProductId = this.mainProductId;
    hash = (hash + (mainProductId != null ? mainProductId.hashCode() : 0)) * 31;
    String type = this.type;
    hash = (hash + (type != null ? type.hashCode() : 0)) * 31;
    String pincode = this.pincode;
    hash = (hash + (pincode != null ? pincode.hashCode() : 0)) * 31;
    String email = this.email;
    hash = (hash + (email != null ? email.hashCode() : 0)) * 31;
    String mobile = this.mobile;
    hash = (hash + (mobile != null ? mobile.hashCode() : 0)) * 31;
    String message = this.message;
    hash = (hash + (message != null ? message.hashCode() : 0)) * 31;
    Integer registryId = this.registryId;
    hash = (hash + (registryId != null ? registryId.hashCode() : 0)) * 31;
    HashMap<String, Integer> giftCardValue = this.giftCardValue;
    hash = (hash + (giftCardValue != null ? giftCardValue.hashCode() : 0)) * 31;
    HashMap<String, Integer> denomination = this.denomination;
    // The last field is added without a further multiply by 31, so an instance with every field
    // null hashes to 0.
    hash = hash + (denomination != null ? denomination.hashCode() : 0);
    return hash;
  }

  @Override public final String toString() {
    // Labels use the JSON key names (firstname, registry_id, giftcardvalue) rather than the Java
    // field names.
    return "AddGcToCartModel(firstname=" + this.firstName + ", lastname=" + this.lastName
        + ", fromfirstname=" + this.fromFirstName + ", fromlastname=" + this.fromLastName
        + ", mainProductId=" + this.mainProductId + ", type=" + this.type + ", pincode="
        + this.pincode + ", email=" + this.email + ", mobile=" + this.mobile + ", message="
        + this.message + ", registry_id=" + this.registryId + ", giftcardvalue="
        + this.giftCardValue + ", denomination=" + this.denomination + ")";
  }
}
