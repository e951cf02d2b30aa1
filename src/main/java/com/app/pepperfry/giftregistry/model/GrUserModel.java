/*
 * Mutable name, email and mobile strings for one person, with value equality and hashing over all
 * three.
 */
package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

public final class GrUserModel {

  
    public String name;

  
    public String email;

    
    public String mobile;

    public GrUserModel(String name, String email, String mobile) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
    }

    public GrUserModel() {
        // Defaults to empty strings rather than null, so a new instance counts as empty for
        // GrUserModelExtKt.isEmpty and hashes to 0.
        this("", "", "");
    }

    public String toString() {
        return "GRUserModel(name=" + this.name + ", email=" + this.email + ", mobile=" + this.mobile + ")";
    }

    /**
     * Folds the fields in order with multiplier 31, with null as 0: name "a" with empty email and
     * mobile gives 97 × 961 = 93217.
     */
    public int hashCode() {
        String str = this.name;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.email;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.mobile;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GrUserModel) && Intrinsics.areEqual((Object) this.name, (Object) ((GrUserModel) obj).name) && Intrinsics.areEqual((Object) this.email, (Object) ((GrUserModel) obj).email) && Intrinsics.areEqual((Object) this.mobile, (Object) ((GrUserModel) obj).mobile));
    }
}
