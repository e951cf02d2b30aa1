/*
 * One menu entry that Gson reads from an element of the config's dynamicMenu array. equals and
 * hashCode cover all seven fields in declaration order, so lists of entries compare and hash
 * element by element, and the class can also be written with Java serialization.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class DynamicMenu implements Serializable
{

    @SerializedName("menu_type")
    public String           menuType;
    @SerializedName("target_url")
    public String           targetUrl;
    @SerializedName("title")
    public String           title;
    @SerializedName("icon_image_url")
    public String           iconImageUrl;
    @SerializedName("cms_block_name")
    public String           cmsBlockName;
    /**
     * Typed as List<Object>, so Gson fills it with its generic JSON values (maps, lists, strings,
     * doubles, booleans); Java serialization of the entry succeeds only if every element is itself
     * serializable.
     */
    @SerializedName("list")
    public List<Object>     menuSubItems;
    @SerializedName("identifier")
    public String           identifier;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof DynamicMenu))
        {
            return false;
        }
        DynamicMenu dynamicMenu = (DynamicMenu) other;
        // Null-safe comparison of every field; menuSubItems goes through List.equals, which checks
        // size and each element in order.
        return Intrinsics.areEqual((Object) this.menuType, (Object) dynamicMenu.menuType) && Intrinsics.areEqual((Object) this.targetUrl, (Object) dynamicMenu.targetUrl) && Intrinsics.areEqual((Object) this.title, (Object) dynamicMenu.title) && Intrinsics.areEqual((Object) this.iconImageUrl, (Object) dynamicMenu.iconImageUrl) && Intrinsics.areEqual((Object) this.cmsBlockName, (Object) dynamicMenu.cmsBlockName) && Intrinsics.areEqual(this.menuSubItems, dynamicMenu.menuSubItems) && Intrinsics.areEqual((Object) this.identifier, (Object) dynamicMenu.identifier);
    }

    public final int hashCode() {
        String str = this.menuType;
        int i2 = 0;
        // Same 31-multiplier chain as the other models: menuType "a" with every other field null
        // hashes to 97 * 31^6, wrapped to int.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.targetUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.title;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.iconImageUrl;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.cmsBlockName;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<Object> list = this.menuSubItems;
        int hashCode6 = (hashCode5 + (list != null ? list.hashCode() : 0)) * 31;
        String str6 = this.identifier;
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return hashCode6 + i2;
    }

    public final String toString() {
        // Prints every field, with menuSubItems shown through the list's own toString.
        return "DynamicMenu(menuType=" + this.menuType + ", targetUrl=" + this.targetUrl + ", title=" + this.title + ", iconImageUrl=" + this.iconImageUrl + ", cmsBlockName=" + this.cmsBlockName + ", menuSubItems=" + this.menuSubItems + ", identifier=" + this.identifier + ")";
    }

}
