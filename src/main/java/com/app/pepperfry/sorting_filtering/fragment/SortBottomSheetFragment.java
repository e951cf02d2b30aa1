/*
 * Shows a bottom-sheet dialog that lists sort options in a RecyclerView. A caller puts the sort
 * list and the category name into the fragment's arguments, under the keys from getSortDataKey and
 * getCategoryNameKey, and sets listener before the dialog is set up. setupDialog then reads both
 * values and hands them, with the listener and the fragment itself, to a SortCategoryAdapter. The
 * keys and the tag are set in the static initializer and read through the static getters.
 */
package com.app.pepperfry.sorting_filtering.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.model.SortingContentModel;
import com.app.pepperfry.sorting_filtering.SortingAndFilterView;
import com.app.pepperfry.sorting_filtering.adapter.SortCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class SortBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private HashMap viewCache;

    public static final Companion Companion;

    private static String SORT_DATA_KEY;
    private static String CATEGORY_NAME_KEY;
    private static String TAG;

    /**
     * Read only once, when setupDialog builds the adapter, so it must be assigned before then;
     * assigning it later leaves the adapter holding the old value.
     */
    public SortingAndFilterView.OnSortFilterListener listener;

    private ArrayList<SortingContentModel> sortList;
    private String categoryName;
    private SortCategoryAdapter adapter;
    private RecyclerView recyclerView;

    public static final String getSortDataKey()
    {
        return SORT_DATA_KEY;
    }

    public static final String getCategoryNameKey()
    {
        return CATEGORY_NAME_KEY;
    }

    public static final String getFragmentTag()
    {
        return TAG;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.setupDialog(dialog, style);
        View contentView = View.inflate(this.getContext(), R.layout.category_bottom_sheet, null);
        dialog.setContentView(contentView);
        Bundle arguments = this.getArguments();
        Bundle bundle = arguments;
        // A fragment created without an arguments bundle fails here with a null-pointer exception,
        // so callers must always set arguments.
        if(arguments==null) {
            Intrinsics.throwNpe();
        }

        // If the key is absent, getParcelableArrayList returns null, and that null is passed on to
        // the adapter unchanged.
        this.sortList = bundle.getParcelableArrayList(SORT_DATA_KEY);
        this.categoryName = bundle.getString(CATEGORY_NAME_KEY);
        View foundView = contentView.findViewById(R.id.rvCategory);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "contentView.findViewById(R.id.rvCategory)");
        this.recyclerView = (RecyclerView)foundView;
        RecyclerView rvCategories = this.recyclerView;
        if(rvCategories==null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvCategories");
        }

        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // full relayout when items change.
        rvCategories.setHasFixedSize(true);
        // The adapter receives this fragment along with the list, listener and category name.
        this.adapter = new SortCategoryAdapter (this.sortList, this.listener, this, this.categoryName);
        rvCategories = this.recyclerView;
        if(rvCategories==null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvCategories");
        }
        SortCategoryAdapter rvAdapter = this.adapter;
        if(rvAdapter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
        }
        rvCategories.setAdapter((RecyclerView.Adapter)rvAdapter);

    }

    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        // The field starts out null, so it is cleared only if a map has been assigned.
        if(cache!=null) {
            cache.clear();
        }
    }

    static
    {
        SORT_DATA_KEY = "SortData";
        CATEGORY_NAME_KEY = "categoryName";
        TAG = "SortBotomSheetFragment";
        // The single Companion instance, created once when the class loads.
        Companion = new SortBottomSheetFragment.Companion((byte)0);
        SORT_DATA_KEY = "SortData";
        CATEGORY_NAME_KEY = "categoryName";
        TAG = "SortBotomSheetFragment";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte constructorMarker) {
            this();
        }
    }
}
