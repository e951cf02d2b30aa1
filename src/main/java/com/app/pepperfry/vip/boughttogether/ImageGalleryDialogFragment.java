/*
 * Shows a full-screen image gallery: a ViewPager with one FullScreenImageFragment per URL, above a
 * RecyclerView strip of thumbnails. newInstance stores the start position and URL list in
 * arguments, and onCreate reads them back. onViewCreated wires the pager and close button, then
 * builds pageItems from the URLs. currentPosition is shared state: pageChangeListener moves the
 * "selected" flag to the new page and scrolls the strip, while onItemBound moves the pager to a
 * given position. The close button triggers the activity's back press.
 */
package com.app.pepperfry.vip.boughttogether;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pepperfry.R;
import com.app.pepperfry.base.KBaseFragment;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.vip.ViewItemModule;
import com.app.pepperfry.vip.adapter3.VipImageAdapter;
import com.app.pepperfry.vip.model2.VipImage;
import com.app.pepperfry.vip.viewmodel.ComboViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ImageGalleryDialogFragment extends KBaseFragment<ComboViewModel>
        implements View.OnClickListener, VipImageAdapter.OnImageClickListener {

    private static final int layoutId = R.layout.fragment_vipvertical_gallery_dialog;
    @NonNull
    private final Class<ComboViewModel> vmClass = ComboViewModel.class;
    private int currentPosition;
    private ArrayList<String> imageUrls;
    private HashMap<Integer, View> viewCache;
    /**
     * One entry per URL, in the same order. Exactly one entry, the one at currentPosition, has
     * selected set.
     */
    private final List<VipImage> pageItems = new ArrayList<>();
    /**
     * Built on first use of getImageAdapter, with this fragment registered for image callbacks.
     */
    private final Lazy<VipImageAdapter> imageAdapterLazy = LazyKt.lazy(new Function0<VipImageAdapter>() {
        @NotNull
        @Override
        public final VipImageAdapter invoke() {
            return new VipImageAdapter(ImageGalleryDialogFragment.this);
        }
    });

    public static final Companion Companion = new Companion();

    final class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        @Override
        public final Fragment getItem(int position) {
            // Only called for positions below getCount, which is 0 when imageUrls is null, so the
            // list is present here.
            ArrayList urls = ImageGalleryDialogFragment.this.imageUrls;
            Object url = urls.get(position);
            return FullScreenImageFragment.Companion.newInstance((String) url);
        }

        @Override
        public final int getCount() {
            ArrayList urls = ImageGalleryDialogFragment.this.imageUrls;
            int count;
            if (urls != null) {
                count = urls.size();
            } else {
                count = 0;
            }

            return count;
        }

        public ImagePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
    }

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

    public static final class Companion {
        @NotNull
        public final ImageGalleryDialogFragment newInstance(int position, @NotNull final ArrayList<String> urls) {
            ImageGalleryDialogFragment fragment = new ImageGalleryDialogFragment();
            Bundle args = new Bundle();
            args.putInt("itemPosition", position);
            args.putStringArrayList("itemUrl", urls);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is missing, so the gallery then opens at the
            // first image.
            currentPosition = args.getInt("itemPosition");
            imageUrls = args.getStringArrayList("itemUrl");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager vpItem = (ViewPager) findCachedViewById(R.id.vpItem);
        vpItem.setAdapter(new ImageGalleryDialogFragment.ImagePagerAdapter(this.getChildFragmentManager()));
        // The start page is set before the listener is attached, so this jump does not reach
        // pageChangeListener. The initial highlight is set further down instead.
        vpItem.setCurrentItem(currentPosition);
        vpItem.addOnPageChangeListener(pageChangeListener);
        ImageView closeBtn = (ImageView) findCachedViewById(R.id.closeBtn);
        ViewExtensionsKt.show(closeBtn);
        closeBtn.setOnClickListener(this);
        // With no URLs the thumbnail strip is never filled, and the pager has zero pages.
        Collection<?> col = this.imageUrls;
        if (col == null || col.isEmpty())
            return;

        Iterator<?> urlIterator = this.imageUrls.iterator();

        while (urlIterator.hasNext()) {
            String url = (String) urlIterator.next();
            VipImage pageItem = new VipImage((byte) 0);
            pageItem.imageUrl = url;
            pageItems.add(pageItem);
        }
        // currentPosition must be a valid index into the URL list, or this throws.
        this.pageItems.get(this.currentPosition).selected = true;
        ((RecyclerView) findCachedViewById(R.id.rvImages)).setAdapter(this.getImageAdapter());
        this.getImageAdapter().submitList(this.pageItems);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.closeBtn) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    @Override
    public void onItemBound(int position) {
        ((ViewPager) findCachedViewById(R.id.vpItem)).setCurrentItem(position);
    }

    private VipImageAdapter getImageAdapter() {
        return imageAdapterLazy.getValue();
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
        clearFindViewByIdCache();
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The old flag is cleared before the new one is set, so selecting the current page
            // again leaves it flagged. For example, going from page 2 to page 3 clears item 2,
            // sets item 3, and stores 3 as currentPosition.
            pageItems.get(currentPosition).selected = false;
            pageItems.get(position).selected = true;
            currentPosition = position;
            RecyclerView rvImages = (RecyclerView) findCachedViewById(R.id.rvImages);
            rvImages.smoothScrollToPosition(position);
            RecyclerView.Adapter adapter = rvImages.getAdapter();
            if (adapter != null) {
                // The flags were changed on the existing VipImage objects, so the whole strip is
                // redrawn to show the new highlight.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
