/*
 * Data view callback that also receives an onRefresh call.
 */
package com.app.pepperfry.studio.callbacks;

import com.app.pepperfry.common.mvp.DataView;

public interface RefreshCallback<T> extends DataView<T> {
    void onRefresh();
}
