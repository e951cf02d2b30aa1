/*
 * Holds the fields of an account sign-up request and gives it value semantics over all eight of
 * them. Gson writes each field under its own key: firstname, lastname, email, password, mobile,
 * gender, name and from_screen. The full constructor takes every field, and the shorter one fills
 * first name, last name, mobile and gender with null. equals, hashCode and toString all read the
 * same eight fields.
 */
package com.app.pepperfry.user.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SignUpRequestModel {

    @SerializedName("firstname")
    private final String firstName;
    @SerializedName("lastname")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("gender")
    private final String gender;
    @SerializedName("name")
    private final String name;
    @SerializedName("from_screen")
    private final String fromScreen;

    public SignUpRequestModel(String fName, String lName, String email, String password, String mobile, String gender, String name, String fScreen) {
        // Only email, password, name and fScreen are required; first name, last name, mobile and
        // gender may be null.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(fScreen, "fScreen");
        this.firstName = fName;
        this.lastName = lName;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.gender = gender;
        this.name = name;
        this.fromScreen = fScreen;
    }

    public SignUpRequestModel(String email, String password, String name, String fScreen) {
        // With Gson's default settings these null fields are left out of the JSON, so a short-form
        // request sends only email, password, name and from_screen.
        this(null, null, email, password, null, null, name, fScreen);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignUpRequestModel) {
                SignUpRequestModel signUpRequestModel = (SignUpRequestModel) obj;
                // All eight fields must match under null-safe comparison, so two requests that
                // differ only in a null versus a set gender are unequal.
                if (Intrinsics.areEqual((Object) this.firstName, (Object) signUpRequestModel.firstName) && Intrinsics.areEqual((Object) this.lastName, (Object) signUpRequestModel.lastName) && Intrinsics.areEqual((Object) this.email, (Object) signUpRequestModel.email) && Intrinsics.areEqual((Object) this.password, (Object) signUpRequestModel.password) && Intrinsics.areEqual((Object) this.mobile, (Object) signUpRequestModel.mobile) && Intrinsics.areEqual((Object) this.gender, (Object) signUpRequestModel.gender) && Intrinsics.areEqual((Object) this.name, (Object) signUpRequestModel.name) && Intrinsics.areEqual((Object) this.fromScreen, (Object) signUpRequestModel.fromScreen)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        String str = this.firstName;
        // Folds the fields in declaration order, multiplying by 31 before adding each next one,
        // with null fields adding 0. For the short form, the terms for first name, last name,
        // mobile and gender are all 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.password;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.mobile;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.gender;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.name;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.fromScreen;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode7 + i;
    }

    public final String toString() {
        // Labels use the constructor parameter names (fName, lName, fScreen) rather than the JSON
        // keys.
        return "SignUpRequestModel(fName=" + this.firstName + ", lName=" + this.lastName + ", email=" + this.email + ", password=" + this.password + ", mobile=" + this.mobile + ", gender=" + this.gender + ", name=" + this.name + ", fScreen=" + this.fromScreen + ")";
    }
}
