/*
 * Combines ResultForwarder result delivery and ExtendedView with selection callbacks: showing a
 * CartResponse, alone or with the clearAllTime flag, showing a StateOption list, and toggling
 * loading.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.cart.model.CartResponse;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.mvp.ExtendedView;
import com.app.pepperfry.user.account.address.StateOption;

import java.util.ArrayList;

public interface AddressSelectionView extends ResultForwarder.ResultListener, ExtendedView {

    void showSelectedItem(CartResponse data);

    void showSelectedItemState(CartResponse item, boolean clearAllTime);

    void showSelectionList(ArrayList<StateOption> selectionList);

    void setSelectionLoading(boolean loading);
}
