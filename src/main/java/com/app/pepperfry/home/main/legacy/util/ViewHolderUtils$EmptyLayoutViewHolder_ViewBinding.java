/*
 * Fills four fields of an EmptyLayoutViewHolder with views found by id in its item view, and nulls
 * them on unbind so the holder stops referencing them.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ViewHolderUtils$EmptyLayoutViewHolder_ViewBinding implements Unbinder{
    private ViewHolderUtils.EmptyLayoutViewHolder target;

    /**
     * Each lookup finds and casts in one step; a missing id or a view of another class throws
     * here, naming the field.
     */
    public ViewHolderUtils$EmptyLayoutViewHolder_ViewBinding(ViewHolderUtils.EmptyLayoutViewHolder target,View source){this.target=target;target.tvEmptyTitle=Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle,"field 'tvEmptyTitle'",TextView.class);target.tvEmptyMessage=Utils.findRequiredViewAsType(source,R.id
            .tvEmptyMessage,"field 'tvEmptyMessage'",TextView.class);target.imvEmptyLogo=Utils.findRequiredViewAsType(source,R.id.ivEmptyLogo,"field 'imvEmptyLogo'",ImageView.class);target.tvEmptyButton=Utils.findRequiredViewAsType(source,R.id.tvEmptyButton,"field 'tvEmptyButton'",TextView.class);}

    @Override
    public void unbind() {
        // Calling unbind twice throws, since target is nulled on the first call.
        ViewHolderUtils.EmptyLayoutViewHolder target=this.target;if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.tvEmptyTitle=null;target.tvEmptyMessage=null;target.imvEmptyLogo=null;target.tvEmptyButton=null;
    }
}
