/*
 * Fills the thumbnail and heading of a ViewHolder8b from its item view and nulls both on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolder8b_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolder8b target;

    /**
     * ivThumbnail is filled from the view with id imvImage; both lookups throw if their view is
     * missing.
     */
    public ViewHolderUtils$ViewHolder8b_ViewBinding(ViewHolderUtils.ViewHolder8b target, View source){this.target=target;target.ivThumbnail=Utils.findRequiredViewAsType(source, R.id.imvImage,"field 'ivThumbnail'",ImageView.class);target.tvHeading=Utils.findRequiredViewAsType(source,R.id.tvHeading,"field 'tvHeading'",TextView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolder8b target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivThumbnail=null;target.tvHeading=null;}
}
