/*
 * Fills the heading, subheading, overlay and thumbnail fields of a ViewHolder10x11 from its item
 * view and clears them on unbind. The 2x1 binding extends this class and runs both methods through
 * super.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolder10x11_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolder10x11 target;

    /**
     * When target is a ViewHolder2x1, target.tvRedHover here still means the field declared in
     * ViewHolder10x11, because field access follows the static type.
     */
    public ViewHolderUtils$ViewHolder10x11_ViewBinding(ViewHolderUtils.ViewHolder10x11 target,View source){this.target=target;target.tvHeading=Utils.findRequiredViewAsType(source, R.id.tvHeading,"field 'tvHeading'",TextView.class);target.tvSubHeading=Utils.findRequiredViewAsType(source,R.id.tvSubHeading,"field 'tvSubHeading'",TextView.class);target.tvRedHover=Utils.findRequiredViewAsType(source,R.id.tvRightOverlayText,"field 'tvRedHover'",TextView.class);target.ivThumbnail=Utils.findRequiredViewAsType(source,R.id.ivThumbnail,"field 'ivThumbnail'",ImageView.class);}

    /**
     * Throws if unbind runs twice, as the first call nulls target.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolder10x11 target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvHeading=null;target.tvSubHeading=null;target.tvRedHover=null;target.ivThumbnail=null;}
}
