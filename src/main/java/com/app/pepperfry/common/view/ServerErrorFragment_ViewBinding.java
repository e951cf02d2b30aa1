/*
 * Looks up the four views of ServerErrorFragment in source by id and casts them, throwing if one
 * is missing or has another type. No click listener is attached here, because the fragment sets
 * the button's listener itself. unbind nulls the four fields and the fragment reference.
 */
package com.app.pepperfry.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ServerErrorFragment_ViewBinding implements Unbinder {

    private ServerErrorFragment target;

    /**
     * source must contain all four ids; the first one missing aborts the constructor with an
     * exception.
     */
    public ServerErrorFragment_ViewBinding(ServerErrorFragment target, View source) {
        this.target = target;

        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle,
                                              "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptyMesage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage,
                                               "field 'tvEmptyMesage'", TextView.class);
        target.imvEmptyLogo = Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo,
                                              "field 'imvEmptyLogo'", ImageView.class);
        target.tvEmptyButton = Utils.findRequiredViewAsType(source, R.id.tvEmptyButton,
                                               "field 'tvEmptyButton'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerErrorFragment target = this.target;
        // unbind works once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyTitle = null;
        target.tvEmptyMesage = null;
        target.imvEmptyLogo = null;
        target.tvEmptyButton = null;
    }
}
