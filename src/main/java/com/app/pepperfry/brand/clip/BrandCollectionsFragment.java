/*
 * Shows a full screen of a brand's collections with a toolbar title and a back button. getInstance
 * packs header, layout and collections into the arguments, and onCreate reads them back into
 * fields. onViewCreated wraps them in a BrandCollectionDataModel for a CollectionAdapter and picks
 * the RecyclerView layout manager from the layout string. The view model class and factory come
 * from BrandsViewModel and BrandsComponents. Views are fetched through a map from id to view that
 * onDestroyView empties.
 */
package com.app.pepperfry.brand.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.KBaseFragment;
import com.app.pepperfry.brands.BrandsComponents;
import com.app.pepperfry.brands.BrandsViewModel;
import com.app.pepperfry.collection.adapter.CollectionAdapter;
import com.app.pepperfry.brandclip.BrandCollectionDataModel;
import com.app.pepperfry.brandclip.CollectionDataItemModel;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

public final class BrandCollectionsFragment extends KBaseFragment {
    public static final Companion Companion = new Companion((byte) 0);

    private String headerTitle;
    private String layoutType;
    private List<CollectionDataItemModel> collections;
    private HashMap viewCache3;

    /**
     * Fixes the layout id that getLayoutId serves.
     */
    public BrandCollectionsFragment() {
        layoutResId = R.layout.fragment_brand_collections;
    }

    @Override
    public Class<? extends BaseViewModel> getViewModelClass() {
        return fragmentClass;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    private final Class<? extends BaseViewModel> fragmentClass = BrandsViewModel.class;
    private final int layoutResId;


    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return (ViewModelProvider.Factory) BrandsComponents.getViewModelFactory();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, so the toolbar gets a null title and the
        // adapter model gets a null header, layout and item list.
        Bundle args = getArguments();
        if (args != null) {
            headerTitle = args.getString("header");
            layoutType = args.getString("layout");
            collections = args.getParcelableArrayList("collections");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar);
        setupToolbarWithTitle(toolbar, headerTitle, null);
        showBackButton();

        // Built fresh from the argument-backed fields on each view creation, so a recreated view
        // shows the same content.
        BrandCollectionDataModel model = new BrandCollectionDataModel((byte) 0);
        model.collectionDataItems = collections;
        model.header = headerTitle;
        model.layout = layoutType;
        CollectionAdapter adapter = new CollectionAdapter(model);

        RecyclerView rvCollections = (RecyclerView) getCachedView(R.id.rvCollections);
        rvCollections.setHasFixedSize(true);

        // The match ignores case, so "2x1" or "2X1" gives a vertical linear list. Any other value,
        // including null, gives a grid with one span, which also stacks the items in a single
        // column.
        if (StringsKt.equals("2x1", layoutType, true))
            rvCollections.setLayoutManager(new LinearLayoutManager(rvCollections.getContext()));
        else
            rvCollections.setLayoutManager(new GridLayoutManager(rvCollections.getContext(), 1));

        rvCollections.setAdapter(adapter);
    }

    /**
     * Returns the cached view for id, or finds it under the current root and caches it. Returns
     * null when there is no view, and a lookup that found nothing is searched again on the next
     * call.
     */
    public View getCachedView(int id) {
        if (viewCache3 == null)
            viewCache3 = new HashMap();

        View view;
        if ((View) viewCache3.get(id) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            viewCache3.put(id, found);
            view = found;
        } else {
            view = (View) viewCache3.get(id);
        }

        return view;
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not returned after
     * the view is recreated.
     */
    public void clearViewCache() {
        HashMap cache = viewCache3;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();

    }

    /**
     * The screen of all of a brand's collections, under header, laid out as layout says.
     */
    public static BrandCollectionsFragment getInstance(String header, String layout, List<CollectionDataItemModel> collections) {
        Bundle args = new Bundle();
        args.putString("header", header);
        args.putString("layout", layout);
        // putParcelableArrayList takes an ArrayList, so any List is copied into one; a null list
        // is stored as null.
        args.putParcelableArrayList("collections", collections == null ? null : new ArrayList<>(collections));
        BrandCollectionsFragment fragment = new BrandCollectionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
