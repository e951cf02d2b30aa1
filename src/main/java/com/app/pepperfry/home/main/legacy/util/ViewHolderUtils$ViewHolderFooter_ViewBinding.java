/*
 * Fills a ViewHolderFooter's three texts, three images and container from its item view and nulls
 * all seven on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderFooter_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderFooter target;

    /**
     * Texts and images are cast to their classes; llFooter is kept as a plain View, which is all
     * the holder needs to hide it. Every lookup is required and throws when its id is missing.
     */
    public ViewHolderUtils$ViewHolderFooter_ViewBinding(ViewHolderUtils.ViewHolderFooter target,View source){this.target=target;target.tvTextOne=Utils.findRequiredViewAsType(source, R.id.tvOne,"field 'tvTextOne'",TextView.class);target.tvTextTwo=Utils.findRequiredViewAsType(source,R.id.tvTwo,"field 'tvTextTwo'",TextView.class);target.tvTextThree=Utils.findRequiredViewAsType(source,R.id.tvThree,"field 'tvTextThree'",TextView.class);target.ivImageOne=Utils.findRequiredViewAsType(source,R.id.ivOne,"field 'ivImageOne'",ImageView.class);target.ivImageTwo=Utils.findRequiredViewAsType(source,R.id.ivTwo,"field 'ivImageTwo'",ImageView.class);target.ivImageThree=Utils.findRequiredViewAsType(source,R.id.ivThree,"field 'ivImageThree'",ImageView.class);target.llFooter=Utils.findRequiredView(source,R.id.clFooter,"field 'llFooter'");}

    /**
     * Throws on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderFooter target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvTextOne=null;target.tvTextTwo=null;target.tvTextThree=null;target.ivImageOne=null;target.ivImageTwo=null;target.ivImageThree=null;target.llFooter=null;}
}
