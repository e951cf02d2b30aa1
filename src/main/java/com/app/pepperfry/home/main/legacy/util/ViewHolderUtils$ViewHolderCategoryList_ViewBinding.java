/*
 * Fills the category list of a ViewHolderCategoryList and routes taps on the view-all text to its
 * onViewAll(). The text view is kept only here, so that its listener can be removed on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderCategoryList_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderCategoryList target;

    private View viewAllView;

    public ViewHolderUtils$ViewHolderCategoryList_ViewBinding(final ViewHolderUtils.ViewHolderCategoryList target,View source) {
        this.target=target;
        target.rvShopByCategory=Utils.findRequiredViewAsType(source,R.id.rvCategoryList,"field 'rvShopByCategory'",RecyclerView.class);
        // The listener captures the final target parameter, so it keeps calling that holder until
        // unbind() removes it.
        View view=Utils.findRequiredView(source,R.id.tvViewAllCategoryList,"method 'onViewAll'");viewAllView=view;view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewAll();}
        });}

    /**
     * Throws if already unbound; otherwise clears the field and detaches the listener.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderCategoryList target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.rvShopByCategory=null;viewAllView.setOnClickListener(null);viewAllView=null;
    }
}
