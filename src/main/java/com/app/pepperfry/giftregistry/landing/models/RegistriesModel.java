/*
 * Models the registries section: a header, a list of RegistryItemModel entries, text and image for
 * the empty state, and a list of PaginationModel page links, all bound by Gson from the annotated
 * keys. RegistryItemModel holds one registry's details, and most of its fields are final and
 * assigned in its private constructor. copy$default builds a new item from an existing one,
 * overriding chosen fields. Outer and inner classes define value-based equals, hashCode and
 * toString, and the outer ones reach the items through List.equals and List.hashCode.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RegistriesModel {
    @SerializedName("header")
    public String header;
    @SerializedName("list")
    public List<RegistryItemModel> list;
    /**
     * emptyText and emptyImage map to the section's plain "text" and "image" keys.
     */
    @SerializedName("text")
    public String emptyText;
    @SerializedName("image")
    public String emptyImage;
    /**
     * Read from "page_link". equals, hashCode and toString handle this field before emptyText, not
     * in declaration order.
     */
    @SerializedName("page_link")
    public List<PaginationModel> pagination;

    public static final class RegistryItemModel {
        /**
         * A single shared DefaultsMarker instance; the class carries no state.
         */
        public static final DefaultsMarker defaultsMarker = new DefaultsMarker((byte) 0);
        @SerializedName("description")
        public final String description;
        @SerializedName("event_date")
        public final String eventDate;
        @SerializedName("expiry_date")
        public final String expiryDate;
        @SerializedName("image")
        public final String image;
        /**
         * closed, sBtnState and showActions are not final, so they can change after construction,
         * which changes the item's equals and hashCode.
         */
        @SerializedName("is_closed")
        public boolean closed;
        @SerializedName("name")
        public final String name;
        @SerializedName("purchased_products")
        public final String purchasedProducts;
        @SerializedName("registry_id")
        public final String registryId;
        @SerializedName("shipping_city")
        public final String shippingCity;
        public Number sBtnState;
        public boolean showActions;
        @SerializedName("total_products")
        public final String totalProducts;
        @SerializedName("target_url")
        public final String targetUrl;
        @SerializedName("user_type")
        public final int userType;
        /**
         * trigger is private and has no JSON annotation. In this code it is set only by the
         * constructor, yet it still counts in equals and hashCode.
         */
        private int trigger;

        public static final class DefaultsMarker {
            private DefaultsMarker() {
            }

            /**
             * The byte argument is ignored; this constructor only delegates to the private one.
             */
            public DefaultsMarker(byte b) {
                this();
            }
        }

        // Each bit set in i3 takes that value from registryItemModel instead of the matching argument.
        public static RegistryItemModel copy$default(RegistryItemModel registryItemModel, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, boolean z, int i, String str10, boolean z2, Number number, int i2, int i3) {
            // Bits 1 through 16384 select, in order: registryId, name, description, image,
            // shippingCity, totalProducts, purchasedProducts, expiryDate, eventDate, closed,
            // userType, targetUrl, showActions, sBtnState and trigger. Setting all fifteen bits
            // (32767) reproduces the source's values. Using 32255, which is all but 512, takes
            // only the new closed value.
            String str11 = (i3 & 1) != 0 ? registryItemModel.registryId : str;
            String str12 = (i3 & 2) != 0 ? registryItemModel.name : str2;
            String str13 = (i3 & 4) != 0 ? registryItemModel.description : str3;
            String str14 = (i3 & 8) != 0 ? registryItemModel.image : str4;
            String str15 = (i3 & 16) != 0 ? registryItemModel.shippingCity : str5;
            String str16 = (i3 & 32) != 0 ? registryItemModel.totalProducts : str6;
            String str17 = (i3 & 64) != 0 ? registryItemModel.purchasedProducts : str7;
            String str18 = (i3 & 128) != 0 ? registryItemModel.expiryDate : str8;
            String str19 = (i3 & 256) != 0 ? registryItemModel.eventDate : str9;
            boolean z3 = (i3 & 512) != 0 ? registryItemModel.closed : z;
            int i4 = (i3 & 1024) != 0 ? registryItemModel.userType : i;
            String str20 = (i3 & 2048) != 0 ? registryItemModel.targetUrl : str10;
            boolean z4 = (i3 & 4096) != 0 ? registryItemModel.showActions : z2;
            Number number2 = (i3 & 8192) != 0 ? registryItemModel.sBtnState : number;
            // i5 is just i3 under another name, and only the trigger bit reads it.
            int i5 = i3;
            int i6 = (i5 & 16384) != 0 ? registryItemModel.trigger : i2;
            // This runs after the mask is applied, so a null sBtnState argument is accepted when
            // bit 8192 pulls a non-null value from the source. A null chosen value throws before
            // any object is built.
            Intrinsics.checkParameterIsNotNull(number2, "sBtnState");
            // Strings and the Number are shared by reference with the source, not duplicated.
            RegistryItemModel registryItemModel2 = new RegistryItemModel(str11, str12, str13, str14, str15, str16, str17, str18, str19, z3, i4, str20, z4, number2, i6);
            return registryItemModel2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RegistryItemModel) {
                    RegistryItemModel registryItemModel = (RegistryItemModel) obj;
                    // Compares all fifteen fields in constructor order, booleans and ints with ==
                    // and the rest null-safely. Because sBtnState uses Number.equals, an Integer 1
                    // and a Long 1 are not equal.
                    if (Intrinsics.areEqual((Object) this.registryId, (Object) registryItemModel.registryId) && Intrinsics.areEqual((Object) this.name, (Object) registryItemModel.name) && Intrinsics.areEqual((Object) this.description, (Object) registryItemModel.description) && Intrinsics.areEqual((Object) this.image, (Object) registryItemModel.image) && Intrinsics.areEqual((Object) this.shippingCity, (Object) registryItemModel.shippingCity) && Intrinsics.areEqual((Object) this.totalProducts, (Object) registryItemModel.totalProducts) && Intrinsics.areEqual((Object) this.purchasedProducts, (Object) registryItemModel.purchasedProducts) && Intrinsics.areEqual((Object) this.expiryDate, (Object) registryItemModel.expiryDate) && Intrinsics.areEqual((Object) this.eventDate, (Object) registryItemModel.eventDate) && this.closed == registryItemModel.closed && this.userType == registryItemModel.userType && Intrinsics.areEqual((Object) this.targetUrl, (Object) registryItemModel.targetUrl) && this.showActions == registryItemModel.showActions && Intrinsics.areEqual((Object) this.sBtnState, (Object) registryItemModel.sBtnState) && this.trigger == registryItemModel.trigger) {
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
            int i2;
            int i3;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            int i10;
            int i11;
            String str = this.registryId;
            int i13 = 0;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            int i14 = i * 31;
            String str2 = this.name;
            if (str2 != null) {
                i2 = str2.hashCode();
            } else {
                i2 = 0;
            }
            int i15 = (i14 + i2) * 31;
            String str3 = this.description;
            if (str3 != null) {
                i3 = str3.hashCode();
            } else {
                i3 = 0;
            }
            int i16 = (i15 + i3) * 31;
            String str4 = this.image;
            if (str4 != null) {
                i4 = str4.hashCode();
            } else {
                i4 = 0;
            }
            int i17 = (i16 + i4) * 31;
            String str5 = this.shippingCity;
            if (str5 != null) {
                i5 = str5.hashCode();
            } else {
                i5 = 0;
            }
            int i18 = (i17 + i5) * 31;
            String str6 = this.totalProducts;
            if (str6 != null) {
                i6 = str6.hashCode();
            } else {
                i6 = 0;
            }
            int i19 = (i18 + i6) * 31;
            String str7 = this.purchasedProducts;
            if (str7 != null) {
                i7 = str7.hashCode();
            } else {
                i7 = 0;
            }
            int i20 = (i19 + i7) * 31;
            String str8 = this.expiryDate;
            if (str8 != null) {
                i8 = str8.hashCode();
            } else {
                i8 = 0;
            }
            int i21 = (i20 + i8) * 31;
            String str9 = this.eventDate;
            if (str9 != null) {
                i9 = str9.hashCode();
            } else {
                i9 = 0;
            }
            int i22 = (i21 + i9) * 31;
            boolean z = this.closed;
            // Booleans add 1 when true and 0 when false, and userType is added as its raw int. So
            // closed=true with every earlier field null gives (0 + 1)*31 + userType, which is then
            // multiplied by 31.
            int i23 = z ? 1 : 0;
            int i24 = this.userType;
            int i25 = ((i22 + i23) * 31 + i24) * 31;
            String str10 = this.targetUrl;
            if (str10 != null) {
                i10 = str10.hashCode();
            } else {
                i10 = 0;
            }
            int i26 = (i25 + i10) * 31;
            boolean z2 = this.showActions;
            int i27 = z2 ? 1 : 0;
            int i28 = (i26 + i27) * 31;
            Number number = this.sBtnState;
            if (number != null) {
                i11 = number.hashCode();
            } else {
                // i13 is still 0 here, so a null sBtnState adds 0 like the other null fields.
                i11 = i13;
            }
            int i29 = (i28 + i11) * 31;
            int i30 = this.trigger;
            // trigger is added last without a further multiply, so two items differing only by
            // trigger values 1 and 2 have hashes one apart.
            return i29 + i30;
        }

        @Override
        public final String toString() {
            // The labels differ from the field names: registryId prints as id, description as
            // subHeading, totalProducts as total, purchasedProducts as purchased, expiryDate as
            // expiry, eventDate as event, and targetUrl as url.
            return "RegistryItemModel(id=" + this.registryId + ", name=" + this.name + ", subHeading=" + this.description + ", image=" + this.image + ", shippingCity=" + this.shippingCity + ", total=" + this.totalProducts + ", purchased=" + this.purchasedProducts + ", expiry=" + this.expiryDate + ", event=" + this.eventDate + ", closed=" + this.closed + ", userType=" + this.userType + ", url=" + this.targetUrl + ", showActions=" + this.showActions + ", sBtnState=" + this.sBtnState + ", trigger=" + this.trigger + ")";
        }

        /**
         * Private, and in this code copy$default is its caller. The null check on sBtnState runs
         * before any field is assigned.
         */
        private RegistryItemModel(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, boolean z, int i, String str10, boolean z2, Number number, int i2) {
            Intrinsics.checkParameterIsNotNull(number, "sBtnState");
            this.registryId = str;
            this.name = str2;
            this.description = str3;
            this.image = str4;
            this.shippingCity = str5;
            this.totalProducts = str6;
            this.purchasedProducts = str7;
            this.expiryDate = str8;
            this.eventDate = str9;
            this.closed = z;
            this.userType = i;
            this.targetUrl = str10;
            this.showActions = z2;
            this.sBtnState = number;
            this.trigger = i2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegistriesModel) {
                RegistriesModel registriesModel = (RegistriesModel) obj;
                // The order here is header, list, pagination, emptyText, emptyImage. hashCode and
                // toString follow the same order, so keep all three in step when adding a field.
                if (Intrinsics.areEqual((Object) this.header, (Object) registriesModel.header) && Intrinsics.areEqual((Object) this.list, (Object) registriesModel.list) && Intrinsics.areEqual((Object) this.pagination, (Object) registriesModel.pagination) && Intrinsics.areEqual((Object) this.emptyText, (Object) registriesModel.emptyText) && Intrinsics.areEqual((Object) this.emptyImage, (Object) registriesModel.emptyImage)) {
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
        int i2;
        int i3;
        int i4;
        String str = this.header;
        int i5 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i6 = i * 31;
        List<RegistryItemModel> list2 = this.list;
        if (list2 != null) {
            i2 = list2.hashCode();
        } else {
            i2 = 0;
        }
        int i7 = (i6 + i2) * 31;
        List<PaginationModel> list3 = this.pagination;
        if (list3 != null) {
            i3 = list3.hashCode();
        } else {
            i3 = 0;
        }
        int i8 = (i7 + i3) * 31;
        String str2 = this.emptyText;
        if (str2 != null) {
            i4 = str2.hashCode();
        } else {
            i4 = 0;
        }
        int i9 = (i8 + i4) * 31;
        String str3 = this.emptyImage;
        if (str3 != null) {
            i5 = str3.hashCode();
        }
        return i9 + i5;
    }

    @Override
    public final String toString() {
        // pagination is printed under the label paginationModel.
        return "RegistriesModel(header=" + this.header + ", list=" + this.list + ", paginationModel=" + this.pagination + ", emptyText=" + this.emptyText + ", emptyImage=" + this.emptyImage + ")";
    }
}
