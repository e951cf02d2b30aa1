/*
 * Wraps a single email value sent under the JSON key "email_id", with equality and hashing based
 * only on that string. The public constructor starts it as an empty string rather than null, and
 * the field can still be assigned afterwards.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyMeReqModel {
    
    @SerializedName("email_id")
    public String email;

    private NotifyMeReqModel(String str) {
        this.email = str;
    }

    public NotifyMeReqModel() {
        this("");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotifyMeReqModel) {
                NotifyMeReqModel notifyMeReqModel = (NotifyMeReqModel) obj;
                if (!Intrinsics.areEqual(this.email, notifyMeReqModel.email)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 when email is null, and otherwise the string's own hash.
        String str = this.email;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("NotifyMeReqModel(email=").append(this.email).append(")").toString();
    }
}
