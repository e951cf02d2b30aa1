/*
 * Holds the eight private values Gson reads for a pincode_search object: six ints plus sku and
 * assemblyCheck as strings. equals, hashCode and toString all cover the eight fields in
 * declaration order.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PincodeModel {

    @SerializedName("supplier")
    private int supplier;

    @SerializedName("sku")
    private String sku;

    @SerializedName("prc_code")
    private int prcCode;

    @SerializedName("cod_exist")
    private int codExist;

    @SerializedName("brand_id")
    private int brandId;

    @SerializedName("int_ship")
    private int intShip;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("assembly_check")
    private String assemblyCheck;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PincodeModel) {
                PincodeModel pincodeModel = (PincodeModel) obj;
                // Ints are compared with == and strings with the null-safe Intrinsics.areEqual. A
                // JSON number that is absent leaves its int at 0, so it equals an explicit 0.
                if (this.supplier == pincodeModel.supplier && Intrinsics.areEqual((Object) this.sku, (Object) pincodeModel.sku) && this.prcCode == pincodeModel.prcCode && this.codExist == pincodeModel.codExist && this.brandId == pincodeModel.brandId && this.intShip == pincodeModel.intShip && this.productId == pincodeModel.productId && Intrinsics.areEqual((Object) this.assemblyCheck, (Object) pincodeModel.assemblyCheck)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The ints enter the 31 fold directly and the strings as their hash, or 0 if null. With
        // every field zero or null except productId 7, i2 becomes 7 and the result is 7 * 31 =
        // 217.
        int i2 = this.supplier * 31;
        String str = this.sku;
        i2 = ((((((((((i2 + (str != null ? str.hashCode() : 0)) * 31) + this.prcCode) * 31) + this.codExist) * 31) + this.brandId) * 31) + this.intShip) * 31) + this.productId;
        str = this.assemblyCheck;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 * 31 + i;
    }

    @Override
    public final String toString() {
        return "PincodeModel(supplier=" + this.supplier + ", sku=" + this.sku + ", prcCode=" + this.prcCode + ", codExist=" + this.codExist + ", brandId=" + this.brandId + ", intShip=" + this.intShip + ", productId=" + this.productId + ", assemblyCheck=" + this.assemblyCheck + ")";
    }
}
