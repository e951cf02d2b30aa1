/*
 * Raw DataView adding an empty-state display and a refresh hook.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.DataView;

public interface TrackingView extends DataView {
    void showEmptyState();

    void onRefresh();
}
