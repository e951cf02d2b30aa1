/*
 * RecyclerView adapter for a list of filter categories. It gives the row at selectedPosition a
 * white background and draws a small dot after the label of each category whose isSelected flag is
 * set. Clicks go to an OnCategoryClickListener with the row position and that row's model. items
 * and selectedPosition are public and can be reassigned, and the adapter does not redraw itself
 * when they change.
 */
package com.app.pepperfry.filter.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFiltersModel;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.List;

public final class FilterCategoryAdapter extends RecyclerView.Adapter {
    final OnCategoryClickListener listener;
    public List<ClipFiltersModel> items;
    /**
     * Index of the highlighted row; a value outside the list highlights nothing.
     */
    public int selectedPosition;

    /**
     * Inner class so the click handler reads the adapter's current items and listener.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final PfTextView titleView;

        @Override
        public final void onClick(View view) {
            // -1 means the holder has no adapter position, for example while its row is being
            // removed, so the click is dropped.
            if (getAdapterPosition() == -1) {
                return;
            }
            // Position is read again here, so both arguments refer to the same current row.
            FilterCategoryAdapter.this.listener.onCategoryClick(getAdapterPosition(), FilterCategoryAdapter.this.items.get(getAdapterPosition()));
        }

        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.titleView = (PfTextView) view.findViewById(R.id.tvTitle);
            // The whole row is the click target.
            view.setOnClickListener((View.OnClickListener) this);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int i, ClipFiltersModel clipFiltersModel);
    }

    public final void setItems(List<ClipFiltersModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(categoryViewHolder, "holder");
        // getOrNull gives null for a position outside the list instead of throwing.
        ClipFiltersModel item = kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        View view = categoryViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // The background is cleared first because holders are recycled; without this a reused
        // holder could keep the white highlight from an earlier row.
        view.setBackground(null);
        if (position == this.selectedPosition) {
            view = categoryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            ViewExtensionsKt.setBackgroundResource(view, R.color.white_color);
        }
        // Two spaces are appended so the last one can carry the dot. For example, label "Sofas"
        // becomes "Sofas  " of length 7, and the span covers index 6 to 7. A null item or label
        // yields the text "null  ".
        SpannableString spannableString = new SpannableString(Intrinsics.stringPlus(item != null ? item.label : null, (Object) "  "));
        // Selected categories get a dot drawn over the trailing space.
        if (item != null && item.isSelected) {
            view = categoryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.circle_cat_selection);
            if (drawable != null) {
                // A drawable fetched this way has empty bounds until set, and the ImageSpan would
                // then draw nothing; here it is 10 by 10 pixels.
                drawable.setBounds(0, 0, 10, 10);
                int length = spannableString.length();
                // The span covers only the final space, so the label text itself is untouched.
                spannableString.setSpan(new ImageSpan(drawable, 1), length - 1, length, 18);
            }
        }
        PfTextView pfTextView = categoryViewHolder.titleView;
        // titleView is null if the layout has no tvTitle view, and then the row shows no text.
        if (pfTextView != null) {
            pfTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new CategoryViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_filter_category));
    }

    public FilterCategoryAdapter(List<ClipFiltersModel> list, int selectedPosition, OnCategoryClickListener onCategoryClickListener) {
        Intrinsics.checkParameterIsNotNull(list, "models");
        Intrinsics.checkParameterIsNotNull(onCategoryClickListener, "listener");
        // The caller's list is kept by reference, and getItemCount reads its size on each call.
        this.items = list;
        this.selectedPosition = selectedPosition;
        this.listener = onCategoryClickListener;
    }
}
