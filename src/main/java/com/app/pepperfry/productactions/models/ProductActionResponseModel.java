package com.app.pepperfry.productactions.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a cart or wishlist action on one product: where the product now stands and the new
 * sizes of the wishlist and the cart.
 */
public class ProductActionResponseModel {

    @SerializedName("product_id")
    public String productId;

    @SerializedName("in_wishlist")
    public boolean inWishlist;

    @SerializedName("in_cart")
    public boolean inCart;

    @SerializedName("wishlist_count")
    public int wishlistCount;

    @SerializedName("cart_count")
    public int cartCount;
}
