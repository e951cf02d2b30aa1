/*
 * Handles a tap on one sort row. It dismisses the adapter's bottom sheet, sets the tapped item's
 * selected flag to "true" and the flag of the item at the adapter's selectedPosition to "false",
 * then passes the tapped item's URL and label to the adapter's listener.
 */
package com.app.pepperfry.sorting_filtering.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.clip.model.SortingContentModel;
import com.app.pepperfry.sorting_filtering.SortingAndFilterView.OnSortFilterListener;
import com.app.pepperfry.sorting_filtering.fragment.SortBottomSheetFragment;

final class SortItemClickListener implements View.OnClickListener {
    final SortCategoryAdapter adapter;
    /**
     * Row index fixed when onBindViewHolder created this listener; it indexes the adapter's
     * sortData directly.
     */
    final int position;

    SortItemClickListener(SortCategoryAdapter sortCategoryAdapter, int position) {
        this.adapter = sortCategoryAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        SortBottomSheetFragment sortBottomSheetFragment = this.adapter.bottomSheet;
        if (sortBottomSheetFragment != null) {
            sortBottomSheetFragment.dismiss();
        }
        ((SortingContentModel) this.adapter.sortData.get(this.position)).selected = "true";
        ((SortingContentModel) this.adapter.sortData.get(this.adapter.selectedPosition)).selected = "false";
        // The flags change even when no listener is set; only the callback is skipped.
        OnSortFilterListener onSortFilterListener = this.adapter.listener;
        if (onSortFilterListener != null) {
            String url = ((SortingContentModel) this.adapter.sortData.get(this.position)).url;
            // A null URL or label throws a NullPointerException before the listener is called.
            if (url == null) {
                Intrinsics.throwNpe();
            }

            SortingContentModel sortingContentModel = (SortingContentModel) this.adapter.sortData.get(this.position);
            Intrinsics.checkExpressionValueIsNotNull(sortingContentModel, "sortData[position]");
            String label = sortingContentModel.label;
            if (label == null) {
                Intrinsics.throwNpe();
            }
            onSortFilterListener.onSortSelected(url, label);
        }
    }
}
