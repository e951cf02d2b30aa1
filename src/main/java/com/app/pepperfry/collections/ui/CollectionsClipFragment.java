/*
 * Shows one collection page. onViewCreated wires a product list and an other-collections list,
 * then load fetches the URL from the arguments through a Retrofit interface built on
 * NetworkManager's Retrofit. Each response's header sets the toolbar and description, its products
 * are appended to a shared list handed to ClipListAdapter, and its page links are kept for
 * onLoadMore. onLoadMore fetches the link numbered one past the current page while no load is
 * running. Product, colour, tag and AR taps all open a URL through Navigator instead of acting in
 * place.
 */
package com.app.pepperfry.collections.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.adapter.TagsAdapter;
import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.FeaturedProduct;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.collections.adapter.ClipListAdapter;
import com.app.pepperfry.collections.adapter.OtherCollectionsAdapter;
import com.app.pepperfry.collections.model.CollectionModel;
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.vip.adapter3.MoreColorAdapter;
import com.app.pepperfry.vip.model2.MoreColorsItemModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * One collection: its header, its products page by page, and links to other collections. The
 * page comes from the "url" argument.
 */
public final class CollectionsClipFragment extends Fragment implements ClipListAdapter.ClipActionListener,
        MoreColorAdapter.OnColorClickListener, TagsAdapter.TagClickListener {

    interface CollectionService {
        @GET
        Observable<RemoteResponse<CollectionModel>> fetchCollection(@Url String url);
    }

    /**
     * Holds every running fetch so onDestroyView can cancel them before the views they write to
     * are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Products accumulate across pages because each load appends rather than replaces.
     */
    private final List<ClipItem> products = new ArrayList<>();
    private final OtherCollectionsAdapter otherCollectionsAdapter = new OtherCollectionsAdapter();
    private ClipListAdapter productAdapter;
    private List<PageLinkModel> pageLinks;
    private Toolbar toolbar;
    private TextView descriptionView;
    /**
     * Number of the last page requested, starting at 1 for the URL from the arguments.
     */
    private int page = 1;
    /**
     * True from a load's start until its success or error callback, so onLoadMore cannot start a
     * second fetch in the meantime.
     */
    private boolean loading;

    public static CollectionsClipFragment newInstance(String url) {
        CollectionsClipFragment fragment = new CollectionsClipFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collections_clip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        descriptionView = view.findViewById(R.id.tvCollectionDescription);
        productAdapter = new ClipListAdapter(this, requireContext(), this, this);
        ((RecyclerView) view.findViewById(R.id.rvCollectionProducts)).setAdapter(productAdapter);
        ((RecyclerView) view.findViewById(R.id.rvOtherCollections)).setAdapter(otherCollectionsAdapter);
        // A recreated view keeps this fragment's fields, so the list and page count are reset
        // before the first page loads again.
        products.clear();
        page = 1;
        load(getArguments() != null ? getArguments().getString("url") : null);
    }

    private void load(String url) {
        loading = true;
        SchedulerProvider scheduler = NetworkManager.getScheduler();
        // normalizeUrl applies to the first URL and to every page link. The request runs on the io
        // scheduler, and results come back on the main thread, where they touch views.
        disposables.add(NetworkManager.getRetrofit().create(CollectionService.class).fetchCollection(BaseViewModel.Companion.normalizeUrl(url))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    loading = false;
                    // A response without data counts as a failure, and its message is shown as a
                    // toast.
                    if (response.data != null) {
                        show(response.data);
                    } else {
                        showMessage(response.message);
                    }
                }, error -> {
                    loading = false;
                    // Clearing loading lets onLoadMore run again after a failure. Because
                    // onLoadMore advanced page before loading, its next call looks for the link
                    // after the failed one.
                    showMessage(error.getMessage());
                }));
    }

    private void show(CollectionModel model) {
        if (model.collectionHeader != null) {
            // navTitle is used when present; for example, navTitle "Sofas" with name "Sofa
            // Collection" titles the toolbar "Sofas".
            toolbar.setTitle(model.collectionHeader.navTitle != null ? model.collectionHeader.navTitle : model.collectionHeader.name);
            descriptionView.setText(model.collectionHeader.description);
        }
        if (model.products != null) {
            products.addAll(model.products);
        }
        // The whole accumulated list is handed over after every page, not just the new products.
        productAdapter.setItems(products);
        // Each page's links replace the previous ones, so onLoadMore searches the latest page's
        // links, and a null pageLink stops further paging.
        pageLinks = model.pageLink;
        if (model.otherCollections != null && model.otherCollections.list != null) {
            // The other-collections list changes only when a response carries one, and a page
            // without it leaves the earlier list shown.
            otherCollectionsAdapter.submitList(model.otherCollections.list);
        }
    }

    private void showMessage(String message) {
        if (getContext() != null) {
            // getContext is null once the fragment is detached, so a late result shows nothing
            // instead of failing. A null message falls back to the generic string.
            Toast.makeText(getContext(), message != null ? message : getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void open(String url, String title) {
        // A tap whose URL is null is ignored.
        if (url == null) return;
        Bundle bundle = new Bundle();
        // The caller tag and title travel in the bundle to whichever screen Navigator resolves the
        // URL to.
        bundle.putString("caller_screen_tag", "collections_clip");
        bundle.putString("toolbar_title", title);
        Navigator.getInstance().navigate(url, bundle);
    }

    @Override
    public void onLoadMore() {
        // For example, with page 1 and links numbered 1, 2 and 3, only link 2 is loaded and page
        // becomes 2. With no such link, or while a load runs, nothing happens.
        if (loading || pageLinks == null) return;
        for (PageLinkModel link : pageLinks) {
            if (link.pageNumber == page + 1 && link.link != null) {
                page++;
                load(link.link);
                return;
            }
        }
    }

    @Override
    public void onClipClick(int position, ClipItem item) {
        open(item.url, item.name);
    }

    /**
     * Wishlist, cart and brand actions are taken on the product's own page.
     */
    @Override
    public void onWishlistClick(int position, ClipItem item, LikeButton likeButton) {
        open(item.url, item.name);
    }

    @Override
    public void onBrandClick(ClipItem item) {
        open(item.url, item.name);
    }

    @Override
    public void onArIconClick(String arUrl, ImageView imageView) {
        // The AR URL opens with no toolbar title.
        open(arUrl, null);
    }

    @Override
    public void onAddToCartClick(int position, ClipItem item) {
        open(item.url, item.name);
    }

    @Override
    public void onColorClick(MoreColorsItemModel item, int position, int itemCount) {
        open(item.url, null);
    }

    @Override
    public void onTagClick(FeaturedProduct featuredProduct) {
        open(featuredProduct.url, featuredProduct.label);
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending fetches but leaves the container usable, so a recreated view can
        // load again.
        disposables.clear();
        super.onDestroyView();
    }
}
