/*
 * Fills a ViewHolderUSP's four texts, four images and footer container from its item view and
 * clears all nine on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$ViewHolderUSP_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderUSP target;

    /**
     * Slot order follows the ids tvOne to tvFour and ivOne to ivFour, matching the list indexes
     * that bind() reads. llFooter is taken as a plain View without a cast. Every lookup is
     * required and throws if its id is missing.
     */
    public ViewHolderUtils$ViewHolderUSP_ViewBinding(ViewHolderUtils.ViewHolderUSP target,View source){this.target=target;target.tvTextOne=Utils.findRequiredViewAsType(source, R.id.tvOne,"field 'tvTextOne'",TextView.class);target.tvTextTwo=Utils.findRequiredViewAsType(source,R.id.tvTwo,"field 'tvTextTwo'",TextView.class);target.tvTextThree=Utils.findRequiredViewAsType(source,R.id.tvThree,"field 'tvTextThree'",TextView.class);target.tvTextFour=Utils.findRequiredViewAsType(source,R.id.tvFour,"field 'tvTextFour'",TextView.class);target.ivImageOne=Utils.findRequiredViewAsType(source,R.id.ivOne,"field 'ivImageOne'",ImageView.class);target.ivImageTwo=Utils.findRequiredViewAsType(source,R.id.ivTwo,"field 'ivImageTwo'",ImageView.class);target.ivImageThree=Utils.findRequiredViewAsType(source,R.id.ivThree,"field 'ivImageThree'",ImageView.class);target.ivImageFour=Utils.findRequiredViewAsType(source,R.id.ivFour,"field 'ivImageFour'",ImageView.class);target.llFooter=Utils.findRequiredView(source,R.id.clFooter,"field 'llFooter'");}

    /**
     * Throws IllegalStateException on a second call.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderUSP target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.tvTextOne=null;target.tvTextTwo=null;target.tvTextThree=null;target.tvTextFour=null;target.ivImageOne=null;target.ivImageTwo=null;target.ivImageThree=null;target.ivImageFour=null;target.llFooter=null;}
}
