/*
 * Runs the 10x11 binding first, then fills the tvRedHover field that ViewHolder2x1 redeclares, so
 * both same-named fields point at one view.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolder2x1_ViewBinding extends ViewHolderUtils$ViewHolder10x11_ViewBinding{
    private ViewHolderUtils.ViewHolder2x1 target;

    /**
     * Both classes keep their own private target, so each unbind checks and clears its own.
     */
    public ViewHolderUtils$ViewHolder2x1_ViewBinding(ViewHolderUtils.ViewHolder2x1 target, View source){super(target,source);this.target=target;target.tvRedHover=Utils.findRequiredViewAsType(source, R.id.tvRightOverlayText,"field 'tvRedHover'",TextView.class);}

    @Override
    public void unbind() {
        // Its own field goes first; super.unbind() then checks and clears the parent's separate
        // target.
        ViewHolderUtils.ViewHolder2x1 target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvRedHover=null;super.unbind();
    }
}
