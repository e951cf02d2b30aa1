/*
 * Fills the icon and text view fields of a share item holder from its layout and clears them on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SharePepperfryHomeAdapter$ShareYourHomeViewHolder_ViewBinding implements Unbinder {
    private SharePepperfryHomeAdapter.ShareYourHomeViewHolder target;

    /**
     * Throws if ivIcon or tvText is absent or has another type. The imgIcon field maps to
     * R.id.ivIcon.
     */
    public SharePepperfryHomeAdapter$ShareYourHomeViewHolder_ViewBinding(SharePepperfryHomeAdapter.ShareYourHomeViewHolder shareYourHomeViewHolder, View view) {
        this.target = shareYourHomeViewHolder;
        shareYourHomeViewHolder.imgIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'imgIcon'", ImageView.class);
        shareYourHomeViewHolder.tvText = Utils.findRequiredViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
    }

    // Clears the views bound in the constructor.
    @Override
    public void unbind() {
        SharePepperfryHomeAdapter.ShareYourHomeViewHolder shareYourHomeViewHolder = this.target;
        if (shareYourHomeViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw rather than run again.
        this.target = null;
        shareYourHomeViewHolder.imgIcon = null;
        shareYourHomeViewHolder.tvText = null;
    }
}
