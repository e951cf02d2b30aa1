/*
 * Combines an item-position listener for T with ExtendedView; it declares no members of its own.
 */
package com.app.pepperfry.checkout.view;

import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.mvp.ExtendedView;

public interface CheckoutMvpView<T> extends BaseAdapter.ItemPositionListener<T>, ExtendedView {
}
