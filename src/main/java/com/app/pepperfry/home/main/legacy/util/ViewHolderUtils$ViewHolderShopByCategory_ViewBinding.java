/*
 * Fills the single list field of a ViewHolderShopByCategory from its item view and nulls it on
 * unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderShopByCategory_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderShopByCategory target;

    public ViewHolderUtils$ViewHolderShopByCategory_ViewBinding(ViewHolderUtils.ViewHolderShopByCategory target,View source){this.target=target;target.rvShopByCategory=Utils.findRequiredViewAsType(source, R.id.rvShopByCategory,"field 'rvShopByCategory'",RecyclerView.class);}

    /**
     * A second unbind throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderShopByCategory target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.rvShopByCategory=null;}
}
