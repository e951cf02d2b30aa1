/*
 * Holds a list of cart items and an untyped analytics payload as an immutable Gson-mapped body,
 * with value equality over both. The constructor sets both values once and nothing changes them
 * afterwards. equals, hashCode and toString all read the same pair, so two instances built from
 * equal lists and equal payloads act as the same map key.
 */
package com.app.pepperfry.vip.model2;

import com.app.pepperfry.cart.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BuySetRequestModel {

    @SerializedName("products")
    private final List<CartItem> products;

    /**
     * Typed as Object, so any payload shape can be passed in; equality and hashing defer to that
     * object's own equals and hashCode.
     */
    @SerializedName("lms_data")
    private final Object analyticsData;

    public BuySetRequestModel(List<CartItem> list, Object obj) {
        this.products = list;
        this.analyticsData = obj;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BuySetRequestModel) {
                BuySetRequestModel buySetRequestModel = (BuySetRequestModel) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so a null list matches only another null list.
                if (!Intrinsics.areEqual(this.products, buySetRequestModel.products) || !Intrinsics.areEqual(this.analyticsData, buySetRequestModel.analyticsData)) {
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
        List<CartItem> list = this.products;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Object obj = this.analyticsData;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("BuySetRequestModel(products=").append(this.products).append(", analyticsData=").append(this.analyticsData).append(")").toString();
    }
}
