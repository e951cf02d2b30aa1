/*
 * Gson model listing per-product serviceability data that the cart presenter merges into matching
 * cart items.
 */
package com.app.pepperfry.cart.model;

import com.app.pepperfry.data.model.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ServiceabilityDetails {

    @SerializedName("products")
    public List<CartItem> products;
}
