package com.app.pepperfry.productactions.models;

import com.app.pepperfry.data.model.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Reply to adding a product to the cart: the cart entries it added (by item id) and a link the
 * app opens afterwards, empty when there is none.
 */
public final class AddToCartResponseModel extends ProductActionResponseModel {

    @SerializedName("added_items")
    public Map<String, CartItem> addedItems;

    @SerializedName("action")
    public String action;
}
