/*
 * Declares the callbacks an address-list screen implements: showing and removing AddressModel
 * items by position, the empty state, default, shipping and billing selection by address id,
 * generic data and failure results, plus row clicks through the inherited item-click listener.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.user.account.address.AddressModel;

import java.util.List;

public interface AddressItemView extends BaseView, BaseAdapter.ItemClickListener<AddressModel> {
    void showAddresses(List<AddressModel> addresses);
    void onDefaultAddressChanged();
    void onAddressesEmpty();
    void showAddressError(String message);
    void removeAddressAt(int position);
    void onShippingAddressSelected(String addressId);
    void onBillingAddressSelected(String addressId);
    void onDataLoaded(Object data);
    void onFailure(String message);
    void onRequestFailed();
}
