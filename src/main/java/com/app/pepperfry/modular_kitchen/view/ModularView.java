/*
 * Extends DataView with a callback that receives option names for the studio dropdown.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.common.mvp.DataView;

import java.util.List;

public interface ModularView<T> extends DataView<T> {
    void showOptions(List<String> names);
}
