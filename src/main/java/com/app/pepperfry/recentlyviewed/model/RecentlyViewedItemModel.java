/*
 * Holds one recently viewed product as read from JSON, with Gson's @SerializedName mapping each
 * response key to a field, plus three mutable flags (inCart, isConfigurable, inWishlist) that
 * carry no serialized name. Apart from reflection, the private constructor is reached only through
 * newInstance, and newInstance is called only by copy. copy builds a new item by choosing, bit by
 * bit from a mask, between a source item's values and replacement values. equals, hashCode and
 * toString all cover the same seventeen fields in declaration order, so two items are equal only
 * when every field matches, nulls included.
 */
package com.app.pepperfry.recentlyviewed.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

public final class RecentlyViewedItemModel {

    @SerializedName("name")
    public final String name;

    @SerializedName("type_id")
    public final String typeId;

    @SerializedName("url")
    public final String url;

    @SerializedName("price")
    public final String price;

    @SerializedName("image")
    public final String image;

    @SerializedName("product_id")
    public final String productId;

    @SerializedName("you_pay")
    public final String youPay;

    @SerializedName("promo_message")
    public final String promoMessage;

    /**
     * Private, unlike most fields, so other classes reach it only indirectly through equals,
     * hashCode, toString and the source reads inside copy.
     */
    @SerializedName("featured_products")
    private final String featuredProducts;

    @SerializedName("is_in_stock")
    public final boolean inStock;

    /**
     * Private and separate from the mutable inWishlist below; equals and hashCode treat the two as
     * independent fields.
     */
    @SerializedName("is_wishlist_item")
    private final boolean isFromWishList;

    @SerializedName("save_percent")
    public final int savePercent;

    /**
     * An int rather than a boolean, so equals compares it numerically and hashCode adds its raw
     * value.
     */
    @SerializedName("is_rental")
    public final int isRental;

    @SerializedName("presence")
    public final String presence;

    /**
     * These three flags are non-final and can be changed after construction; because equals and
     * hashCode read them, changing one while the item sits in a hash-based collection leaves it
     * filed under its old hash.
     */
    @ApiField
    public boolean inCart;

    @ApiField
    public boolean isConfigurable;

    @ApiField
    public boolean inWishlist;

    /**
     * Stores every argument as given, with no null checks or defaults.
     */
    private RecentlyViewedItemModel(String name, String typeId, String url, String price, String image,
                                    String productId, String youPay, String promoMessage, String featuredProducts,
                                    boolean inStock, boolean isFromWishList, int savePercent, int isRental,
                                    String presence, boolean inCart, boolean isConfigurable, boolean inWishlist) {
        this.name = name;
        this.typeId = typeId;
        this.url = url;
        this.price = price;
        this.image = image;
        this.productId = productId;
        this.youPay = youPay;
        this.promoMessage = promoMessage;
        this.featuredProducts = featuredProducts;
        this.inStock = inStock;
        this.isFromWishList = isFromWishList;
        this.savePercent = savePercent;
        this.isRental = isRental;
        this.presence = presence;
        this.inCart = inCart;
        this.isConfigurable = isConfigurable;
        this.inWishlist = inWishlist;
    }

    /**
     * Copies {@code source}; every bit set in {@code mask} keeps the source's value
     * for the matching field (in declaration order) instead of the given argument.
     */
    public static RecentlyViewedItemModel copy(RecentlyViewedItemModel source, String name, String typeId,
                                               String url, String price, String image, String productId,
                                               String youPay, String promoMessage, String featuredProducts,
                                               boolean inStock, boolean isFromWishList, int savePercent,
                                               int isRental, String presence, boolean inCart,
                                               boolean isConfigurable, boolean inWishlist, int mask) {
        // Worked example: mask 0x20 keeps only source.productId and takes every other value from
        // the arguments, while mask 0x1FFFF (all seventeen bits) returns a field-for-field
        // duplicate of source whatever the arguments hold; bits above 0x10000 are never tested.
        String newName = (mask & 1) != 0 ? source.name : name;
        String newTypeId = (mask & 2) != 0 ? source.typeId : typeId;
        String newUrl = (mask & 4) != 0 ? source.url : url;
        String newPrice = (mask & 8) != 0 ? source.price : price;
        String newImage = (mask & 0x10) != 0 ? source.image : image;
        String newProductId = (mask & 0x20) != 0 ? source.productId : productId;
        String newYouPay = (mask & 0x40) != 0 ? source.youPay : youPay;
        String newPromoMessage = (mask & 0x80) != 0 ? source.promoMessage : promoMessage;
        String newFeaturedProducts = (mask & 0x100) != 0 ? source.featuredProducts : featuredProducts;
        boolean newInStock = (mask & 0x200) != 0 ? source.inStock : inStock;
        boolean newIsFromWishList = (mask & 0x400) != 0 ? source.isFromWishList : isFromWishList;
        int newSavePercent = (mask & 0x800) != 0 ? source.savePercent : savePercent;
        int newIsRental = (mask & 0x1000) != 0 ? source.isRental : isRental;
        String newPresence = (mask & 0x2000) != 0 ? source.presence : presence;
        // inCart and isConfigurable overwrite their own parameters instead of new locals, so after
        // these two blocks the parameters already hold the chosen values.
        if ((mask & 0x4000) != 0) {
            inCart = source.inCart;
        }
        if ((mask & 0x8000) != 0) {
            isConfigurable = source.isConfigurable;
        }
        // The choice for inWishlist under bit 0x10000 is made inline in this call rather than in a
        // local.
        return newInstance(newName, newTypeId, newUrl, newPrice, newImage, newProductId, newYouPay,
                newPromoMessage, newFeaturedProducts, newInStock, newIsFromWishList, newSavePercent, newIsRental,
                newPresence, inCart, isConfigurable, (mask & 0x10000) != 0 ? source.inWishlist : inWishlist);
    }

    private static RecentlyViewedItemModel newInstance(String name, String typeId, String url, String price,
                                                       String image, String productId, String youPay,
                                                       String promoMessage, String featuredProducts,
                                                       boolean inStock, boolean isFromWishList, int savePercent,
                                                       int isRental, String presence, boolean inCart,
                                                       boolean isConfigurable, boolean inWishlist) {
        return new RecentlyViewedItemModel(name, typeId, url, price, image, productId, youPay, promoMessage,
                featuredProducts, inStock, isFromWishList, savePercent, isRental, presence, inCart,
                isConfigurable, inWishlist);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; null or any object of another class returns
        // false.
        if (this != o) {
            if (o instanceof RecentlyViewedItemModel) {
                RecentlyViewedItemModel other = (RecentlyViewedItemModel) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // strings compare by content, while primitives use ==. The chain stops at the
                // first field that differs.
                if (Intrinsics.areEqual((Object) name, (Object) other.name) && Intrinsics.areEqual((Object) typeId, (Object) other.typeId)
                        && Intrinsics.areEqual((Object) url, (Object) other.url) && Intrinsics.areEqual((Object) price, (Object) other.price)
                        && Intrinsics.areEqual((Object) image, (Object) other.image)
                        && Intrinsics.areEqual((Object) productId, (Object) other.productId)
                        && Intrinsics.areEqual((Object) youPay, (Object) other.youPay)
                        && Intrinsics.areEqual((Object) promoMessage, (Object) other.promoMessage)
                        && Intrinsics.areEqual((Object) featuredProducts, (Object) other.featuredProducts)
                        && inStock == other.inStock && isFromWishList == other.isFromWishList
                        && savePercent == other.savePercent && isRental == other.isRental
                        && Intrinsics.areEqual((Object) presence, (Object) other.presence)
                        && inCart == other.inCart && isConfigurable == other.isConfigurable
                        && inWishlist == other.inWishlist) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, where null strings and false add 0 and true adds 1.
        // Example: an item that is all null, false and zero hashes to 0. If only savePercent is 5,
        // five more multiplications follow it, giving 5 × 31^5 = 143145755. Larger values wrap
        // silently as int arithmetic.
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (typeId != null ? typeId.hashCode() : 0);
        result = result * 31 + (url != null ? url.hashCode() : 0);
        result = result * 31 + (price != null ? price.hashCode() : 0);
        result = result * 31 + (image != null ? image.hashCode() : 0);
        result = result * 31 + (productId != null ? productId.hashCode() : 0);
        result = result * 31 + (youPay != null ? youPay.hashCode() : 0);
        result = result * 31 + (promoMessage != null ? promoMessage.hashCode() : 0);
        result = result * 31 + (featuredProducts != null ? featuredProducts.hashCode() : 0);
        result = result * 31 + (inStock ? 1 : 0);
        result = result * 31 + (isFromWishList ? 1 : 0);
        result = result * 31 + savePercent;
        result = result * 31 + isRental;
        result = result * 31 + (presence != null ? presence.hashCode() : 0);
        result = result * 31 + (inCart ? 1 : 0);
        result = result * 31 + (isConfigurable ? 1 : 0);
        result = result * 31 + (inWishlist ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Fields are concatenated as they are, so a null string prints as "null".
        return "RecentlyViewedItemModel(name=" + name + ", typeId=" + typeId + ", url=" + url + ", price=" + price
                + ", image=" + image + ", productId=" + productId + ", youPay=" + youPay + ", promoMessage="
                + promoMessage + ", featuredProducts=" + featuredProducts + ", inStock=" + inStock
                + ", isFromWishList=" + isFromWishList + ", savePercent=" + savePercent + ", isRental=" + isRental
                + ", presence=" + presence + ", inCart=" + inCart + ", isConfigurable=" + isConfigurable
                + ", inWishlist=" + inWishlist + ")";
    }
}
