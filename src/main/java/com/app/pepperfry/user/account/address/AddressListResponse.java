package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The address book reply: the customer's saved addresses.
 */
public final class AddressListResponse {
    @SerializedName("addresses")
    public List<AddressModel> addressList = new ArrayList<>();
}
