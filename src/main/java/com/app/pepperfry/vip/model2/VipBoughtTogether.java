/*
 * Holds one bought-together item as six strings set through the constructor: id, image, price,
 * name, tse and item url. The class has no JSON annotations, so instances come from explicit
 * construction. All fields stay public and mutable afterward.
 */
package com.app.pepperfry.vip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VipBoughtTogether {
    public String id;
    public String image;
    public String itemUrl;
    public String name;
    public String tse;
    public String youPayPrice;

    /**
     * The parameter order differs from the field declaration order: youPayPrice comes third,
     * before name, and itemUrl comes last, so positional callers must follow this signature. No
     * argument is checked, so any of them may be null.
     */
    public VipBoughtTogether(String id, String image, String youPayPrice, String name, String tse, String itemUrl) {
        this.id = id;
        this.image = image;
        this.youPayPrice = youPayPrice;
        this.name = name;
        this.tse = tse;
        this.itemUrl = itemUrl;
    }

    /**
     * Compares all six fields with null-safe equality. The fields are public and mutable, so
     * changing one after the object has been placed in a hash set or map breaks lookups there.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipBoughtTogether) {
                VipBoughtTogether vIPBoughtTogetherModel = (VipBoughtTogether) obj;
                if (Intrinsics.areEqual(this.id, vIPBoughtTogetherModel.id) && Intrinsics.areEqual(this.image, vIPBoughtTogetherModel.image) && Intrinsics.areEqual(this.youPayPrice, vIPBoughtTogetherModel.youPayPrice) && Intrinsics.areEqual(this.name, vIPBoughtTogetherModel.name) && Intrinsics.areEqual(this.tse, vIPBoughtTogetherModel.tse) && Intrinsics.areEqual(this.itemUrl, vIPBoughtTogetherModel.itemUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order (id, image, youPayPrice, name, tse, itemUrl),
     * multiplying by 31 between each; all null yields 0.
     */
    @Override
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.image;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.youPayPrice;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.name;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.tse;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.itemUrl;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPBoughtTogetherModel(id=");
        sb.append(this.id);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", youPayPrice=");
        sb.append(this.youPayPrice);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tse=");
        sb.append(this.tse);
        sb.append(", itemUrl=");
        sb.append(this.itemUrl);
        sb.append(")");
        return sb.toString();
    }
}
