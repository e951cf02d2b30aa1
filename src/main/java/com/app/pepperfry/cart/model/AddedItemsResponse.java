/*
 * Gson model for an add-to-cart reply: a map of added cart items keyed by string id.
 */
package com.app.pepperfry.cart.model;

import com.app.pepperfry.data.model.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AddedItemsResponse {

    @SerializedName("added_items")
    public Map<String, CartItem> addedItems;
}
