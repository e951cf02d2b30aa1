/*
 * Connects the AR row's two clickable views to ArViewHolder's handlers and disconnects them again.
 * The constructor looks up each required view, keeps it in a field and gives it a debouncing click
 * listener. unbind() removes both listeners and drops every reference, including the holder.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ArViewHolder_ViewBinding implements Unbinder{
    private ViewHolderUtils.ArViewHolder target;
    private View arButtonView;

    private View arPagerView;

    public ViewHolderUtils$ArViewHolder_ViewBinding(final ViewHolderUtils.ArViewHolder target,View source) {this.target=target;
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // string describes the bound method for that message.
        view=Utils.findRequiredView(source,R.id.ar_button,"method 'onArButtonClick'");arButtonView=view;view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onArButtonClick();}
        });view=Utils.findRequiredView(source,R.id.arViewPager,"method 'arPagerClick'");arPagerView=view;view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.arPagerClick();}
        });}

    @Override
    public void unbind() {if (this.target==null)return;this.target=null;
        this.arButtonView.setOnClickListener(null);this.arButtonView=null;this.arPagerView.setOnClickListener(null);this.arPagerView=null;
    }
}
