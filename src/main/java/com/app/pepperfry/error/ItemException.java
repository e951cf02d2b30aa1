/*
 * Throwable that carries the ClipMainModel it concerns in a public final item field.
 */
package com.app.pepperfry.error;

import com.app.pepperfry.clip.model.ClipMainModel;

public final class ItemException extends Throwable {
    public final ClipMainModel item;

    public ItemException(ClipMainModel item) {
        this.item = item;
    }
}
