/*
 * Shows category price rows in a RecyclerView, each with a quantity-and-category label and a pay
 * price. Callers pass a list to updateCategories, which submits a copy to ListAdapter. The diff
 * callback then decides which rows are moved, changed or rebound, and onBindViewHolder fills each
 * row from getItem.
 */
package com.app.pepperfry.vip.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model2.CategoryPriceModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPriceAdapter extends ListAdapter<CategoryPriceModel, CategoryPriceAdapter.CategoryViewHolder> {
    public CategoryPriceAdapter() {
        super(new CategoryDiffCallback());
    }

    @Override
    public final CategoryPriceAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_category_price, viewGroup, false);
        return new CategoryViewHolder(viewInflate);
    }

    @Override
    public final void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        CategoryViewHolder categoryViewHolder1 = categoryViewHolder;
        CategoryPriceModel categoryPriceModelA = getItem(i);
        CategoryPriceModel categoryPriceModel = categoryPriceModelA;
        View view = categoryViewHolder1.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvCategory);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvCategory);
        // The label comes from the multiples string resource, formatted with the quantity as an
        // Integer first and the category second, so the resource's placeholders must accept them
        // in that order.
        pfTextView.setText(pfTextView2.getContext().getString(R.string.multiples, new Object[]{Integer.valueOf(categoryPriceModel.quantity), categoryPriceModel.category}));
        PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvYouPayPrice);
        // The price field is passed straight to setText, with no formatting step here.
        pfTextView3.setText(categoryPriceModel.price);
    }

    public final void updateCategories(List<CategoryPriceModel> list) {
        // A copy is submitted so later changes to the caller's list don't affect the diff
        submitList(CollectionsKt.toMutableList(list));
    }

    /**
     * Rows are matched by quantity alone, so two models with the same quantity count as the same
     * item even if their categories differ. areContentsTheSame then uses full equality to decide
     * whether that row is rebound.
     */
    static final class CategoryDiffCallback extends DiffUtil.ItemCallback {
        CategoryDiffCallback() {
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            CategoryPriceModel categoryPriceModel = (CategoryPriceModel) obj;
            CategoryPriceModel categoryPriceModel2 = (CategoryPriceModel) obj2;
            return categoryPriceModel.quantity == categoryPriceModel2.quantity;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            CategoryPriceModel categoryPriceModel = (CategoryPriceModel) obj;
            CategoryPriceModel categoryPriceModel2 = (CategoryPriceModel) obj2;
            return Intrinsics.areEqual(categoryPriceModel, categoryPriceModel2);
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
