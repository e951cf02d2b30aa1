/*
 * Fills a ViewHolderWhatsNew's three icon and text pairs, its heading and three tappable areas
 * from the item view, and nulls all ten on unbind.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class ViewHolderUtils$ViewHolderWhatsNew_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolderWhatsNew target;

    /**
     * Texts are cast to PfTextView; view1 to view3 stay plain Views. No listeners are set here,
     * because the holder attaches its own click lambdas to those three views each time it binds,
     * so unbind only nulls fields.
     */
    public ViewHolderUtils$ViewHolderWhatsNew_ViewBinding(ViewHolderUtils.ViewHolderWhatsNew target,View source){this.target=target;target.ivIcon1=Utils.findRequiredViewAsType(source, R.id.ivIcon1,"field 'ivIcon1'",ImageView.class);target.tvText1=Utils.findRequiredViewAsType(source,R.id.tvText1,"field 'tvText1'",PfTextView.class);target.ivIcon2=Utils.findRequiredViewAsType(source,R.id.ivIcon2,"field 'ivIcon2'",ImageView.class);target.tvText2=Utils.findRequiredViewAsType(source,R.id.tvText2,"field 'tvText2'",PfTextView.class);target.ivIcon3=Utils.findRequiredViewAsType(source,R.id.ivIcon3,"field 'ivIcon3'",ImageView.class);target.tvText3=Utils.findRequiredViewAsType(source,R.id.tvText3,"field 'tvText3'",PfTextView.class);target.tvHeading=Utils.findRequiredViewAsType(source,R.id.tvHeading,"field 'tvHeading'",PfTextView.class);target.view1=Utils.findRequiredView(source,R.id.view1,"field 'view1'");target.view2=Utils.findRequiredView(source,R.id.view2,"field 'view2'");target.view3=Utils.findRequiredView(source,R.id.view3,"field 'view3'");}

    /**
     * Throws if called twice.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolderWhatsNew target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");this.target=null;target.ivIcon1=null;target.tvText1=null;target.ivIcon2=null;target.tvText2=null;target.ivIcon3=null;target.tvText3=null;target.tvHeading=null;target.view1=null;target.view2=null;target.view3=null;}
}
