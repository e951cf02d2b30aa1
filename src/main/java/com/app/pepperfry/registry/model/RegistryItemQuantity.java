/*
 * Immutable pair of a parent id and an integer quantity, set once in the constructor and mapped by
 * Gson to parent_id and quantity.
 */
package com.app.pepperfry.registry.model;

import com.google.gson.annotations.SerializedName;

public final class RegistryItemQuantity {
    @SerializedName(value="parent_id")
    private final String parentID;
    @SerializedName(value="quantity")
    private final int quantity;

    public RegistryItemQuantity(String parentID, int quantity) {
        this.parentID = parentID;
        this.quantity = quantity;
    }
}
