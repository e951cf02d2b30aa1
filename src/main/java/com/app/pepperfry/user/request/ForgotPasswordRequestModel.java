/*
 * Carries the email address for a forgotten-password request, with value equality on that address.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ForgotPasswordRequestModel {

    @SerializedName("email")
    private final String email;

    public ForgotPasswordRequestModel(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    /**
     * Equal when obj is the same instance, or another ForgotPasswordRequestModel whose email
     * matches when compared null-safely.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ForgotPasswordRequestModel) {
                ForgotPasswordRequestModel forgotPasswordRequestModel = (ForgotPasswordRequestModel) obj;
                if (Intrinsics.areEqual((Object) this.email, (Object) forgotPasswordRequestModel.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.email;
        // Consistent with equals, so equal emails give equal hashes; a null email, which the
        // constructor refuses, would hash to 0.
        return str != null ? str.hashCode() : 0;
    }

    public final String toString() {
        return "ForgotPasswordRequestModel(email=" + this.email + ")";
    }
}
