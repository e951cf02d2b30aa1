/*
 * A Gson model of a user account. JSON keys map to fields through SerializedName, and fields
 * absent from the JSON keep the defaults set by the private no-argument constructor. equals,
 * hashCode and toString all cover the same fourteen fields, in the same order.
 */
package com.app.pepperfry.user.account2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserModel {

  @SerializedName("entity_id")
  public String entityId = null;

  @SerializedName("email")
  public String email = null;

  @SerializedName("mobile")
  public String mobile = null;

  @SerializedName("firstname")
  public String firstName = null;

  @SerializedName("lastname")
  public String lastName = null;

  @SerializedName("gender")
  public String gender = null;

  @SerializedName("about_me")
  public String aboutMe = null;

  /**
   * Private with no accessor in this class, so only equals, hashCode and toString read it here.
   */
  @SerializedName("cart_count")
  private final int cartCount;

  @SerializedName("address_exist")
  public final boolean addressExist;

  @SerializedName("cart_merged")
  public final boolean cartMerged;

  @SerializedName("congratulation_image")
  public final String congratulationImage;

  @SerializedName("congratulation_text")
  public final String congratulationText;

  @SerializedName("is_new_user")
  public final boolean newUser;

  @SerializedName("social_token")
  public String socialToken = null;

  // Final fields are assigned here so that Gson-populated values are read at runtime
  private UserModel() {
    cartCount = 0;
    addressExist = false;
    cartMerged = false;
    congratulationImage = null;
    congratulationText = null;
    newUser = false;
  }

  /**
   * Both public constructors ignore their argument and end in the private constructor; the char
   * overload goes through the byte one. Each therefore yields an all-default model: null strings,
   * a zero cart count and false flags.
   */
  public UserModel(byte unused) {
    this();
  }

  public UserModel(char unused) {
    this((byte) 0);
  }

  /**
   * Plain concatenation turns a null part into the text "null": firstName "A" with a null lastName
   * gives "A null".
   */
  public final String getFullName() {
    return firstName + " " + lastName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UserModel)) {
      return false;
    }
    UserModel otherUser = (UserModel) other;
    // Each reference field is compared with Intrinsics.areEqual, which treats two nulls as equal
    // and calls equals otherwise. Two all-default models are therefore equal.
    return Intrinsics.areEqual(this.entityId, otherUser.entityId)
        && Intrinsics.areEqual(this.email, otherUser.email)
        && Intrinsics.areEqual(this.mobile, otherUser.mobile)
        && Intrinsics.areEqual(this.firstName, otherUser.firstName)
        && Intrinsics.areEqual(this.lastName, otherUser.lastName)
        && Intrinsics.areEqual(this.gender, otherUser.gender)
        && Intrinsics.areEqual(this.aboutMe, otherUser.aboutMe)
        && this.cartCount == otherUser.cartCount
        && this.addressExist == otherUser.addressExist
        && this.cartMerged == otherUser.cartMerged
        && Intrinsics.areEqual(this.congratulationImage, otherUser.congratulationImage)
        && Intrinsics.areEqual(this.congratulationText, otherUser.congratulationText)
        && this.newUser == otherUser.newUser
        && Intrinsics.areEqual(this.socialToken, otherUser.socialToken);
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order as equals, with multiplier 31, null as 0 and booleans as
    // 1 or 0, so equal models hash alike. With only cartCount set to 2, every step before it
    // yields 0 and the result becomes 2. Six more multiplications by 31 then give 2 × 31^6 =
    // 1775007362, and larger values wrap in int arithmetic.
    int result =  entityId != null ? entityId.hashCode() : 0;
    result = 31 * result +  (email != null ? email.hashCode() : 0);
    result = 31 * result +  (mobile != null ? mobile.hashCode() : 0);
    result = 31 * result +  (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result +  (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result +  (gender != null ? gender.hashCode() : 0);
    result = 31 * result +  (aboutMe != null ? aboutMe.hashCode() : 0);
    result = 31 * result + cartCount;
    result = 31 * result + (addressExist ? 1 : 0);
    result = 31 * result + (cartMerged ? 1 : 0);
    result = 31 * result +  (congratulationImage != null ? congratulationImage.hashCode() : 0);
    result = 31 * result +  (congratulationText != null ? congratulationText.hashCode() : 0);
    result = 31 * result + (newUser ? 1 : 0);
    result = 31 * result +  (socialToken != null ? socialToken.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Some labels differ from the field names, for example userId for entityId and isNewUser for
    // newUser, so searches over this output must use the labels.
    return "UserModel(userId=" + entityId + ", userEmail=" + email + ", userMobile=" + mobile + ", firstName=" + firstName + ", lastName=" + lastName + ", userGender=" + gender + ", aboutMe=" + aboutMe + ", cartCount=" + cartCount + ", isAddressExist=" + addressExist + ", isCartMerged=" + cartMerged + ", congratulationImage=" + congratulationImage + ", congratulationText=" + congratulationText + ", isNewUser=" + newUser + ", socialToken=" + socialToken + ")";
  }
}
