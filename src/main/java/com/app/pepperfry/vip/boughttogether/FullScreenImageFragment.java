/*
 * Displays one image, whose URL comes from the fragment arguments, in a zoomable Fresco drawee
 * view. Companion.newInstance stores the URL under "url", onCreate reads it back, and
 * onViewCreated hands it to ImageLoader. KBaseFragment gets its ComboViewModel class and factory
 * from this class, with the factory taken from ViewItemModule's holder. ImageGalleryDialogFragment
 * creates one of these for each pager page.
 */
package com.app.pepperfry.vip.boughttogether;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.R;
import com.app.pepperfry.base.KBaseFragment;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.util.fresco_zoom.ZoomableDraweeView;
import com.app.pepperfry.vip.ViewItemModule;
import com.app.pepperfry.vip.viewmodel.ComboViewModel;

import java.util.HashMap;

public final class FullScreenImageFragment extends KBaseFragment<ComboViewModel> {
    @NonNull
    private final Class<ComboViewModel> vmClass = ComboViewModel.class;
    /**
     * The layout KBaseFragment inflates, returned through getLayoutId.
     */
    private final static int layoutId = R.layout.fragment_vipimage_full_screen;
    private String url;
    private HashMap<Integer, View> viewCache;

    public static final Companion Companion = new Companion();

    @NonNull
    @Override
    public Class<ComboViewModel> getViewModelClass() {
        return vmClass;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // The holder's value is cast to a factory, so it must implement ViewModelProvider.Factory
        // or this throws ClassCastException.
        return (ViewModelProvider.Factory) ViewItemModule.ViewModelHolder.INSTANCE.getViewModel();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public FullScreenImageFragment() {
    }

    public static final class Companion {
        @NonNull
        public final FullScreenImageFragment newInstance(@NonNull String url) {
            FullScreenImageFragment fragment = new FullScreenImageFragment();
            Bundle args = new Bundle();
            // This key must match the one read in onCreate.
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, url stays null and the null is passed on to ImageLoader.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadImage(url, (ZoomableDraweeView) findCachedViewById(R.id.vipVerticalImage));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ImageLoader cache is cleared every time one of these pages is destroyed.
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
        // The cached views belong to the destroyed hierarchy, so they are dropped here.
        clearFindViewByIdCache();
    }

}
