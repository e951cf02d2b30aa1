/*
 * Data view callback that adds nothing to DataView except its own name.
 */
package com.app.pepperfry.studio.callbacks;

import com.app.pepperfry.common.mvp.DataView;

public interface ListCallback<T> extends DataView<T> {
}
