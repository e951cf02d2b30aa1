/*
 * Declares what an address screen must handle: showing CartResponse data with or without the
 * clearAllTime flag, address messages and a StateOption list, loading, progress and retry state,
 * the add, edit, delete and select actions, and moving on to payment or closing.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.cart.model.CartResponse;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.user.account.address.StateOption;

import java.util.ArrayList;

public interface AddressListView extends BaseView {

    void showOrderItem(CartResponse data);

    void showOrderItemState(CartResponse item, boolean clearAllTime);

    void showAddressMessage(String message);

    void showAddressList(ArrayList<StateOption> addresslist);

    void setLoading(boolean loading);

    void closeScreen();

    void hideProgress();

    void showRetry();

    void onAddAddressClicked();

    void onEditAddressClicked();

    void onDeleteAddressClicked();

    void onSelectAddressClicked();

    void showAddressSaved();

    void showPaymentScreen();
}
