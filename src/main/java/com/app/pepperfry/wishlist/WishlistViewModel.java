/*
 * Holds the wishlist screen's state and loads it page by page. fetchWishlistPage fetches a page
 * off the io scheduler, sets each item's cart flag from the session store and its configurable
 * flag, then merges the items by product id into wishlistData. showLoading starts at page 1, which
 * resets the list; loadNextPage works out the next page from how many products are loaded and from
 * the page size learned from the first response. The fetching flag blocks overlapping page loads,
 * while removeItem, addToCart and addProductToGiftRegistry change the loaded model in place and
 * publish it again. Every subscription is added to the base class's disposables.
 */
package com.app.pepperfry.wishlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.wishlist.error.WishlistException;
import com.app.pepperfry.wishlist.model.WishlistItemLink;
import com.app.pepperfry.wishlist.model.WishlistItemModel;
import com.app.pepperfry.wishlist.model.WishlistModel;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistry;
import com.app.pepperfry.wishlist.model.WishlistResponseModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class WishlistViewModel extends BaseViewModel {
    /**
     * Backing LiveData for the pagination spinner, exposed read-only through getPaginationLoading.
     */
    private final MutableLiveData<Boolean> paginationLoadingData;
    /**
     * Kotlin lazy delegate whose initializer returns paginationLoadingData, so every read yields
     * that same object.
     */
    final Lazy paginationLoadingDelegate;
    private final WishlistRepository.DataSource repository;
    private final SchedulerProvider scheduler;
    public MutableLiveData<WishlistModel> wishlistData;
    /**
     * Set while a page request is in flight, and also left true once every record is loaded, so
     * later loadNextPage calls do nothing.
     */
    boolean fetching;
    /**
     * Starts at 1, meaning the size is not known yet; while it is 1, the next fetched page's item
     * count replaces it.
     */
    int pageSize;
    /**
     * Session store consulted for each fetched product's in-cart state.
     */
    final AppSession pfStore;
    /**
     * Kotlin reflection description of the delegated paginationLoading property.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WishlistViewModel.class), "paginationLoading", "getPaginationLoading()Landroidx/lifecycle/LiveData;"))};

    public final MutableLiveData<WishlistModel> getWishlistData() {
        MutableLiveData<WishlistModel> wishlistData = this.wishlistData;
        return wishlistData;
    }

    /**
     * The request runs on io, item processing on computation, and merging and publishing on the
     * main thread. Both success and failure clear fetching, so a later call can go ahead.
     */
    final void fetchWishlistPage(int page) {
        fetching = true;
        Observable<RemoteResponse<WishlistResponseModel>> stream = repository.getWishlistItems(page).subscribeOn(scheduler.io()).observeOn(scheduler.computation());
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(stream).map(new Function<WishlistResponseModel, WishlistResponseModel>() {
            @Override
            public WishlistResponseModel apply(WishlistResponseModel model) throws Exception {
                List<WishlistItemModel> items = model.remoteItems;
                // A response without an item list becomes a WishlistException, so it reaches the
                // error consumer instead of the merge.
                if (items == null) {
                    throw new WishlistException();
                }
                // The size of the first page received becomes the page size
                if (pageSize == 1) {
                    // For example, a first page of 20 items sets pageSize to 20, which
                    // computeNextPage and getWishlistPageCount then divide by.
                    pageSize = items.size();
                }
                Collection<WishlistItemModel> collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (WishlistItemModel item : items) {
                    // Only items with a product id get their cart flag from the session store; the
                    // others keep the value they arrived with.
                    if (ViewExtensionsKt.hasValue(item.productId)) {
                        item.inCart = pfStore.getStoreState(item.productId).inCart;
                    }
                    // The type id is matched case-insensitively, so "Configurable" also counts.
                    item.isConfigurable = StringsKt.equals("configurable", item.typeId, true);
                    collection.add(item);
                }
                // The items were changed in place, so the same response model is passed on.
                return model;
            }
        }).observeOn(scheduler.mainThread()).map(new Function<WishlistResponseModel, WishlistModel>() {
            @Override
            public WishlistModel apply(WishlistResponseModel model) {
                // The first page starts the list afresh; later pages add to it.
                return mergeWishlistData(page == 1 ? null : getWishlistData().getValue(), model);
            }
        }).observeOn(scheduler.mainThread()).subscribe(new Consumer<WishlistModel>() {
            @Override
            public void accept(WishlistModel merged) {
                RemoteResponseExtensions.hideLoading(paginationLoadingData);
                RemoteResponseExtensions.hideLoading(getLoadingMutable());
                // postValue hands the merged model to observers on the main thread.
                getWishlistData().postValue(merged);
                fetching = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // Only the pagination spinner is hidden directly here.
                RemoteResponseExtensions.hideLoading(paginationLoadingData);
                handleError(error);
                fetching = false;
            }
        });
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Items are keyed by productId in a LinkedHashMap, so they keep server order, and a product
     * fetched twice replaces its entry instead of adding a duplicate. With a null model, a new one
     * is built from the response's totalCount; otherwise items go into the existing map and its
     * count is left unchanged. If the response has no items, the given model is returned as is,
     * even when it is null.
     */
    public static WishlistModel mergeWishlistData(WishlistModel wishlistModel, WishlistResponseModel newData) {
        if (newData.remoteItems != null) {
            if (wishlistModel == null) {
                LinkedHashMap<String, WishlistItemModel> result = new LinkedHashMap<>();
                for (WishlistItemModel aValue : newData.remoteItems) {
                    result.put(aValue.productId, aValue);
                }
                wishlistModel = new WishlistModel(newData.totalCount, result);
            } else {
                for (WishlistItemModel aValue : newData.remoteItems) {
                    wishlistModel.items.put(aValue.productId, aValue);
                }
            }
        }
        return wishlistModel;
    }

    /**
     * Shows the loading state and requests the first page.
     */
    public final void showLoading() {
        RemoteResponseExtensions.showLoading(getLoadingMutable());
        fetchWishlistPage(1);
    }

    /**
     * True while a later page loads.
     */
    public final LiveData<Boolean> getPaginationLoading() {
        return (LiveData<Boolean>) this.paginationLoadingDelegate.getValue();
    }

    /**
     * Takes a product the server has already removed out of the loaded list and the total.
     */
    public final void removeItem(String productId) {
        WishlistModel currentData = this.wishlistData.getValue();
        // remove returns null for an unknown id, so the count drops only when an entry was really
        // present; setValue must run on the main thread.
        if (currentData != null && currentData.items.remove(productId) != null) {
            currentData.recordsCount--;
            this.wishlistData.setValue(currentData);
        }
    }

    /**
     * Marks a loaded item as in the cart once the server has added it.
     */
    public final void addToCart(WishlistItemModel item) {
        WishlistModel currentData = this.wishlistData.getValue();
        // The loaded instance is preferred so the flag shows in the published list; when there is
        // none, the passed item itself is flagged.
        WishlistItemModel loaded = currentData != null ? currentData.items.get(item.productId) : null;
        (loaded != null ? loaded : item).inCart = true;
        if (currentData != null) {
            this.wishlistData.setValue(currentData);
        }
    }

    /**
     * Does nothing while a request is running or before the first page has loaded.
     */
    public final void loadNextPage() {
        if (this.fetching) {
            return;
        }
        MutableLiveData<WishlistModel> wishlistData = this.wishlistData;
        WishlistModel currentData = wishlistData.getValue();
        if (currentData != null) {
            // Once everything is loaded, setting fetching blocks further calls until another fetch
            // clears it.
            if (currentData.items.size() >= currentData.recordsCount) {
                this.fetching = true;
                return;
            }
            RemoteResponseExtensions.showLoading(this.paginationLoadingData);
            fetchWishlistPage(computeNextPage(currentData.items.size()));
        }
    }

    // Page number to request given the number of products already loaded
    private int computeNextPage(int products) {
        // With pageSize 20, 40 products make 2 full pages, so page 3 comes next. With 45 products,
        // ceil(2.25) = 3 and page 3 is asked for again; its items replace the earlier ones by
        // product id.
        int pages = (int) (float) Math.ceil((float) products / this.pageSize);
        if (products % this.pageSize == 0) {
            return pages + 1;
        }
        return pages;
    }

    /**
     * Each call returns a new LiveData that receives the registries once; on error only
     * handleError runs and the LiveData stays empty.
     */
    public final LiveData<WishlistPageModel> getGiftRegistries() {
        final MutableLiveData<WishlistPageModel> result = new MutableLiveData<>();
        MutableLiveData<Boolean> loading = getLoadingMutable();
        RemoteResponseExtensions.showLoading(loading);
        Observable<RemoteResponse<WishlistPageModel>> stream = this.repository.getGiftRegistries().subscribeOn(this.scheduler.io()).observeOn(this.scheduler.computation());
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(stream).observeOn(this.scheduler.mainThread()).subscribe(new Consumer<WishlistPageModel>() {
            @Override
            public void accept(WishlistPageModel registries) {
                RemoteResponseExtensions.hideLoading(getLoadingMutable());
                result.postValue(registries);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                handleError(error);
            }
        });
        DisposableKt.addTo(disposable, this.disposables);
        return result;
    }

    /**
     * Calls addProductToGiftRegistry with a null parent id.
     */
    public static LiveData<String> addProductToRegistryDefault(WishlistViewModel wishlistViewModel, String regId, String type, String productId) {
        return wishlistViewModel.addProductToGiftRegistry(regId, type, productId, null);
    }

    /**
     * Links the product, or the parent id when one is given, to a registry and stores the returned
     * registry on the matching wishlist item. The returned LiveData receives the server's message;
     * the map step already runs on the main thread because the stream moved there after io.
     */
    public final LiveData<String> addProductToGiftRegistry(String regId, String type, final String productId, final String parentId) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        MutableLiveData<Boolean> loading = getLoadingMutable();
        RemoteResponseExtensions.showLoading(loading);
        Observable<RemoteResponse<WishlistRegistry>> stream = this.repository.addProductsToRegistry(regId, new WishlistItemLink(type, productId, parentId)).subscribeOn(this.scheduler.io()).observeOn(this.scheduler.mainThread());
        Disposable disposable = RemoteResponseExtensions.handleKnownErrorsReturnRemoteResponse(stream).map(new Function<RemoteResponse<WishlistRegistry>, RemoteResponse<WishlistRegistry>>() {
            @Override
            public RemoteResponse<WishlistRegistry> apply(RemoteResponse<WishlistRegistry> response) {
                WishlistRegistry registry = response.data;
                if (registry != null) {
                    // The response message travels in the registry's tag so that the subscriber
                    // can emit it.
                    registry.tag = response.message;
                }
                WishlistModel currentData = getWishlistData().getValue();
                if (currentData != null) {
                    // Attach the registry to the matching wishlist item
                    String key = parentId != null ? parentId : productId;
                    if (currentData.items.get(key) != null) {
                        WishlistItemModel existing = currentData.items.get(key);
                        // The entry is replaced with a copy made by WishlistItemModel.copy that
                        // carries the returned registry. Keys not in the loaded list are skipped,
                        // but the model is still posted again.
                        currentData.items.put(key,
                                WishlistItemModel.copy(existing, null, null, null, null,
                                null, null, null, null, null, false, 0, null, null, response.data,
                                null, false, false, 122879));
                    }
                    getWishlistData().postValue(currentData);
                }
                return response;
            }
        }).observeOn(this.scheduler.mainThread()).subscribe(new Consumer<RemoteResponse<WishlistRegistry>>() {
            @Override
            public void accept(RemoteResponse<WishlistRegistry> response) {
                RemoteResponseExtensions.hideLoading(getLoadingMutable());
                WishlistRegistry registry = response.data;
                // Emits the server message, or null when no registry came back.
                result.postValue(registry != null ? registry.tag : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                handleError(error);
            }
        });
        DisposableKt.addTo(disposable, this.disposables);
        return result;
    }

    /**
     * Pages loaded so far: 45 items with pageSize 20 gives ceil(2.25) = 3, and no data gives 0.
     */
    public final int getWishlistPageCount() {
        MutableLiveData<WishlistModel> wishlistData = this.wishlistData;
        WishlistModel currentData = wishlistData.getValue();
        int size;
        if (currentData != null && currentData.items != null) {
            size = currentData.items.size();
        } else {
            size = 0;
        }
        return (int) (float) Math.ceil((float) size / this.pageSize);
    }

    /**
     * Server total from the first page, lowered by each removeItem.
     */
    public final int getWishlistTotalCount() {
        MutableLiveData<WishlistModel> wishlistData = this.wishlistData;
        WishlistModel currentData = wishlistData.getValue();
        if (currentData != null) {
            return currentData.recordsCount;
        }
        return 0;
    }

    /**
     * All LiveData starts empty; nothing is fetched until showLoading is called.
     */
    public WishlistViewModel(WishlistRepository.DataSource repo, SchedulerProvider scheduler, AppSession pfStore) {
        this.repository = repo;
        this.scheduler = scheduler;
        this.pfStore = pfStore;
        this.pageSize = 1;
        this.wishlistData = new MutableLiveData<>();
        this.paginationLoadingData = new MutableLiveData<>();
        Function0<MutableLiveData<Boolean>> initializer = new Function0<MutableLiveData<Boolean>>() {
            @Override
            public MutableLiveData<Boolean> invoke() {
                return WishlistViewModel.this.paginationLoadingData;
            }
        };
        this.paginationLoadingDelegate = LazyKt.lazy(initializer);
    }
}
