/*
 * Finds the required thumbnail image of a ViewHolder8eArBanner, stores it in the holder, and nulls
 * it again on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolder8eArBanner_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolder8eArBanner target;

    public ViewHolderUtils$ViewHolder8eArBanner_ViewBinding(ViewHolderUtils.ViewHolder8eArBanner target, View source){this.target=target;target.ivThumbnail=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivThumbnail'",ImageView.class);}

    /**
     * Throws if unbind runs twice, as the first call nulls target.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolder8eArBanner target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivThumbnail=null;}
}
