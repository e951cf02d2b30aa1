/*
 * Fills a ViewHolderDgAndRg's banner, text and frame and routes banner taps to
 * onRegisterBannerClick(). The banner is also kept in bannerView so unbind can detach the
 * listener.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderDgAndRg_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderDgAndRg target;

    private View bannerView;

    public ViewHolderUtils$ViewHolderDgAndRg_ViewBinding(final ViewHolderUtils.ViewHolderDgAndRg target,View source) {this.target=target;
        // One lookup serves both the field and the click handler; castView checks that the view is
        // an ImageView before it is stored.
        View view=Utils.findRequiredView(source,R.id.ivBanner,
                "field 'ivBanner' and method 'onRegisterBannerClick'");target.ivBanner=Utils.castView(view,R.id.ivBanner,"field 'ivBanner'",ImageView.class);bannerView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRegisterBannerClick();
            }
        });
        target.tvText=Utils.findRequiredViewAsType(source,R.id.tvText,"field 'tvText'",TextView.class);target.flRg=Utils.findRequiredViewAsType(source,R.id.flRG,"field 'flRg'",FrameLayout.class);}

    /**
     * Throws if already unbound; the listener is removed through bannerView after the holder's
     * fields are cleared.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderDgAndRg target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivBanner=null;target.tvText=null;target.flRg=null;bannerView.setOnClickListener(null);bannerView=null;}
}
