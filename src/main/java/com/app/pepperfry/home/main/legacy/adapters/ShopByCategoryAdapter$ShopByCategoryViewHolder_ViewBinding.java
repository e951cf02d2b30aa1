/*
 * Fills the title and icon fields of a category holder from its layout and clears them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class ShopByCategoryAdapter$ShopByCategoryViewHolder_ViewBinding implements Unbinder {
    private ShopByCategoryAdapter.ShopByCategoryViewHolder target;

    /**
     * Each lookup throws if tvTitle or ivIcon is absent or has another type, naming the field in
     * the message.
     */
    public ShopByCategoryAdapter$ShopByCategoryViewHolder_ViewBinding(ShopByCategoryAdapter.ShopByCategoryViewHolder shopByCategoryViewHolder, View view) {
        this.target = shopByCategoryViewHolder;
        shopByCategoryViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", PfTextView.class);
        shopByCategoryViewHolder.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    // Clears the views bound in the constructor.
    @Override
    public void unbind() {
        ShopByCategoryAdapter.ShopByCategoryViewHolder shopByCategoryViewHolder = this.target;
        if (shopByCategoryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind throw above.
        this.target = null;
        shopByCategoryViewHolder.tvTitle = null;
        shopByCategoryViewHolder.ivIcon = null;
    }
}
