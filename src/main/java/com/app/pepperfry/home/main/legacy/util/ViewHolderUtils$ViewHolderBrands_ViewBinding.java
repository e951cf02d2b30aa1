/*
 * Fills a ViewHolderBrands' card, three texts and brand list from its item view and clears them on
 * unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderBrands_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderBrands target;

    /**
     * The heading comes from the lower-case tvheading id and tvSubHeading1 from tvSubHeadingNext.
     * The card is cast to CardView and the list to RecyclerView, and each lookup throws if its
     * view is missing.
     */
    public ViewHolderUtils$ViewHolderBrands_ViewBinding(ViewHolderUtils.ViewHolderBrands target,View source){this.target=target;target.tvHeading=Utils.findRequiredViewAsType(source, R.id.tvheading,"field 'tvHeading'",TextView.class);target.tvSubHeading=Utils.findRequiredViewAsType(source,R.id.tvSubHeading,"field 'tvSubHeading'",TextView.class);target.tvSubHeading1=Utils.findRequiredViewAsType(source,R.id.tvSubHeadingNext,"field 'tvSubHeading1'",TextView.class);target.rvBrandIcons=Utils.findRequiredViewAsType(source,R.id.rv_brand_icons,"field 'rvBrandIcons'",RecyclerView.class);target.cvBrands=Utils.findRequiredViewAsType(source,R.id.cv_brands,"field 'cvBrands'",CardView.class);}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderBrands target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvHeading=null;target.tvSubHeading=null;target.tvSubHeading1=null;target.rvBrandIcons=null;target.cvBrands=null;}
}
