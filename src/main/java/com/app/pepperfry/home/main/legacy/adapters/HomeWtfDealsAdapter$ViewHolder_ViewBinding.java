/*
 * Fills the six view fields of a deals row holder from its inflated layout and clears them again
 * on request, following ButterKnife's Unbinder contract. The constructor does the binding and
 * unbind undoes it once.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class HomeWtfDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeWtfDealsAdapter.ViewHolder holder;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the quoted field
     * name goes into that error message.
     */
    public HomeWtfDealsAdapter$ViewHolder_ViewBinding(HomeWtfDealsAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.ivProdImg = Utils.findRequiredViewAsType(view, R.id.ivProdImg, "field 'ivProdImg'", ImageView.class);
        viewHolder.tvProdName = Utils.findRequiredViewAsType(view, R.id.tvProdName, "field 'tvProdName'", PfTextView.class);
        viewHolder.tvBrand = Utils.findRequiredViewAsType(view, R.id.tvBrand, "field 'tvBrand'", PfTextView.class);
        viewHolder.tvOfferPrice = Utils.findRequiredViewAsType(view, R.id.tvOfferPrice, "field 'tvOfferPrice'", PfTextView.class);
        viewHolder.tvOurPrice = Utils.findRequiredViewAsType(view, R.id.tvOurPrice, "field 'tvOurPrice'", PfTextView.class);
        viewHolder.tvSaveDetails = Utils.findRequiredViewAsType(view, R.id.tvSaveDetails, "field 'tvSaveDetails'", PfTextView.class);
    }

    // Clears the views bound in the constructor.
    @Override
    public void unbind() {
        HomeWtfDealsAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped first, so a second unbind call hits the exception above
        // instead of clearing twice.
        this.holder = null;
        viewHolder.ivProdImg = null;
        viewHolder.tvProdName = null;
        viewHolder.tvBrand = null;
        viewHolder.tvOfferPrice = null;
        viewHolder.tvOurPrice = null;
        viewHolder.tvSaveDetails = null;
    }
}
