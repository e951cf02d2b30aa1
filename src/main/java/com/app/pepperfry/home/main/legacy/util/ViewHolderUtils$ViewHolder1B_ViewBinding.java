/*
 * Fills a ViewHolder1B's heading and subheading and gathers its four card views into one list,
 * ordered b1 to b4, which bind() then fills by index.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.CardCategoryItem;

public class ViewHolderUtils$ViewHolder1B_ViewBinding implements Unbinder{
    private ViewHolderUtils.ViewHolder1B target;

    /**
     * listFilteringNull drops null entries, but each entry comes from a required lookup that
     * throws rather than returning null, so the list always has four cards.
     */
    public ViewHolderUtils$ViewHolder1B_ViewBinding(ViewHolderUtils.ViewHolder1B target, View source){this.target=target;target.tvHeading=Utils.findRequiredViewAsType(source, R.id.tvHeading,"field 'tvHeading'",TextView.class);target.tvSubHeading=Utils.findRequiredViewAsType(source,R.id.tvSubHeading,"field 'tvSubHeading'",TextView.class);target.views=Utils.listFilteringNull(new CardCategoryItem[]{Utils.findRequiredViewAsType(source,R.id.b1,"field 'views'",CardCategoryItem.class),Utils.findRequiredViewAsType(source,R.id.b2,"field 'views'",CardCategoryItem.class),Utils.findRequiredViewAsType(source,R.id.b3,"field 'views'",CardCategoryItem.class),Utils.findRequiredViewAsType(source,R.id.b4,"field 'views'",CardCategoryItem.class)});}

    /**
     * Nulling views drops the list in one step; the cards themselves are left alone.
     */
    @Override
    public void unbind() {ViewHolderUtils.ViewHolder1B $target=target;if($target==null)throw new IllegalStateException("Bindings already cleared.");target=null;$target.tvHeading=null;$target.tvSubHeading=null;$target.views=null;}
}
