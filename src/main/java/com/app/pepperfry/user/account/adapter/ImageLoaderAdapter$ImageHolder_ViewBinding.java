/*
 * Fills the image and cross-button fields of an image row holder from its layout by id, failing at
 * once if either view is missing, and nulls both fields on unbind.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public final class ImageLoaderAdapter$ImageHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind reaches the IllegalStateException.
     */
    private ImageLoaderAdapter.ImageHolder target;

    public ImageLoaderAdapter$ImageHolder_ViewBinding(ImageLoaderAdapter.ImageHolder imageHolder, View view) {
        this.target = imageHolder;
        imageHolder.imageView = Utils.findRequiredViewAsType(view, R.id.image_iv, "field 'imageView'", ImageView.class);
        imageHolder.imageCross = Utils.findRequiredViewAsType(view, R.id.image_cross, "field 'imageCross'", ImageView.class);
    }

    public final void unbind() {
        ImageLoaderAdapter.ImageHolder imageHolder = this.target;
        if (imageHolder != null) {
            this.target = null;
            imageHolder.imageView = null;
            imageHolder.imageCross = null;
            return;
        }
        // Reached only when unbind is called twice on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
