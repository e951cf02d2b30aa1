/*
 * Wraps an order id that Gson writes under order_id. The private no-argument constructor leaves it
 * null.
 */
package com.app.pepperfry.checkout.model;

import com.google.gson.annotations.SerializedName;

public final class OrderRef
{
    @SerializedName("order_id")
    private final String orderId;

    private OrderRef()
    {
        this(null);
    }

    public OrderRef(String orderId)
    {
        this.orderId = orderId;
    }
}
