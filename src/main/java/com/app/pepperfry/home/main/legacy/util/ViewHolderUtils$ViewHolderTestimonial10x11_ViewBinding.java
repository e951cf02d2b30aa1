/*
 * Fills a ViewHolderTestimonial10x11's image and three texts (name, location, message) from its
 * item view and nulls them on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderTestimonial10x11_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderTestimonial10x11 target;

    public ViewHolderUtils$ViewHolderTestimonial10x11_ViewBinding(ViewHolderUtils.ViewHolderTestimonial10x11 target,
            View source) {this.target=target;target.ivThumbnail=Utils.findRequiredViewAsType(source, R.id.ivThumbnail,"field 'ivThumbnail'",ImageView.class);
        // Every lookup is required; a missing id, or a view that is not a TextView, throws here
        // before bind() can run.
        target.tvName=Utils.findRequiredViewAsType(source,R.id.tvName,"field 'tvName'",TextView.class);
        target.tvLocation=Utils.findRequiredViewAsType(source,R.id.tvLocation,"field 'tvLocation'",TextView.class);
        target.tvMessage=Utils.findRequiredViewAsType(source,R.id.tvMessage,"field 'tvMessage'",TextView.class);}

    @Override
    public void unbind() {ViewHolderUtils.ViewHolderTestimonial10x11 target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");
        // The holder's fields are cleared only after target is nulled, so a second unbind throws.
        this.target=null;target.ivThumbnail=null;target.tvName=null;target.tvLocation=null;target.tvMessage=null;}
}
