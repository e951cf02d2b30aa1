/*
 * Fills a ViewHolderWtfDeals' background image, three texts and deals list from its item view and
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

public class ViewHolderUtils$ViewHolderWtfDeals_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderWtfDeals target;

    /**
     * backgroundView comes from the bgWtfDeals id and rvWtfDeals from rvWtf; the texts must be
     * PfTextView instances. Any missing view makes the lookup throw before the holder is usable.
     */
    public ViewHolderUtils$ViewHolderWtfDeals_ViewBinding(ViewHolderUtils.ViewHolderWtfDeals target,View source){this.target=target;target.backgroundView=Utils.findRequiredViewAsType(source, R.id.bgWtfDeals,"field 'backgroundView'",ImageView.class);target.tvWtfHeading=Utils.findRequiredViewAsType(source,R.id.tvWtfHeading,"field 'tvWtfHeading'",PfTextView.class);target.tvWtfSubHeading=Utils.findRequiredViewAsType(source,R.id.tvWtfSubHeading,"field 'tvWtfSubHeading'",PfTextView.class);target.tvExpireTime=Utils.findRequiredViewAsType(source,R.id.tvExpireTime,"field 'tvExpireTime'",PfTextView.class);target.rvWtfDeals=Utils.findRequiredViewAsType(source,R.id.rvWtf,"field 'rvWtfDeals'",RecyclerView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderWtfDeals target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.backgroundView=null;target.tvWtfHeading=null;target.tvWtfSubHeading=null;target.tvExpireTime=null;target.rvWtfDeals=null;}
}
