/*
 * Shows one product image, chosen by position from a URL list passed in the arguments, and opens
 * the full gallery when the image is tapped. onCreate reads the list, position, item id and
 * category from keys "mImages", "mPosition", "mItemId" and "category", and onViewCreated loads the
 * chosen URL. A tap adds an ImageGalleryDialogFragment starting at the same position through
 * Navigator, then sends a "View Image" tracking event tagged with the category and item id.
 * KBaseFragment gets its ComboViewModel class and factory from here.
 */
package com.app.pepperfry.vip.boughttogether;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.R;
import com.app.pepperfry.base.KBaseFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.vip.ViewItemModule;
import com.app.pepperfry.vip.viewmodel.ComboViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImagePageFragment extends KBaseFragment<ComboViewModel> implements View.OnClickListener {
    private static final int layoutId = R.layout.fragment_vip_image;
    @NonNull
    private final Class<ComboViewModel> vmClass = ComboViewModel.class;
    private int position;
    private ArrayList<String> imageUrls;
    private String itemId;
    private String category;
    private HashMap<Integer, View> viewCache;


    @NonNull
    @Override
    public Class<ComboViewModel> getViewModelClass() {
        return vmClass;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return (ViewModelProvider.Factory) ViewItemModule.ViewModelHolder.INSTANCE.getViewModel();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this page out of the options menu.
        setHasOptionsMenu(false);
        if (getArguments() != null) {
            imageUrls = getArguments().getStringArrayList("mImages");
            // getInt returns 0 when the key is missing, so the first image is shown.
            position = getArguments().getInt("mPosition");
            itemId = getArguments().getString("mItemId");
            category = getArguments().getString("category");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView vipImage = (SimpleDraweeView) findCachedViewById(R.id.vipImage);
        // Without a list nothing is loaded, but the click listener is still attached; position
        // must be within the list.
        if (imageUrls != null)
            ImageLoader.loadImage(imageUrls.get(position), vipImage);
        vipImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (imageUrls != null) {
            // The gallery receives the full list and opens on this page's image.
            Navigator.getInstance().addFragment(ImageGalleryDialogFragment.Companion.newInstance(position, imageUrls), true);
        }
        // The label joins category and item id, for example "Sofas || 123"; a missing value
        // appears as "null" through string concatenation.
        AnalyticsTracker.sendTrackingEvent("View Image", "VIP", category + " || " + itemId, "VIP");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ImageLoader cache each time this page is destroyed.
        ImageLoader.clearCache();
    }

    // Looks views up once and caches them; null when the fragment has no view
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views from the destroyed layout are dropped so later lookups search the new view.
        clearFindViewByIdCache();
    }
}
