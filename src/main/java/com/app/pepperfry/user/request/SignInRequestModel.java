/*
 * Holds the email and password for a sign-in request, plus a check_address flag that the
 * constructor always sets to false. equals, hashCode and toString all cover these three fields.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SignInRequestModel {

    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;
    @SerializedName("check_address")
    private final boolean checkAddress;

    public SignInRequestModel(String email, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.email = email;
        this.password = password;
        // No constructor takes this flag, so every instance serialises check_address as false.
        this.checkAddress = false;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignInRequestModel) {
                SignInRequestModel signInRequestModel = (SignInRequestModel) obj;
                if (Intrinsics.areEqual((Object) this.email, (Object) signInRequestModel.email) && Intrinsics.areEqual((Object) this.password, (Object) signInRequestModel.password) && this.checkAddress == signInRequestModel.checkAddress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        String str = this.email;
        // Folds email, password and then the flag with multiplier 31, counting nulls as 0. With
        // checkAddress false the last step adds 0, so the result is
        // 31*(31*hash(email)+hash(password)).
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.password;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = this.checkAddress;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    public final String toString() {
        // The flag is shown under the label isAddress, not its JSON key.
        return "SignInRequestModel(email=" + this.email + ", password=" + this.password + ", isAddress=" + this.checkAddress + ")";
    }
}
