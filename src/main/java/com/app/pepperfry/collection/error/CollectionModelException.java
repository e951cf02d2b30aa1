/*
 * A checked throwable that carries the BrandClipModel it concerns in its public model field.
 */
package com.app.pepperfry.collection.error;

import com.app.pepperfry.brandclip.BrandClipModel;

public final class CollectionModelException extends Throwable {
    public final BrandClipModel model;

    public CollectionModelException(BrandClipModel model) {
        super();
        this.model = model;
    }
}
