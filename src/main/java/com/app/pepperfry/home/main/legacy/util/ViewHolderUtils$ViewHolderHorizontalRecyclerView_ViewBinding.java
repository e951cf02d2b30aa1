/*
 * Fills a ViewHolderHorizontalRecyclerView's heading, list and banner from its item view and
 * clears them on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class ViewHolderUtils$ViewHolderHorizontalRecyclerView_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderHorizontalRecyclerView target;

    /**
     * The heading is read from the lower-case tvheading id as a PfTextView. The banner lookup is
     * optional: without that id, imvBanner stays null instead of throwing, while heading and list
     * are required.
     */
    public ViewHolderUtils$ViewHolderHorizontalRecyclerView_ViewBinding(ViewHolderUtils.ViewHolderHorizontalRecyclerView target,View source){this.target=target;target.tvHeading=Utils.findRequiredViewAsType(source, R.id.tvheading,"field 'tvHeading'",PfTextView.class);target.rvHorizontal=Utils.findRequiredViewAsType(source,R.id.rvHorizontal,"field 'rvHorizontal'",RecyclerView.class);target.imvBanner=Utils.findOptionalViewAsType(source,R.id.ivBanner,"field 'imvBanner'",ImageView.class);}

    /**
     * Throws if unbind runs a second time.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderHorizontalRecyclerView target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvHeading=null;target.rvHorizontal=null;target.imvBanner=null;}
}
