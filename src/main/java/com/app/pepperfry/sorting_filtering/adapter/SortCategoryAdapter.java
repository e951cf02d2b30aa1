/*
 * Adapts a list of SortingContentModel items to item_category rows with one text view each,
 * coloring the row whose selected flag is "true" with colorPrimary and every other row with
 * text_color_secondary. Binding records that row's position in selectedPosition and attaches a
 * SortItemClickListener carrying the row's position. That listener reads the adapter's
 * package-visible fields to dismiss the bottom sheet, move the selected flag and report the choice
 * to the OnSortFilterListener.
 */
package com.app.pepperfry.sorting_filtering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.model.SortingContentModel;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.sorting_filtering.SortingAndFilterView.OnSortFilterListener;
import com.app.pepperfry.sorting_filtering.fragment.SortBottomSheetFragment;

import java.util.ArrayList;

/*
SortCategoryAdapter binds the received sort items
*/


public final class SortCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Never null after construction: a null list passed in becomes an empty one, so getItemCount
     * returns 0.
     */
    ArrayList<SortingContentModel> sortData;
    SortBottomSheetFragment bottomSheet;
    /**
     * May be null; a row tap then only dismisses the sheet and updates the flags.
     */
    OnSortFilterListener listener;
    /**
     * Position of the last bound row whose selected flag is "true"; it starts at 0 and is not
     * reset when a row binds as unselected, so its value depends on which rows have been bound.
     */
    int selectedPosition;
    private String sortType;

    /*
     * ViewHolder holding the name view of a sort row.
     */
    public static final class SortViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        public SortViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
        }
    }

    /*
     * Binds a sort item to its row and highlights the selected one.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView;
        SortViewHolder holder = (SortViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        SortingContentModel sortingContentModel = (SortingContentModel) this.sortData.get(position);
        Intrinsics.checkExpressionValueIsNotNull(sortingContentModel, "sortData[position]");
        SortingContentModel item = sortingContentModel;
        // A row counts as selected only when selected is non-empty and equals "true" ignoring
        // case, so "TRUE" matches while null, "" or "yes" do not.
        if (!PrimitiveExtensions.isNotNullOrEmpty(item.selected) ? false : StringsKt.equals(item.selected, "true", true)) {
            this.selectedPosition = position;
            textView = holder.tvCategoryName;
            if (textView == null) {
                Intrinsics.throwNpe();
            }
            TextView textView2 = holder.tvCategoryName;
            if (textView2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(textView2.getContext(), "holder.tvCategoryName!!.context");
            textView.setTextColor(textView2.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            textView = holder.tvCategoryName;
            if (textView == null) {
                Intrinsics.throwNpe();
            }
            TextView textView3 = holder.tvCategoryName;
            if (textView3 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(textView3.getContext(), "holder.tvCategoryName!!.context");
            textView.setTextColor(textView3.getContext().getResources().getColor(R.color.text_color_secondary));
        }
        textView = holder.tvCategoryName;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        textView.setText((CharSequence) ((SortingContentModel) this.sortData.get(position)).label);
        textView = holder.tvCategoryName;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        // The listener keeps the position from this bind and uses it as an index into sortData.
        textView.setOnClickListener(new SortItemClickListener(this, position));
    }

    /*
     * Inflates a sort row and wraps it in a view holder.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "v");
        return new SortViewHolder(inflate);
    }

    public SortCategoryAdapter(ArrayList<SortingContentModel> arrayList, OnSortFilterListener onSortFilterListener, SortBottomSheetFragment sortBottomSheetFragment, String sortType) {
        super();
        // Only the sheet is required; the list, listener and sortType may be null.
        Intrinsics.checkParameterIsNotNull(sortBottomSheetFragment, "sortBotomSheetFragment");
        this.sortData = arrayList == null ? new ArrayList() : arrayList;
        this.listener = onSortFilterListener;
        this.bottomSheet = sortBottomSheetFragment;
        this.sortType = sortType;
    }

    public final int getItemCount() {
        return this.sortData.size();
    }
}
