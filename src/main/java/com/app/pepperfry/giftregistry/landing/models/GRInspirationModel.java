/*
 * Models an inspiration block: a header plus a list of items, where each item has image, text and
 * url strings bound by Gson from keys of the same names. The outer model and the nested item both
 * define equals, hashCode and toString over all their fields. Comparing two blocks therefore
 * compares their lists element by element through the item's equals.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GRInspirationModel {
    @SerializedName("header")
    public String header;
    @SerializedName("list")
    public List<InspirationItemModel> list;

    /**
     * Each item is compared and hashed over image, text and url in that order, and any of these
     * fields may be null.
     */
    public static final class InspirationItemModel {
        @SerializedName("image")
        public String image;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof InspirationItemModel) {
                    InspirationItemModel inspirationItemModel = (InspirationItemModel) obj;
                    if (Intrinsics.areEqual((Object) this.image, (Object) inspirationItemModel.image) && Intrinsics.areEqual((Object) this.text, (Object) inspirationItemModel.text) && Intrinsics.areEqual((Object) this.url, (Object) inspirationItemModel.url)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i;
            String str = this.image;
            int i2 = 0;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            int i3 = i * 31;
            String str2 = this.text;
            // Running hash: each step multiplies the sum so far by 31 and adds the next field's
            // hash, with null adding 0. For image null, text "a" and url null, the result is (0*31
            // + 97)*31 + 0 = 3007.
            int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.url;
            if (str3 != null) {
                i2 = str3.hashCode();
            }
            return hashCode + i2;
        }

        @Override
        public final String toString() {
            return "InspirationItemModel(image=" + this.image + ", text=" + this.text + ", url=" + this.url + ")";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GRInspirationModel) {
                GRInspirationModel gRInspirationModel = (GRInspirationModel) obj;
                // Lists are compared with List.equals, which walks both lists in order using
                // InspirationItemModel.equals. Two null lists are equal, but a null list and an
                // empty list are not.
                if (Intrinsics.areEqual((Object) this.header, (Object) gRInspirationModel.header) && Intrinsics.areEqual((Object) this.list, (Object) gRInspirationModel.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.header;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i3 = i * 31;
        List<InspirationItemModel> list2 = this.list;
        if (list2 != null) {
            // List.hashCode folds each element's hashCode in order, so it changes whenever an
            // item's fields change.
            i2 = list2.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "GRInspirationModel(header=" + this.header + ", list=" + this.list + ")";
    }
}
