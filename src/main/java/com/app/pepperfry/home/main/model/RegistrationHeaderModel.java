/*
 * Header, sub-header and url strings bound by Gson, with value equality over all three, so two
 * copies read from the same JSON compare equal and hash alike.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationHeaderModel
{

    @SerializedName("header")
    public String header;
    @SerializedName("sub_header")
    public String subHeader;
    @SerializedName("url")
    public String url;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof RegistrationHeaderModel))
        {
            return false;
        }
        RegistrationHeaderModel registrationHeaderModel = (RegistrationHeaderModel) other;
        // Compares header, subHeader and url null-safely in that order; any one differing string
        // makes it false.
        return Intrinsics.areEqual((Object) this.header, (Object) registrationHeaderModel.header) && Intrinsics.areEqual((Object) this.subHeader, (Object) registrationHeaderModel.subHeader) && Intrinsics.areEqual((Object) this.url, (Object) registrationHeaderModel.url);
    }

    public final int hashCode() {
        String str = this.header;
        int i2 = 0;
        // With header "a" and the rest null: 97 * 31 = 3007, then (3007 + 0) * 31 = 93217, plus 0
        // for url.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subHeader;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    public final String toString() {
        // Prints the three strings under their field names.
        return "RegistrationHeaderModel(header=" + this.header + ", subHeader=" + this.subHeader + ", url=" + this.url + ")";
    }

}
