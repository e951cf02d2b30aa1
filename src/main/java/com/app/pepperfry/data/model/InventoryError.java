/*
 * Gson target that pairs an inventory message with the cart items it concerns.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InventoryError {

    @SerializedName("message")
    public String message;

    @SerializedName("products")
    public List<CartItem> products;
}
