/*
 * A header plus a list of IconModel read by Gson, with equals and hashCode over both fields.
 * IconModel has no equals, so icons lists match only when they hold the same instances in the same
 * order, and separately parsed copies with non-empty icons differ.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SocialModel
{

    @SerializedName("header")
    public String          header;
    @SerializedName("icons")
    public List<IconModel> icons;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof SocialModel))
        {
            return false;
        }
        SocialModel socialModel = (SocialModel) other;
        return Intrinsics.areEqual((Object) this.header, (Object) socialModel.header)
                && Intrinsics.areEqual(this.icons, socialModel.icons);
    }

    public final int hashCode() {
        String str = this.header;
        int i2 = 0;
        // A null list adds 0 while an empty list adds 1, so null and empty icons hash differently.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<IconModel> list = this.icons;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    public final String toString() {
        return "SocialModel(header=" + this.header + ", iconModelList=" + this.icons + ")";
    }

}
