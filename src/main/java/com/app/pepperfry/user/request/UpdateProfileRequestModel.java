/*
 * Holds the profile fields sent when a user edits their profile, which Gson writes under
 * snake_case keys such as first_name and about_me.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateProfileRequestModel {

    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("mobile")
    public final String mobile;
    @SerializedName("gender")
    public final String gender;
    @SerializedName("about_me")
    public final String aboutMe;

    public UpdateProfileRequestModel(String firstName, String lastName, String mobile, String gender,
                                     String aboutMe) {
        // First name, last name and mobile must be non-null or this throws; gender and aboutMe may
        // be null.
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.gender = gender;
        this.aboutMe = aboutMe;
    }
}
