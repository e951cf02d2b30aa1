/*
 * Finds the required thumbnail image of a ViewHolder8d, stores it in the holder, and nulls it on
 * unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolder8d_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolder8d target;

    public ViewHolderUtils$ViewHolder8d_ViewBinding(ViewHolderUtils.ViewHolder8d target, View source){this.target=target;target.ivThumbnail=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivThumbnail'",ImageView.class);}

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolder8d target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivThumbnail=null;}
}
