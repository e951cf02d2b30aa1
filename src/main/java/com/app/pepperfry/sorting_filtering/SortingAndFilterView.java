/*
 * Inflates a bar with a filter action and a sort action and routes their taps to a host-supplied
 * OnSortFilterListener. The host must call setActivity and bindData before either action is
 * tapped. bindData stores the SortFilterDataModel that both actions read, greys out the filter
 * action when the model has no filters, and shows the filter hover marker when the current URL
 * contains "forder". A filter tap packs the model into an intent for FilterActivity and hands it
 * to the listener rather than starting it. A sort tap turns the model's options into
 * SortingContentModel items and shows them in a SortBottomSheetFragment that reports the choice to
 * the same listener.
 */
package com.app.pepperfry.sorting_filtering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.model.ClipFilterContentModel;
import com.app.pepperfry.clip.model.SortingContentModel;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.filter.FilterActivity;
import com.app.pepperfry.sorting_filtering.model.SortFilterDataModel;
import com.app.pepperfry.sorting_filtering.model.SortFilterOption;
import com.app.pepperfry.sorting_filtering.fragment.SortBottomSheetFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/*
    SortingAndFilterView shows the sort and filter actions for a list.
*/


public final class SortingAndFilterView extends LinearLayout {

    /**
     * Lazy map from view id to the view found for it, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Host activity: it is the context of the filter intent and supplies the fragment manager for
     * the sort sheet, so openSort throws while it is null.
     */
    private AppCompatActivity activity;
    /**
     * Set only by bindData; openFilter and openSort throw an uninitialized-property exception
     * while it is null.
     */
    private SortFilterDataModel sortFilterData;
    /**
     * Rebuilt from the model's options on every openSort, so it never carries items from an
     * earlier tap.
     */
    private List<SortingContentModel> sortItems = new ArrayList();

    /**
     * May stay null: a filter tap then builds the intent and drops it, and the sort sheet is shown
     * with a null listener.
     */
    private OnSortFilterListener listener;

    /*
    OnSortFilterListener receives the filter screen intent and the chosen sort option.
    */
    public interface OnSortFilterListener {
        /**
         * Receives an intent for FilterActivity whose "sortFilterData" extra holds the bound
         * model; starting it is left to the implementer.
         */
        void onFilterIntent(Intent intent);

        /**
         * Called from a sort row tap with that option's URL, which openSort has already passed
         * through UrlBuilder.buildUrl, and with its label.
         */
        void onSortSelected(String sortedUrl, String label);
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final OnSortFilterListener getListener() {
        return this.listener;
    }

    public final void setListener(OnSortFilterListener onSortFilterListener) {
        this.listener = onSortFilterListener;
    }

    /*
    Binds the sort and filter data to this view.
     */
    public final void bindData(SortFilterDataModel sortFilterData) {
        // filterContent must also be non-null, since its filters list is read below without a
        // check.
        Intrinsics.checkParameterIsNotNull(sortFilterData, "sortFilterData");
        this.sortFilterData = sortFilterData;

        ClipFilterContentModel clipFilterContentModel = sortFilterData.filterContent;
        Collection collection = clipFilterContentModel.filters;
        boolean noFilters = false;
        // A null list and an empty list both count as having no filters.
        if (collection == null || collection.isEmpty()) {
            noFilters = true;
        }

        // Runs before the hover update because disabling the filter hides the hover; the URL check
        // below then decides last, so a URL containing "forder" shows the hover even when there
        // are no filters.
        updateFilterState(noFilters);
        // Case-sensitive substring test (ignoreCase is false), so a URL containing only "FORDER"
        // leaves the hover invisible.
        setFilterHoverVisible(StringsKt.contains((CharSequence) sortFilterData.currentUrl, (CharSequence) "forder", false));
    }

    /*
   setFilterHoverVisible: shows or hides the filter hover
   */

    private void setFilterHoverVisible(boolean visible) {
        View viewFilterHover = findCachedView(R.id.viewFilterHover);
        if (visible) {
            ViewExtensionsKt.show(viewFilterHover);
        } else {
            ViewExtensionsKt.makeInvisible(viewFilterHover);
        }
    }


    /*
   updateFilterState: greys out and disables the filter option when there are no filters
   */

    private void updateFilterState(boolean noFilters) {
        // Only the no-filter case changes anything; when filters are present the method returns at
        // once and the views keep whatever state they already had.
        if (noFilters) {

            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.viewFilter);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "viewFilter");
            // noFilters is true inside this branch, so this makes the filter row not clickable.
            linearLayout.setClickable(!noFilters);

            // Inside this branch noFilters is true, so color stays color_grey for the icon and
            // otherColor is replaced by it before the label is colored; icon and label both end up
            // color_grey and material_grey is never applied.
            int color = getColor(R.color.color_grey);
            int otherColor = getColor(R.color.material_grey);

            ImageView imageView = (ImageView) findCachedView(R.id.ivFilter);
            if (!noFilters) {
                color = otherColor;
            }
            imageView.setColorFilter(color);

            PfTextView pfTextView = (PfTextView) findCachedView(R.id.filterLabel);
            if (noFilters) {
                otherColor = color;
            }
            pfTextView.setTextColor(otherColor);

            View viewFilterHover = findCachedView(R.id.viewFilterHover);
            // The hover marker is hidden as part of disabling; bindData may show it again right
            // after this returns.
            ViewExtensionsKt.hide(viewFilterHover);

        }
    }

    /*
   getColor: returns the color for the given color resource id
   */

    private int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /*
   openFilter: builds the filter screen intent and hands it to the listener
   */

    public static final void openFilter(SortingAndFilterView sortingAndFilterView) {
        // Uses the stored activity as the intent's context, so setActivity must come first.
        Intent intent = new Intent((Context) sortingAndFilterView.activity, FilterActivity.class);
        SortFilterDataModel sortFilterDataModel = sortingAndFilterView.sortFilterData;
        // Stops with an uninitialized-property exception when bindData has not run yet.
        if (sortFilterDataModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortFilterDataModel");
        }
        intent.putExtra("sortFilterData", (Parcelable) sortFilterDataModel);
        OnSortFilterListener onSortFilterListener = sortingAndFilterView.listener;
        if (onSortFilterListener != null) {
            onSortFilterListener.onFilterIntent(intent);
        }
    }

    /*
   openSort: shows the sort options in a bottom sheet; the listener handles the chosen option
   */

    public static final void openSort(SortingAndFilterView sortingAndFilterView) {
        SortFilterDataModel sortFilterDataModel = sortingAndFilterView.sortFilterData;
        if (sortFilterDataModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortFilterDataModel");
        }
        // Sorting needs both the options list and filterContent; if either is null the tap does
        // nothing and no sheet appears.
        boolean canSort = false;
        if (sortFilterDataModel.options != null) {
            SortFilterDataModel sortFilterDataModel2 = sortingAndFilterView.sortFilterData;
            if (sortFilterDataModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sortFilterDataModel");
            }
            if (sortFilterDataModel2.filterContent != null) {
                canSort = true;
            }
        }
        if (canSort) {
            sortingAndFilterView.sortItems = new ArrayList();
            SortFilterDataModel sortFilterDataModel3 = sortingAndFilterView.sortFilterData;
            if (sortFilterDataModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sortFilterDataModel");
            }
            List<? extends SortFilterOption> list = sortFilterDataModel3.options;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each option becomes one item in list order: its URL goes through
                    // UrlBuilder.buildUrl with a null second argument, and label, selected flag
                    // and value follow; three options give three rows, first option first.
                    sortingAndFilterView.sortItems.add(new SortingContentModel(UrlBuilder.buildUrl(list.get(i).getUrl(), null), list.get(i).getLabel(), list.get(i).getSelected(), list.get(i).getValue()));
                }
            }

            Bundle bundle = new Bundle();
            SortBottomSheetFragment.Companion companion = SortBottomSheetFragment.Companion;
            String categoryNameKey = SortBottomSheetFragment.getCategoryNameKey();
            SortFilterDataModel sortFilterDataModel4 = sortingAndFilterView.sortFilterData;
            if (sortFilterDataModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sortFilterDataModel");
            }
            // The category name goes into the sheet's arguments under the fragment's own key.
            bundle.putString(categoryNameKey, sortFilterDataModel4.categoryName);

            SortBottomSheetFragment.Companion companion2 = SortBottomSheetFragment.Companion;
            // The bundle gets its own ArrayList holding the same item objects as sortItems.
            bundle.putParcelableArrayList(SortBottomSheetFragment.getSortDataKey(), new ArrayList(sortingAndFilterView.sortItems));

            SortBottomSheetFragment.Companion companion3 = SortBottomSheetFragment.Companion;
            OnSortFilterListener onSortFilterListener = sortingAndFilterView.listener;
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            SortBottomSheetFragment sortBottomSheetFragment = new SortBottomSheetFragment();
            // The sheet gets the view's listener directly, so a sort choice reaches the same
            // OnSortFilterListener as a filter tap.
            sortBottomSheetFragment.listener = onSortFilterListener;
            sortBottomSheetFragment.setArguments(bundle);
            AppCompatActivity activity = sortingAndFilterView.activity;
            // Showing the sheet needs a fragment manager, so a missing activity throws a
            // NullPointerException here.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            SortBottomSheetFragment.Companion companion4 = SortBottomSheetFragment.Companion;
            sortBottomSheetFragment.show(supportFragmentManager, SortBottomSheetFragment.getFragmentTag());
        }
    }

    public SortingAndFilterView(Context context) {
        this(context, null, 0);
    }

    public SortingAndFilterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SortingAndFilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        ViewGroup viewGroup = null;
        // Inflated without a parent, so the XML root's layout attributes are not applied; layout
        // params are set explicitly next.
        View inflate = from.inflate(R.layout.view_sorting_filtering, viewGroup);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        addView(inflate);
        ((LinearLayout) findCachedView(R.id.viewFilter)).setOnClickListener(new FilterClickListener(this));
        ((LinearLayout) findCachedView(R.id.viewSort)).setOnClickListener(new SortClickListener(this));
    }

    /**
     * Looks a view up once and serves later calls from viewCache; a null result is stored too but
     * reads back as a miss, so a missing id is searched again on each call.
     */
    private View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /*
     * Opens the filter screen when the filter option is clicked.
     */
    static final class FilterClickListener implements View.OnClickListener {
        final SortingAndFilterView sortingAndFilterView;

        FilterClickListener(SortingAndFilterView sortingAndFilterView) {
            this.sortingAndFilterView = sortingAndFilterView;
        }

        public final void onClick(View view) {
            openFilter(this.sortingAndFilterView);
        }
    }

    /*
     * Opens the sort options when the sort option is clicked.
     */
    static final class SortClickListener implements View.OnClickListener {
        final SortingAndFilterView sortingAndFilterView;

        SortClickListener(SortingAndFilterView sortingAndFilterView) {
            this.sortingAndFilterView = sortingAndFilterView;
        }

        public final void onClick(View view) {
            openSort(this.sortingAndFilterView);
        }
    }
}
