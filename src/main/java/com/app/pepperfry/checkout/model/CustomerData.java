/*
 * Gson model that pairs the billing and shipping addresses of a customer_data object.
 */
package com.app.pepperfry.checkout.model;

import com.app.pepperfry.user.account.address.AddressModel;
import com.google.gson.annotations.SerializedName;

public final class CustomerData
{
    @SerializedName("billing_address")
    public AddressModel billingAddress;
    @SerializedName("shipping_address")
    public AddressModel shippingAddress;
}
