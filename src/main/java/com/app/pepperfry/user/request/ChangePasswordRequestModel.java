/*
 * Holds the old, new and confirmation passwords for a password change, which Gson writes under
 * snake_case keys.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequestModel {

    @SerializedName("old_password")
    private final String oldPassword;
    @SerializedName("new_password")
    private final String newPassword;
    @SerializedName("confirm_password")
    private final String confirmPassword;

    public ChangePasswordRequestModel(String oldPassword, String newPassword, String confirmPassword) {
        // Every argument must be non-null; a null one throws before any field is set.
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        Intrinsics.checkParameterIsNotNull(confirmPassword, "confirmPassword");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
