/*
 * Static blank checks over a GrUserModel's three strings, where null, empty and whitespace-only
 * all count as blank. isEmpty asks whether every field is blank; hasAnyFieldEmpty asks whether at
 * least one is.
 */
package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GrUserModelExtKt{
   
    public static final boolean isEmpty(GrUserModel grUser) {
        Intrinsics.checkParameterIsNotNull(grUser, "$this$empty");
        String str = grUser.name;
        // Returns false at the first field with visible content; name "A", for example, makes the
        // user non-empty even when email and mobile are null.
        if (!(str != null ? StringsKt.isBlank(str) : true)) {
            return false;
        }
        String str2 = grUser.email;
        if (!(str2 != null ? StringsKt.isBlank(str2) : true)) {
            return false;
        }
        String str3 = grUser.mobile;
        if (!(str3 != null ? StringsKt.isBlank(str3) : true)) {
            return false;
        }
        return true;
    }

   
    public static final boolean hasAnyFieldEmpty( GrUserModel grUser) {
        Intrinsics.checkParameterIsNotNull(grUser, "$this$anyFieldEmpty");
        String str = grUser.name;
        // Checks name, then email, then mobile, and falls through to true as soon as one is null
        // or blank. A default GrUserModel returns true both here and from isEmpty.
        if (str != null ? !StringsKt.isBlank(str) : false) {
            String str2 = grUser.email;
            if (str2 != null ? !StringsKt.isBlank(str2) : false) {
                String str3 = grUser.mobile;
                if (str3 != null ? !StringsKt.isBlank(str3) : false) {
                    return false;
                }
            }
        }
        return true;
    }
}
