/*
 * Fills a ViewHolderFullBanner's thumbnail and heading from its item view and clears both on
 * unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderFullBanner_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderFullBanner target;

    /**
     * Both views are required; a missing id or a view of the wrong class throws here.
     */
    public ViewHolderUtils$ViewHolderFullBanner_ViewBinding(ViewHolderUtils.ViewHolderFullBanner target,View source){this.target=target;target.ivThumbnail=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivThumbnail'",ImageView.class);target.tvHeading=Utils.findRequiredViewAsType(source,R.id.tvHeading,"field 'tvHeading'",TextView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderFullBanner target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivThumbnail=null;target.tvHeading=null;}
}
