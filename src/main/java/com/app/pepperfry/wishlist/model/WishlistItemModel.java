/*
 * Holds one wishlist product parsed by Gson from JSON, plus two locally set flags, with Kotlin
 * data-class style value semantics. New instances come from Gson or from copy, which routes
 * through create to the private constructor and takes each of the seventeen values from either the
 * caller or a source item, picked by a bit mask. equals, hashCode and toString cover all seventeen
 * fields, so items sharing ids but differing in price or a flag are unequal.
 */
package com.app.pepperfry.wishlist.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.vip.model2.VipConfigurableProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishlistItemModel {
    @SerializedName("product_id")
    public final String productId;
    @SerializedName("item_id")
    public final String itemId;
    @SerializedName("name")
    public final String name;
    @SerializedName("price")
    public final String price;
    @SerializedName("promo_message")
    public final String promoMessage;
    @SerializedName("you_pay")
    public final String youPay;
    @SerializedName("url_key")
    public final String urlKey;
    @SerializedName("special_price")
    public final String specialPrice;
    @SerializedName("type_id")
    public final String typeId;
    @SerializedName("is_in_stock")
    public final boolean inStock;
    @SerializedName("save_percent")
    public final int savePercent;
    @SerializedName("image")
    public final String image;
    @SerializedName("simple_child")
    public final List<VipConfigurableProduct> simpleChildren;
    /**
     * Not final, unlike the JSON fields above, so it can be replaced after parsing; it takes part
     * in equals and hashCode, so replacing it changes the item's hash while it sits in a hash set.
     */
    @SerializedName("registries")
    public WishlistRegistry registries;
    @SerializedName("super_attribute_code")
    public final String superAttributeCode;
    /**
     * Mutable like isConfigurable below, and both count in equals and hashCode, so toggling either
     * changes equality.
     */
    @ApiField
    public boolean inCart;
    @ApiField
    public boolean isConfigurable;

    /**
     * The only caller of the private constructor in this class; copy funnels every new instance
     * through it.
     */
    private static WishlistItemModel create(String productId, String itemId, String name, String price, String promoMessage, String youPay, String urlKey, String specialPrice, String typeId, boolean inStock, int savePercent, String image, List<VipConfigurableProduct> simpleChildren, WishlistRegistry registries, String superAttributeCode, boolean inCart, boolean isConfigurable) {
        return new WishlistItemModel(productId, itemId, name, price, promoMessage, youPay, urlKey, specialPrice, typeId, inStock, savePercent, image, simpleChildren, registries, superAttributeCode, inCart, isConfigurable);
    }

    // Copies the item; every bit set in defaultsMask keeps the source's value for that argument.
    public static WishlistItemModel copy(WishlistItemModel source, String productId, String itemId, String name, String price, String promoMessage, String youPay, String urlKey, String specialPrice, String typeId, boolean inStock, int savePercent, String image, List simpleChildren, WishlistRegistry registries, String superAttributeCode, boolean inCart, boolean isConfigurable, int defaultsMask) {
        // Bit value 2^i picks the source's value for the i-th field, from productId at 1 up to
        // isConfigurable at 65536. Example: mask 65535 sets bits 1 through 32768, so every field
        // but isConfigurable comes from source and the result differs only in the isConfigurable
        // passed in. Mask 0 takes every argument as given, nulls included, and never reads source,
        // so source may then be null.
        return create((defaultsMask & 1) != 0 ? source.productId : productId, (defaultsMask & 2) != 0 ? source.itemId : itemId, (defaultsMask & 4) != 0 ? source.name : name, (defaultsMask & 8) != 0 ? source.price : price, (defaultsMask & 16) != 0 ? source.promoMessage : promoMessage, (defaultsMask & 32) != 0 ? source.youPay : youPay, (defaultsMask & 64) != 0 ? source.urlKey : urlKey, (defaultsMask & 128) != 0 ? source.specialPrice : specialPrice, (defaultsMask & 256) != 0 ? source.typeId : typeId, (defaultsMask & 512) != 0 ? source.inStock : inStock, (defaultsMask & 1024) != 0 ? source.savePercent : savePercent, (defaultsMask & 2048) != 0 ? source.image : image, (defaultsMask & 4096) != 0 ? source.simpleChildren : simpleChildren, (defaultsMask & 8192) != 0 ? source.registries : registries, (defaultsMask & 16384) != 0 ? source.superAttributeCode : superAttributeCode, (defaultsMask & 32768) != 0 ? source.inCart : inCart, (defaultsMask & 65536) != 0 ? source.isConfigurable : isConfigurable);
    }

    @Override
    public final boolean equals(Object obj) {
        // Strings, the child list and registries go through Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals; primitives use ==. List equality therefore
        // rests on VipConfigurableProduct.equals, and WishlistRegistry has no equals of its own,
        // so two items with separately built non-null registries compare unequal.
        return this == obj || ((obj instanceof WishlistItemModel) && Intrinsics.areEqual((Object) this.productId, (Object) ((WishlistItemModel) obj).productId) && Intrinsics.areEqual((Object) this.itemId, (Object) ((WishlistItemModel) obj).itemId) && Intrinsics.areEqual((Object) this.name, (Object) ((WishlistItemModel) obj).name) && Intrinsics.areEqual((Object) this.price, (Object) ((WishlistItemModel) obj).price) && Intrinsics.areEqual((Object) this.promoMessage, (Object) ((WishlistItemModel) obj).promoMessage) && Intrinsics.areEqual((Object) this.youPay, (Object) ((WishlistItemModel) obj).youPay) && Intrinsics.areEqual((Object) this.urlKey, (Object) ((WishlistItemModel) obj).urlKey) && Intrinsics.areEqual((Object) this.specialPrice, (Object) ((WishlistItemModel) obj).specialPrice) && Intrinsics.areEqual((Object) this.typeId, (Object) ((WishlistItemModel) obj).typeId) && this.inStock == ((WishlistItemModel) obj).inStock && this.savePercent == ((WishlistItemModel) obj).savePercent && Intrinsics.areEqual((Object) this.image, (Object) ((WishlistItemModel) obj).image) && Intrinsics.areEqual((Object) this.simpleChildren, (Object) ((WishlistItemModel) obj).simpleChildren) && Intrinsics.areEqual((Object) this.registries, (Object) ((WishlistItemModel) obj).registries) && Intrinsics.areEqual((Object) this.superAttributeCode, (Object) ((WishlistItemModel) obj).superAttributeCode) && this.inCart == ((WishlistItemModel) obj).inCart && this.isConfigurable == ((WishlistItemModel) obj).isConfigurable);
    }

    @Override
    public final int hashCode() {
        String productId = this.productId;
        // Folds fields in declaration order: each step adds a field's hash, null as 0 and booleans
        // as 1 or 0, then multiplies by 31, with no multiply after the last field; int overflow
        // simply wraps. Example: an item whose only non-default field is inCart=true hashes to 31,
        // one with only isConfigurable=true hashes to 1.
        int result = ((productId != null ? productId.hashCode() : 0) * 31) + (this.itemId != null ? this.itemId.hashCode() : 0);
        String name = this.name;
        result = ((name != null ? name.hashCode() : 0) + (result * 31)) * 31;
        String price = this.price;
        result = ((price != null ? price.hashCode() : 0) + result) * 31;
        String promoMessage = this.promoMessage;
        result = ((promoMessage != null ? promoMessage.hashCode() : 0) + result) * 31;
        String youPay = this.youPay;
        result = ((youPay != null ? youPay.hashCode() : 0) + result) * 31;
        String urlKey = this.urlKey;
        result = ((urlKey != null ? urlKey.hashCode() : 0) + result) * 31;
        String specialPrice = this.specialPrice;
        result = ((specialPrice != null ? specialPrice.hashCode() : 0) + result) * 31;
        String typeId = this.typeId;
        result = ((typeId != null ? typeId.hashCode() : 0) + result) * 31;
        int inStock = this.inStock ? 1 : 0;
        // inStock and savePercent fold in one step: (result + inStock) * 31 + savePercent, then *
        // 31 ready for image.
        result = (((result + inStock) * 31) + this.savePercent) * 31;
        String image = this.image;
        result = ((image != null ? image.hashCode() : 0) + result) * 31;
        List<VipConfigurableProduct> simpleChildren = this.simpleChildren;
        result = ((simpleChildren != null ? simpleChildren.hashCode() : 0) + result) * 31;
        WishlistRegistry registries = this.registries;
        // WishlistRegistry has no hashCode of its own, so this is identity-based, matching the
        // identity comparison in equals.
        result = ((registries != null ? registries.hashCode() : 0) + result) * 31;
        String superAttributeCode = this.superAttributeCode;
        result = ((superAttributeCode != null ? superAttributeCode.hashCode() : 0) + result) * 31;
        int inCart = this.inCart ? 1 : 0;
        result = (result + inCart) * 31;
        int isConfigurable = this.isConfigurable ? 1 : 0;
        return result + isConfigurable;
    }

    @Override
    public final String toString() {
        // simpleChildren is printed under the label simpleChildModel, so text searches of logs
        // must use that name.
        return "WishlistItemModel(productId=" + this.productId + ", itemId=" + this.itemId + ", name=" + this.name + ", price=" + this.price + ", promoMessage=" + this.promoMessage + ", youPay=" + this.youPay + ", urlKey=" + this.urlKey + ", specialPrice=" + this.specialPrice + ", typeId=" + this.typeId + ", inStock=" + this.inStock + ", savePercent=" + this.savePercent + ", image=" + this.image + ", simpleChildModel=" + this.simpleChildren + ", registries=" + this.registries + ", superAttributeCode=" + this.superAttributeCode + ", inCart=" + this.inCart + ", isConfigurable=" + this.isConfigurable + ")";
    }

    /**
     * Private and taking arguments, so Gson cannot call it and builds parsed items without running
     * any constructor; JSON keys that are absent leave fields null, false or 0.
     */
    private WishlistItemModel(String productId, String itemId, String name, String price, String promoMessage, String youPay, String urlKey, String specialPrice, String typeId, boolean inStock, int savePercent, String image, List<VipConfigurableProduct> simpleChildren, WishlistRegistry registries, String superAttributeCode, boolean inCart, boolean isConfigurable) {
        this.productId = productId;
        this.itemId = itemId;
        this.name = name;
        this.price = price;
        this.promoMessage = promoMessage;
        this.youPay = youPay;
        this.urlKey = urlKey;
        this.specialPrice = specialPrice;
        this.typeId = typeId;
        this.inStock = inStock;
        this.savePercent = savePercent;
        this.image = image;
        this.simpleChildren = simpleChildren;
        this.registries = registries;
        this.superAttributeCode = superAttributeCode;
        this.inCart = inCart;
        this.isConfigurable = isConfigurable;
    }
}
