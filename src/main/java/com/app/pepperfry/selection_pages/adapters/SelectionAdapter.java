/*
 * Feeds a RecyclerView of SelectionSubCategory rows, with one AR header row in front of them when
 * the public arItems list is non-null. getItemCount, getItemViewType, bindItemViewHolder and
 * onItemClick all apply the same offset: with arItems set, adapter position p maps to items index
 * p-1, and position 0 is the header. getItemViewType picks one of four view types, and
 * createItemViewHolder builds the matching holder. Clicks on data rows reach the SelectionListener
 * with the item and its index in the list. arItems is read on every call, so setting or clearing
 * it shifts every data row by one.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.ar_view.ui.ArItemView;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.ListUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.selection_pages.contract.ProductClickListener;
import com.app.pepperfry.selection_pages.contract.SelectionListener;

import java.util.ArrayList;

public final class SelectionAdapter extends BaseAdapter<RecyclerView.ViewHolder, SelectionSubCategory> {
    private final LayoutInflater inflater;
    private final FragmentManager fragmentManager;
    private final boolean byBrand;
    /**
     * A non-null value turns on the header row, and the list is handed to the ArItemView built for
     * view type 1.
     */
    public ArrayList<ArCardData> arItems;
    private final AppCompatActivity activity;
    private final SelectionListener listener;
    private ProductClickListener productListener;

    @Override
    protected final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder made by createItemViewHolder for types 1 to 4 extends
        // ViewHolderUtils.BaseViewHolder, so this cast holds for all of them.
        ViewHolderUtils.BaseViewHolder viewHolder = (ViewHolderUtils.BaseViewHolder) holder;
        // When AR items are present, position 0 holds the AR header.
        viewHolder.bind(arItems == null ? items.get(position) : position == 0 ? null : items.get(position - 1));
        // The lambda captures the position at bind time; for example, with arItems set, a tap on
        // row 3 reports items.get(2) at index 2.
        viewHolder.itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    public SelectionAdapter(FragmentManager fm, AppCompatActivity activity, SelectionListener listener, boolean byBrand, ProductClickListener productListener) {
        this.inflater = LayoutInflater.from(activity);
        this.fragmentManager = fm;
        this.activity = activity;
        this.byBrand = byBrand;
        this.listener = listener;
        this.productListener = productListener;
    }

    /**
     * With arItems set, a click on the header at position 0 is ignored.
     */
    private void onItemClick(int position, View view) {
        if (arItems == null) {
            listener.onProductClick(items.get(position), position);
        } else if (position > 0) {
            listener.onProductClick(items.get(position - 1), position - 1);
        }
    }

    @Override
    public final int getItemCount() {
        // Null items gives zero rows even when arItems is set; otherwise the header adds one, so 5
        // items plus AR data gives 6 rows.
        return items == null ? 0 : arItems != null ? items.size() + 1 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The header test comes first so that position 0 never indexes items when arItems is set,
        // and byBrand then takes precedence over the product check for every other row.
        if (arItems != null && position == 0) {
            return 1;
        } else if (byBrand) {
            return 2;
        } else if (ListUtils.isNonEmpty(items.get(arItems != null ? position - 1 : position).productDetails)) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    protected final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // The header view receives arItems, the fragment manager and the selection
                // listener, and its height is fixed at 250 dp converted to pixels for this
                // activity.
                ArItemView arItemView = new ArItemView(activity, arItems);
                arItemView.setFragmentManager(fragmentManager);
                arItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dpToPx(250.0F, activity)));
                arItemView.setSelectionViewListener(listener);
                return new ArItemViewHolder(arItemView);
            case 2:
                SelectionViewHolderUtils.SelectionByBrand byBrand = new SelectionViewHolderUtils.SelectionByBrand(inflater.inflate(R.layout.item_selection, parent, false));
                return byBrand;
            case 3:
                SelectionViewHolderUtils.SelectionWithProducts withProducts = new SelectionViewHolderUtils.SelectionWithProducts(inflater.inflate(R.layout.item_non_selection, parent, false), productListener);
                return withProducts;
            case 4:
                SelectionViewHolderUtils.SelectionWithoutProducts withoutProducts = new SelectionViewHolderUtils.SelectionWithoutProducts(inflater.inflate(R.layout.item_selection_without_products, parent, false), productListener);
                return withoutProducts;
            default:
                return null;
        }
    }

    /**
     * Holder for the header row; bind ignores its argument, which is null at position 0, and asks
     * the wrapped ArItemView to load its AR models on every bind.
     */
    public final class ArItemViewHolder extends ViewHolderUtils.BaseViewHolder {

        private ArItemView arItemView;

        public ArItemViewHolder(View itemView) {
            super(itemView);
            arItemView = (ArItemView) itemView;
        }

        @Override
        public final void bind(Object data) {
            if (arItemView != null) {
                arItemView.loadArModels();
            }
        }
    }
}
