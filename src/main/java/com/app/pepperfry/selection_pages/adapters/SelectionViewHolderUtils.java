/*
 * Holds the three row holders that SelectionAdapter uses for sub-category rows. The abstract
 * SelectionViewHolder.bind casts its data to SelectionSubCategory, fills in the name and options
 * text, then hands the item to bindItem. There each subclass sets the visibility of the price,
 * options and product views for its own layout. Because RecyclerView reuses holders, each bindItem
 * sets the visibility of the views it toggles on every call. The by-brand holder adds a thumbnail
 * image, and the with-products holder builds a nested horizontal SelectionProductAdapter on each
 * bind.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ImageUtils;
import com.app.pepperfry.common.view.decoration.SpacingItemDecoration;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.selection_pages.contract.ProductClickListener;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;

public final class SelectionViewHolderUtils {

    public abstract static class SelectionViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
        @BindView(R.id.tvMinPrice)
        TextView tvMinPrice;
        @BindView(R.id.tvOptions)
        TextView tvOptions;

        public SelectionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(Object data) {
            // SelectionAdapter passes null only to the AR header holder, which is not a
            // SelectionViewHolder, so this cast gets a real sub-category.
            SelectionSubCategory item = (SelectionSubCategory) data;
            tvCategoryName.setText(item.name);
            tvOptions.setText(item.options);
            // bindItem runs after the shared text is set, so a subclass can override or hide those
            // views.
            bindItem(item);
        }

        public abstract void bindItem(SelectionSubCategory item);
    }

    public static class SelectionWithoutProducts extends SelectionViewHolder {
        @BindView(R.id.line)
        View line;
        private ProductClickListener listener;

        public SelectionWithoutProducts(View itemView, ProductClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        public final void bindItem(SelectionSubCategory item) {
            // This layout shows no starting price, and the options text is shown in its place.
            tvMinPrice.setVisibility(View.GONE);
            tvOptions.setVisibility(View.VISIBLE);
            tvOptions.setText(item.options);
        }
    }

    public static class SelectionWithProducts extends SelectionViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.rvProducts)
        RecyclerView rvProducts;
        private ProductClickListener productListener;
        private SelectionProductAdapter productAdapter;

        public SelectionWithProducts(View itemView, ProductClickListener listener) {
            super(itemView);
            productListener = listener;
            // The decoration is added once, in the constructor, because adding it in bindItem
            // would stack another spacing on every rebind.
            rvProducts.addItemDecoration(new SpacingItemDecoration(itemView.getContext()));
        }

        @Override
        public final void bindItem(SelectionSubCategory item) {
            tvMinPrice.setText(item.startingPrice);
            tvMinPrice.setVisibility(View.VISIBLE);
            rvProducts.setVisibility(View.VISIBLE);
            tvOptions.setVisibility(View.GONE);
            // A fresh SelectionProductAdapter is made on each bind and tied to the current item,
            // so a recycled row never keeps the previous item's products.
            productAdapter = new SelectionProductAdapter(productListener, item);
            rvProducts.setAdapter(productAdapter);
            rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            productAdapter.setItems(item.productDetails);
            // Recomputes visibility after rvProducts was made visible above: null or empty
            // productDetails hides the strip. The adapter assigns this holder only when
            // productDetails is non-empty, so in practice the strip stays visible.
            rvProducts.setVisibility(item.productDetails != null && item.productDetails.size() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    public static class SelectionByBrand extends SelectionViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView imageView;

        public SelectionByBrand(View itemView) {
            super(itemView);
        }

        @Override
        public final void bindItem(SelectionSubCategory item) {
            // Brand rows never show a starting price.
            tvMinPrice.setVisibility(View.GONE);
            // A null or empty categoryImg skips loading and clears whatever image the recycled
            // view held.
            if (item.categoryImg != null && !item.categoryImg.isEmpty()) {
                ImageUtils.loadImageResized(imageView, item.categoryImg, 300);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
