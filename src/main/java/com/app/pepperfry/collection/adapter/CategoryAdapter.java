/*
 * Shows a list of category names in a RecyclerView and colors the name that matches the value
 * stored in preferences under "category". Lists arrive through ListAdapter's submitList and are
 * diffed by CategoryDiffCallback. Each holder keeps the listener given to the adapter and reports
 * a tap as onCategoryClick with the tapped model, but only when the clicked view has the id
 * tv_category_name.
 */
package com.app.pepperfry.collection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.app.pepperfry.R;
import com.app.pepperfry.brandclip.BrandClipMetaListModel;
import com.app.pepperfry.common.util.PrefUtils;

/**
 * Support class to display category in recycler view
 */
public final class CategoryAdapter extends ListAdapter<BrandClipMetaListModel, RecyclerView.ViewHolder> {



    /**
     * May be null; holders built with a null listener drop every tap.
     */
    private final CategoryAdapter.OnCategoryClickListener listener;

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup paramViewGroup, int paramInt) {
        Intrinsics.checkParameterIsNotNull(paramViewGroup, "parent");
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_category, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_category, parent, false)");
        return new CategoryViewHolder(view, this.listener);
    }

    /**
     * The cast holds because onCreateViewHolder only builds CategoryViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        ((CategoryViewHolder) paramViewHolder).bind(this.getItem(paramInt));
    }


    /**
     * Builds an adapter with no listener, so category taps are never reported.
     */
    private CategoryAdapter() {
        this(null);
    }

    public CategoryAdapter(CategoryAdapter.OnCategoryClickListener listener) {
        super((DiffUtil.ItemCallback<BrandClipMetaListModel>) new CategoryAdapter.CategoryDiffCallback());
        this.listener = listener;
    }


    /**
     * Rows match on url, and a matched row is rebound only when the whole model differs. For
     * example, an old and a new model that share a url but differ in name keep their position and
     * are rebound with the new name.
     */
    static final class CategoryDiffCallback extends DiffUtil.ItemCallback<BrandClipMetaListModel> {

        @Override
        public boolean areItemsTheSame(BrandClipMetaListModel paramObject1, BrandClipMetaListModel paramObject2) {
            BrandClipMetaListModel oldItem = (BrandClipMetaListModel) paramObject1;
            BrandClipMetaListModel newItem = (BrandClipMetaListModel) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(BrandClipMetaListModel paramObject1, BrandClipMetaListModel paramObject2) {
            BrandClipMetaListModel oldItem = (BrandClipMetaListModel) paramObject1;
            BrandClipMetaListModel newItem = (BrandClipMetaListModel) paramObject2;
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(@NotNull BrandClipMetaListModel model);
    }

    /**
     * Non-static so that onClick can read the current model through the enclosing adapter's
     * getItem.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CategoryAdapter.OnCategoryClickListener listener;

        public CategoryViewHolder(View itemView, CategoryAdapter.OnCategoryClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The click listener is set on the row's root view, so the view passed to onClick is
            // that root.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, reported while the row is being removed or is not
            // yet laid out; getItem(-1) would index outside the list.
            if (this.getAdapterPosition() == -1) {
                return;
            }

            BrandClipMetaListModel clicked = (BrandClipMetaListModel)CategoryAdapter.this.getItem(this.getAdapterPosition());
            // viewId is null only when no view is passed in, and then nothing is reported.
            Integer viewId = view != null ? view.getId() : null;
            if (viewId == null) {
                return;
            }

            // The tap reaches the listener only when the clicked view's id is tv_category_name;
            // any other id falls through to the empty default and is ignored.
            switch(viewId.intValue()) {
                case R.id.tv_category_name:
                    CategoryAdapter.OnCategoryClickListener listener = this.listener;
                    if (listener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(clicked, "clicked");
                        listener.onCategoryClick(clicked);
                    }
                    default:
            }
        }

        public final void bind(@NotNull BrandClipMetaListModel item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            View itemView = this.itemView;
            // The category stored in the preferences is highlighted
            if (Intrinsics.areEqual(PrefUtils.getString("category"),item.name)) {
                // Two lookups of the same tv_category_name view: one has its color set, and the
                // other supplies the context used to resolve the color.
                TextView categoryView = (TextView)itemView.findViewById(R.id.tv_category_name);
                TextView tvCategoryName = (TextView)itemView.findViewById(R.id.tv_category_name);
                Intrinsics.checkExpressionValueIsNotNull(tvCategoryName, "tv_category_name");
                categoryView.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(), R.color.colorPrimary));
            } else {

                // Holders are reused, so this reset to the secondary color is needed; without it,
                // a row that once showed the stored category would keep the primary tint after
                // being bound to another category.
                TextView categoryView = (TextView)itemView.findViewById(R.id.tv_category_name);
                TextView contextView = (TextView)itemView.findViewById(R.id.tv_category_name);
                Intrinsics.checkExpressionValueIsNotNull(contextView, "tv_category_name");
                categoryView.setTextColor(ContextCompat.getColor(contextView.getContext(), R.color.text_color_secondary));
            }

            TextView tvCategoryName = (TextView)itemView.findViewById(R.id.tv_category_name);
            Intrinsics.checkExpressionValueIsNotNull(tvCategoryName, "tv_category_name");
            // The text is written on every bind, after the color, so both match the current item.
            tvCategoryName.setText(item.name);
        }
    }
}
