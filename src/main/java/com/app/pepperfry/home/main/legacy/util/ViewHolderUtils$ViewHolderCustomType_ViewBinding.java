/*
 * Fills a ViewHolderCustomType's two lists and title from its item view and nulls them on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class ViewHolderUtils$ViewHolderCustomType_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderCustomType target;

    /**
     * The title is cast to PfTextView, so a plain TextView under that id would fail the lookup;
     * all three views are required.
     */
    public ViewHolderUtils$ViewHolderCustomType_ViewBinding(ViewHolderUtils.ViewHolderCustomType target,View source){this.target=target;target.rvVertical=Utils.findRequiredViewAsType(source, R.id.rvVertical,"field 'rvVertical'",RecyclerView.class);target.rvHorizontal=Utils.findRequiredViewAsType(source,R.id.rvHorizontal,"field 'rvHorizontal'",RecyclerView.class);target.titleTv=Utils.findRequiredViewAsType(source,R.id.title,"field 'titleTv'",PfTextView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderCustomType target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.rvVertical=null;target.rvHorizontal=null;target.titleTv=null;}
}
