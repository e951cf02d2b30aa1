/*
 * Shows a bottom sheet that lists brand categories passed in the fragment arguments. When one is
 * tapped, the sheet closes and opens that category's page. The companion newInstance attaches the
 * caller's Bundle as arguments. onViewCreated reads the "categoryData" list from it and submits
 * the list to a lazily built CategoryAdapter, which calls back into onCategoryClick. Views are
 * looked up through a per-fragment map from id to view that onDestroyView empties, so a recreated
 * view hierarchy never reuses views from a destroyed one.
 */
package com.app.pepperfry.brand.clip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.app.pepperfry.R;
import com.app.pepperfry.collection.adapter.CategoryAdapter;
import com.app.pepperfry.brandclip.BrandClipMetaListModel;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class BrandCategoryBottomSheet extends BottomSheetDialogFragment implements CategoryAdapter.OnCategoryClickListener {
    static final KProperty[] $$propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrandCategoryBottomSheet.class), "rvAdapter", "getRvAdapter()Lcom/app/pepperfry/brands/adapter/BrandClipCategoryAdapter;"))};
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Built on the first getRvAdapter call, with this sheet as the adapter's click listener, and
     * then reused for the sheet's lifetime.
     */
    private final Lazy rvAdapter;
    /**
     * Stays null when no arguments were set; onViewCreated then sets only the header and leaves
     * the list without an adapter.
     */
    private List<BrandClipMetaListModel> categories;
    /**
     * Maps a view id to the View found for it; findCachedView creates it on demand.
     */
    private HashMap viewCache;

    public BrandCategoryBottomSheet() {
        this.rvAdapter = LazyKt.lazy(() -> new CategoryAdapter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.categories = arguments.getParcelableArrayList("categoryData");
        }

        PfTextView category_text = (PfTextView) findCachedView(R.id.tvBsHeader);
        category_text.setText((CharSequence) this.getString(R.string.category_text));
        List<BrandClipMetaListModel> categoryList = this.categories;
        if (categoryList != null) {
            RecyclerView rvCategory = (RecyclerView) findCachedView(R.id.rvCategory);
            rvCategory.setHasFixedSize(true);
            rvCategory = (RecyclerView) findCachedView(R.id.rvCategory);
            // The first access here builds the adapter through the lazy delegate.
            rvCategory.setAdapter(getRvAdapter());
            // The list is passed through CollectionsKt.toMutableList before being handed to the adapter.
            this.getRvAdapter().submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) categoryList));

        }
    }

    @Override
    public void onCategoryClick(BrandClipMetaListModel item) {
        // Dismisses first, then stores the chosen name under the "category" preference key and
        // clears the navigation stack back to root. If the item has no url, the user is left on
        // the root screen with nothing opened on top.
        dismiss();
        PrefUtils.putString("category", item.name);
        Navigator.getInstance().popToRoot();
        Bundle bundle = new Bundle();
        bundle.putString("caller_screen_tag", "brand");
        if (item.url != null) {
            Navigator.getInstance().navigate(item.url, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for id, or searches the current root view and caches the result, and
     * returns null when the fragment has no view. A lookup that found nothing stores null, which
     * the next call treats as a miss and searches again.
     */
    private View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((View) this.viewCache.get(id) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        } else {
            view = (View) this.viewCache.get(id);
        }

        return view;
    }


    private final CategoryAdapter getRvAdapter() {
        return (CategoryAdapter) this.rvAdapter.getValue();
    }

    /**
     * Expects arg to hold a parcelable list under "categoryData"; a null Bundle leaves the sheet
     * with only its header.
     */
    public static final BrandCategoryBottomSheet newInstance(Bundle arg) {
        return Companion.newInstance(arg);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static BrandCategoryBottomSheet newInstance(Bundle arg) {
            BrandCategoryBottomSheet sheet = new BrandCategoryBottomSheet();
            sheet.setArguments(arg);
            return sheet;
        }
    }
}
