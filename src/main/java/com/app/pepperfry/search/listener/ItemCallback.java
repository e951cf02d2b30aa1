/*
 * Declares ItemCallback as a DataView with no members of its own.
 */
package com.app.pepperfry.search.listener;

import com.app.pepperfry.common.mvp.DataView;

public interface ItemCallback<T> extends DataView<T> {
}
