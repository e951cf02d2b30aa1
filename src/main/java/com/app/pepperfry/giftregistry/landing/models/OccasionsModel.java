/*
 * Models the occasions section: a header and a list of occasion items, each with id, image, text
 * and url, bound by Gson from the same-named keys. Both classes define value-based equals,
 * hashCode and toString. The outer methods compare and hash the list through the item's methods,
 * so equality covers every item in order.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OccasionsModel {
    @SerializedName("header")
    public String header;
    @SerializedName("list")
    public List<OccasionsItemModel> list;

    public static final class OccasionsItemModel {
        /**
         * id is private and has no accessor here, yet it still takes part in equals, hashCode and
         * toString. Two items with the same visible fields but different ids are not equal.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("image")
        public String image;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof OccasionsItemModel) {
                    OccasionsItemModel occasionsItemModel = (OccasionsItemModel) obj;
                    if (Intrinsics.areEqual((Object) this.id, (Object) occasionsItemModel.id) && Intrinsics.areEqual((Object) this.image, (Object) occasionsItemModel.image) && Intrinsics.areEqual((Object) this.text, (Object) occasionsItemModel.text) && Intrinsics.areEqual((Object) this.url, (Object) occasionsItemModel.url)) {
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
            String str = this.id;
            int i2 = 0;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            int i3 = i * 31;
            String str2 = this.image;
            // A four-field 31-chain in the order id, image, text, url, where null fields add 0. An
            // item with only text "a" hashes to (0 + 97)*31 = 3007.
            int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.text;
            int hashCode2 = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.url;
            if (str4 != null) {
                i2 = str4.hashCode();
            }
            return hashCode2 + i2;
        }

        @Override
        public final String toString() {
            return "OccasionsItemModel(id=" + this.id + ", image=" + this.image + ", text=" + this.text + ", url=" + this.url + ")";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OccasionsModel) {
                OccasionsModel occasionsModel = (OccasionsModel) obj;
                // Intrinsics.areEqual on the lists defers to List.equals, which requires equal
                // sizes and pairwise-equal items in the same order.
                if (Intrinsics.areEqual((Object) this.header, (Object) occasionsModel.header) && Intrinsics.areEqual((Object) this.list, (Object) occasionsModel.list)) {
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
        List<OccasionsItemModel> list2 = this.list;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        // With header null and an empty list, the hash is 0*31 + 1 = 1, since an empty List hashes
        // to 1.
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "OccasionsModel(header=" + this.header + ", list=" + this.list + ")";
    }
}
