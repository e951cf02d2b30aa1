package com.app.pepperfry.cart;

import com.google.gson.annotations.SerializedName;

/**
 * One product of a request that adds several products to the cart at once: the product, how many,
 * and for a configurable product its parent and the chosen option.
 */
public final class CartItem {

    @SerializedName("product_id")
    public String itemId;

    @SerializedName("qty")
    public int quantity;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("super_attribute_code")
    public String superAttributeCode;
}
