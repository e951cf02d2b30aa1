/*
 * Fills five views of a ViewHolderBrandHome, one image and four texts, from its item view and
 * clears them on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderBrandHome_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderBrandHome target;

    /**
     * All five lookups are required, so the layout must contain every id even though the holder's
     * bind() writes only the name and thumbnail.
     */
    public ViewHolderUtils$ViewHolderBrandHome_ViewBinding(ViewHolderUtils.ViewHolderBrandHome target,View source){this.target=target;target.ivBrandThumbnail=Utils.findRequiredViewAsType(source, R.id.ivBrandThumbnail,"field 'ivBrandThumbnail'",ImageView.class);target.tvRightOverlayText=Utils.findRequiredViewAsType(source,R.id.tvRightOverlayText,"field 'tvRightOverlayText'",TextView.class);target.tvBrandName=Utils.findRequiredViewAsType(source,R.id.tvBrandName,"field 'tvBrandName'",TextView.class);target.tvTraitsStyle=Utils.findRequiredViewAsType(source,R.id.tvTraitsStyle,"field 'tvTraitsStyle'",TextView.class);target.tvMaterialValue=Utils.findRequiredViewAsType(source,R.id.tvMaterialValue,"field 'tvMaterialValue'",TextView.class);}

    /**
     * Throws if called again after the first unbind.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderBrandHome target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivBrandThumbnail=null;target.tvRightOverlayText=null;target.tvBrandName=null;target.tvTraitsStyle=null;target.tvMaterialValue=null;}
}
