/*
 * Holds a social sign-in request: id, email, first and last name, type and social token, plus a
 * check_address flag fixed to false. Unlike the other request models here, its constructor checks
 * none of its arguments, so any field may be null. equals, hashCode and toString cover all seven
 * fields.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SocialSignInRequestModel {

    @SerializedName("id")
    private final String id;
    @SerializedName("email")
    private final String email;
    @SerializedName("firstname")
    private final String firstName;
    @SerializedName("lastname")
    private final String lastName;
    @SerializedName("type")
    private final String type;
    @SerializedName("social_token")
    private final String socialToken;
    @SerializedName("check_address")
    private final boolean checkAddress;

    /**
     * A null argument is stored as is; equals then matches it only against another null, and
     * hashCode counts it as 0.
     */
    public SocialSignInRequestModel(String id, String email, String firstName, String lastName, String type, String token) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.type = type;
        this.socialToken = token;
        // No constructor sets this otherwise, so every instance sends check_address as false.
        this.checkAddress = false;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SocialSignInRequestModel) {
                SocialSignInRequestModel socialSignInRequestModel = (SocialSignInRequestModel) obj;
                // All seven fields must match: the strings are compared null-safely and the flag
                // by ==.
                if (Intrinsics.areEqual((Object) this.id, (Object) socialSignInRequestModel.id) && Intrinsics.areEqual((Object) this.email, (Object) socialSignInRequestModel.email) && Intrinsics.areEqual((Object) this.firstName, (Object) socialSignInRequestModel.firstName) && Intrinsics.areEqual((Object) this.lastName, (Object) socialSignInRequestModel.lastName) && Intrinsics.areEqual((Object) this.type, (Object) socialSignInRequestModel.type) && Intrinsics.areEqual((Object) this.socialToken, (Object) socialSignInRequestModel.socialToken) && this.checkAddress == socialSignInRequestModel.checkAddress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        String str = this.id;
        // Folds the six string fields with multiplier 31, counting nulls as 0, and the flag adds 1
        // only if true. Because the flag is always false, the last step only multiplies by 31, so
        // an instance with every field null hashes to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.email;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.firstName;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.lastName;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.type;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.socialToken;
        if (str6 != null) {
            i = str6.hashCode();
        }
        int i2 = (hashCode5 + i) * 31;
        boolean z = this.checkAddress;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    public final String toString() {
        // The token is shown under the label token and the names under fName and lName, not their
        // JSON keys.
        return "SocialSignInRequestModel(id=" + this.id + ", email=" + this.email + ", fName=" + this.firstName + ", lName=" + this.lastName + ", type=" + this.type + ", token=" + this.socialToken + ", checkAddress=" + this.checkAddress + ")";
    }
}
