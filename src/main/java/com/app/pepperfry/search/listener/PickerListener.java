/*
 * Adds the grid-tap callback onOptionSelected to the DataView callbacks.
 */
package com.app.pepperfry.search.listener;

import com.app.pepperfry.common.mvp.DataView;

public interface PickerListener<T> extends DataView<T> {
    void onOptionSelected(int position);
}
