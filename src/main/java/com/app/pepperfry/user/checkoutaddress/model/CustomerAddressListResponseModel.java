/*
 * Gson target for the customer address list reply; each field is filled from the JSON key in its
 * annotation. The presenter overwrites the two last-selected ids as the user picks addresses, so
 * this object also holds the live selection.
 */
package com.app.pepperfry.user.checkoutaddress.model;

import com.app.pepperfry.user.account.address.AddressModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerAddressListResponseModel {
    @SerializedName("address_list")
    public List<AddressModel> addresses;
    @SerializedName("last_shipping_entity_id")
    public String lastShippingEntityId;
    @SerializedName("last_billing_entity_id")
    public String lastBillingEntityId;

    public final List<AddressModel> getAddresses() {
        return addresses;
    }

    @Override
    public String toString() {
        return "CustomerAddressListResponseModel{" +
                "lastShippingEntity='" + lastShippingEntityId + '\'' +
                ", lastBillingEntity='" + lastBillingEntityId + '\'' +
                ", addresses=" + addresses +
                '}';
    }
}
