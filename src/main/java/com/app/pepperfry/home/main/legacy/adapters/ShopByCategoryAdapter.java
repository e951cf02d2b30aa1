/*
 * Shows category items as title-and-icon rows through BaseAdapter's item hooks. Holders are
 * created from item_shop_by_category and bound to each ClpSubItem in the inherited items list. A
 * holder remembers its bound category. Tapping the row sends a Browse analytics event and adds a
 * ClpDetailsFragment for the category's targetUrl through the Navigator.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.clp.ClpDetailsFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class ShopByCategoryAdapter extends BaseAdapter {

    /**
     * The category field is the state shared between bind and onClick. The adapter clears it for
     * null entries.
     */
    public static class ShopByCategoryViewHolder extends ViewHolderUtils.BaseViewHolder<ClpSubItem> implements View.OnClickListener {
        private ClpSubItem category;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        PfTextView tvTitle;

        ShopByCategoryViewHolder(View view) {
            super(view);
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses category as set by the last bind; a holder whose item was null ignores clicks.
            if (this.category == null) {
                return;
            }
            // The event carries the category name, with Browse, click and Browse as the other
            // three arguments.
            AnalyticsTracker.sendTrackingEvent(this.category.name, "Browse", "click", "Browse");
            Navigator.getInstance().addFragment(ClpDetailsFragment.newInstance(this.category.targetUrl), true);
        }

        @Override
        public final void bind(ClpSubItem clpSubItem) {
            // Stored before the views are filled so later clicks use this item. An empty image URL
            // skips the loader call.
            this.category = clpSubItem;
            this.tvTitle.setText(clpSubItem.name);
            if (!TextUtils.isEmpty(clpSubItem.image)) {
                ImageLoader.loadImage(clpSubItem.image, this.ivIcon, getAdapterPosition(), 2);
            }
        }
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder xVar, int i) {
        ShopByCategoryViewHolder shopByCategoryViewHolder = (ShopByCategoryViewHolder) xVar;
        // Null entries are not bound; the holder drops its previous item but keeps its text.
        if (this.items.get(i) != null) {
            shopByCategoryViewHolder.bind((ClpSubItem) this.items.get(i));
        } else {
            shopByCategoryViewHolder.category = null;
        }
    }

    @Override
    public final int getItemCount() {
        // A null or empty items list gives zero rows.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ShopByCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_by_category, viewGroup, false));
    }
}
