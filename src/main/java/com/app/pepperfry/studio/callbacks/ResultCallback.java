/*
 * Data view callback that can also be told to show or hide loading.
 */
package com.app.pepperfry.studio.callbacks;

import com.app.pepperfry.common.mvp.DataView;

public interface ResultCallback<T> extends DataView<T> {

    void showLoading();

    void hideLoading();

}
