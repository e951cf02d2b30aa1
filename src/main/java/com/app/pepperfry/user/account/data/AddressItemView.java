package com.app.pepperfry.user.account.data;

import android.view.View;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.user.account.address.AddressModel;

import java.util.List;

/**
 * Per-item contract for address rows; positions passed here index the list most recently given to
 * showAddresses.
 */
public interface AddressItemView extends DataView<AddressModel> {

    void showAddresses(List<AddressModel> addresses);

    void onAddressItemClicked(AddressModel addressModel, View view, int position);

    void hideAddressList();

    void refreshAddresses();

    void showAddressError(String message);

    /**
     * The position must still be valid in the list currently shown.
     */
    void removeAddressAt(int position);

    void showSelectError(String message);

    void showDeleteError(String message);
}
