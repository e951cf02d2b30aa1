/*
 * Fills a ViewHolderShopTheLook's image, heading and overlay text from its item view and clears
 * them on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderShopTheLook_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderShopTheLook target;

    /**
     * The ivBanner field is filled from the view with id ivThumbnail; each of the three lookups
     * throws if its view is missing.
     */
    public ViewHolderUtils$ViewHolderShopTheLook_ViewBinding(ViewHolderUtils.ViewHolderShopTheLook target,View source){this.target=target;target.ivBanner=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivBanner'",ImageView.class);target.tvHeading=Utils.findRequiredViewAsType(source,R.id.tvHeading,"field 'tvHeading'",TextView.class);target.tvRightOverlayText=Utils.findRequiredViewAsType(source,R.id.tvRightOverlayText,"field 'tvRightOverlayText'",TextView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderShopTheLook target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivBanner=null;target.tvHeading=null;target.tvRightOverlayText=null;}
}
