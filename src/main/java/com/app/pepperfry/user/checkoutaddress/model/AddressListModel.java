/*
 * Immutable holder for what the checkout address screen shows: the shipping list, the billing
 * list, and whether billing follows shipping. Fields are final, but the lists are kept by
 * reference, so later selection changes to their elements show through.
 */
package com.app.pepperfry.user.checkoutaddress.model;

import com.app.pepperfry.user.account.address.AddressModel;

import java.util.List;

public final class AddressListModel {
    public final List<AddressModel> shippingAddresses;
    public final boolean billingSameAsShipping;
    public final List<AddressModel> billingAddresses;

    public AddressListModel(List<AddressModel> shippingAddresses, boolean isBillingSameAsShipping, List<AddressModel> billingAddresses) {
        this.shippingAddresses = shippingAddresses;
        this.billingSameAsShipping = isBillingSameAsShipping;
        this.billingAddresses = billingAddresses;
    }

    @Override
    public String toString() {
        return "AddressListModel{" +
                "shippingAddresses=" + shippingAddresses +
                ", isBillingSameAsShipping=" + billingSameAsShipping +
                ", billingAddresses=" + billingAddresses +
                '}';
    }
}
