/*
 * A label and url pair that Gson reads from the config's return_learn_more key, compared by value
 * so ConfigModel.equals treats two parsed copies with the same strings as equal.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnLearnMoreModel
{

    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ReturnLearnMoreModel))
        {
            return false;
        }
        ReturnLearnMoreModel returnLearnMoreModel = (ReturnLearnMoreModel) other;
        // Null-safe on both fields.
        return Intrinsics.areEqual((Object) this.label, (Object) returnLearnMoreModel.label)
            && Intrinsics.areEqual((Object) this.url, (Object) returnLearnMoreModel.url);
    }

    public final int hashCode() {
        String str = this.label;
        int i2 = 0;
        // Label "a" with url null hashes to 97 * 31 + 0 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    public final String toString() {
        // Prints label and url under the names learnMoreLabel and learnMoreUrl.
        return "ReturnLearnMoreModel(learnMoreLabel=" + this.label + ", learnMoreUrl=" + this.url + ")";
    }

}
