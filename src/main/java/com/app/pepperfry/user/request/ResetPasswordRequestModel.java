/*
 * Holds a reset code and the new password for completing a password reset; Gson writes them under
 * camelCase keys, and the constructor throws if either argument is null.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResetPasswordRequestModel {

    @SerializedName("resetCode")
    private final String resetCode;
    @SerializedName("newPassword")
    private final String newPassword;

    public ResetPasswordRequestModel(String resetCode, String newPassword) {
        Intrinsics.checkParameterIsNotNull(resetCode, "resetCode");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        this.resetCode = resetCode;
        this.newPassword = newPassword;
    }
}
