/*
 * Fills the image, heading and four icon fields of a ViewHolderTestimonail2x1 and routes the
 * icons' clicks. The WhatsApp, Facebook and share icons all call share(View), which tells them
 * apart by the clicked view's id, while the YouTube icon calls onYouTubeIconClick(). Each icon is
 * also kept in a private field so unbind() can detach its listener.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderTestimonail2x1_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderTestimonail2x1 target;

    /**
     * Kept apart from the holder's own fields because unbind nulls those before it removes the
     * listeners.
     */
    private View whatsAppView;

    private View facebookView;

    private View shareView;

    private View youTubeView;

    public ViewHolderUtils$ViewHolderTestimonail2x1_ViewBinding(final ViewHolderUtils.ViewHolderTestimonail2x1 target,
            View source) {this.target=target;target.ivBanner=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivBanner'",ImageView.class);
        target.tvHeading=Utils.findRequiredViewAsType(source,R.id.tvHeading,"field 'tvHeading'",TextView.class);
        // findRequiredView returns a plain View; castView checks that it is an ImageView before
        // the holder gets it, and the same reference then gets the listener.
        View view=Utils.findRequiredView(source,R.id.ivWhatsApp,"field 'ivWhatsApp' and method 'share'");
        target.ivWhatsApp=Utils.castView(view,R.id.ivWhatsApp,"field 'ivWhatsApp'",ImageView.class);whatsAppView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // The clicked view is passed on so share() can switch on its id.
                target.share(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.ivFacebook,"field 'ivFacebook' and method 'share'");
        target.ivFacebook=Utils.castView(view,R.id.ivFacebook,"field 'ivFacebook'",ImageView.class);facebookView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.share(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.ivShare,"field 'ivShare' and method 'share'");
        target.ivShare=Utils.castView(view,R.id.ivShare,"field 'ivShare'",ImageView.class);shareView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.share(p0);
            }
        });
        // Unlike the three share icons, this icon's handler takes no argument.
        view=Utils.findRequiredView(source,R.id.ivYouTube,
                "field 'ivYouTube' and method 'onYouTubeIconClick'");target.ivYouTube=Utils.castView(view,R.id.ivYouTube,"field 'ivYouTube'",ImageView.class);youTubeView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onYouTubeIconClick();
            }
        });}

    @Override
    public void unbind() {
        // A second unbind throws because target was nulled by the first.
        ViewHolderUtils.ViewHolderTestimonail2x1 target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;target.ivBanner=null;target.tvHeading=null;target.ivWhatsApp=null;target.ivFacebook=null;target.ivShare=null;target.ivYouTube=null;
        // Listeners are removed through this binding's own fields, so the icons stop calling into
        // the holder after unbind.
        whatsAppView.setOnClickListener(null);whatsAppView=null;facebookView.setOnClickListener(null);facebookView=null;shareView.setOnClickListener(null);
        shareView=null;youTubeView.setOnClickListener(null);youTubeView=null;}
}
