/*
 * Loads a paginated list of brand products into the brandClipModel LiveData and keeps each
 * product's cart and wishlist state on it. fetchBrandClips creates that LiveData and starts or
 * restarts the load. loadNextPage looks up the next page's link and calls loadBrands, which
 * fetches on the io scheduler, decorates the items, appends them to the pages already held and
 * posts the merged model. Each reset bumps requestGeneration and every request captures it, so
 * callbacks of an older load are dropped. fetchBrandClips must run first, since the other readers
 * of brandClipModel throw while it is unset.
 */
package com.app.pepperfry.brands;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.collection.error.CollectionModelException;
import com.app.pepperfry.brandclip.BrandClipModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.StoreState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class BrandsViewModel extends BaseViewModel {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrandsViewModel.class), "paginationLoading", "getPaginationLoading()Landroidx/lifecycle/LiveData;"))};
    /**
     * Read only when a search request fails: if set, it is wrapped in a CollectionModelException
     * in place of the original error.
     */
    public BrandClipModel currentBrandModel;
    public MutableLiveData<BrandClipModel> brandClipModel;
    /**
     * Becomes true once the held products reach the reported total product count.
     */
    public boolean endReached;
    /**
     * Keeps loadNextPage from starting a second request while one is running. loadBrands sets it,
     * and the current generation's success or error callback clears it.
     */
    private boolean isLoading;
    /**
     * Volatile because it is written on the caller's thread and read in callbacks that run on the
     * computation scheduler.
     */
    private volatile int requestGeneration;
    /**
     * Set by loadNextPage just before it calls loadBrands. loadBrands captures and clears it, so
     * only that one request rolls pageNumber back on failure.
     */
    private boolean pageAdvanced;
    private final BrandsContract.BrandsRepository repository;
    /**
     * Number of the last page requested, starting at 1; loadNextPage uses it to pick the matching
     * entry in pageLinks.
     */
    public int pageNumber;
    /**
     * Size of the last page received, or 1 when that page had no product list.
     */
    public int loadedCount;
    public String searchQuery;
    private final SchedulerProvider scheduler;
    private final ProductActionsViewModel productActionsVM;
    private final AppSession pfStore;
    /**
     * Stamped onto the last item of each non-empty page and then incremented: the first page gets
     * 1, the second 2, and so on, until a reset restarts it at 1.
     */
    public int itemCounter;
    /**
     * Pagination loading indicator, shown by loadNextPage and posted false when a request ends.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final Lazy loadingStateLazy;

    public BrandsViewModel(BrandsContract.BrandsRepository repo, SchedulerProvider scheduler, ProductActionsViewModel productActionsVM, AppSession pfStore) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Intrinsics.checkParameterIsNotNull(productActionsVM, "productActionsVM");
        Intrinsics.checkParameterIsNotNull(pfStore, "pfStore");
        this.repository = repo;
        this.scheduler = scheduler;
        this.productActionsVM = productActionsVM;
        this.pfStore = pfStore;
        this.loadingState = new MutableLiveData<>();
        this.loadingStateLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return BrandsViewModel.getLoadingLiveData(BrandsViewModel.this);
            }
        });
        this.pageNumber = 1;
        this.itemCounter = 1;
        this.loadedCount = 1;
        this.searchQuery = "";
    }

    public static final void setLoadedCount(BrandsViewModel brandsViewModel, int i) {
        brandsViewModel.loadedCount = i;
    }

    public static final void onLoadError(BrandsViewModel brandsViewModel, Throwable th) {
        brandsViewModel.handleError(th);
    }

    public static final MutableLiveData getLoadingLiveData(BrandsViewModel brandsViewModel) {
        return brandsViewModel.loadingState;
    }

    /**
     * Returns brandClipModel despite its name, and throws Kotlin's uninitialized-property
     * exception until fetchBrandClips has created it.
     */
    public final MutableLiveData<BrandClipModel> getProductActionsVM() {
        MutableLiveData<BrandClipModel> sVar = this.brandClipModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandClipModel");
        }
        return sVar;
    }

    /**
     * Fetches one page from beginPoint, merges it into the held model and posts the result.
     * isSearch only changes how a failure is reported.
     */
    public final void loadBrands(String beginPoint, final boolean isSearch) {
        this.searchQuery = beginPoint;
        this.isLoading = true;
        // Captured so that each later step can tell whether a reset has happened since this
        // request began.
        final int generation = this.requestGeneration;
        final boolean advanced = this.pageAdvanced;
        // Cleared at once so that a later loadBrands call, such as a reload, does not also roll
        // back pageNumber.
        this.pageAdvanced = false;
        // The network call runs on io and every later step runs on computation, which is why
        // results go out with postValue rather than setValue.
        Observable<RemoteResponse<BrandClipModel>> observable = this.repository.fetchBrands(BaseViewModel.Companion.normalizeUrl(beginPoint)).subscribeOn(this.scheduler.io()).observeOn(this.scheduler.computation());
        Intrinsics.checkExpressionValueIsNotNull(observable, "repo.getBrandsData(clean\u2026(scheduler.computation())");
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(observable).onErrorResumeNext((Function) new Function() {
            @Override
            public final Object apply(Object obj) {
                Throwable th = (Throwable) obj;
                Intrinsics.checkParameterIsNotNull(th, "it");
                // a failed search hands the brands already shown to the error handler
                if (isSearch && BrandsViewModel.getCurrentBrand(BrandsViewModel.this) != null) {
                    BrandClipModel currentBrand = BrandsViewModel.getCurrentBrand(BrandsViewModel.this);
                    if (currentBrand == null) {
                        Intrinsics.throwNpe();
                    }
                    return Observable.error((Throwable) new CollectionModelException(currentBrand));
                }
                return Observable.error(th);
            }
        }).map((Function) new Function() {
            @Override
            public final Object apply(Object obj) {
                BrandClipModel brandClipModel = (BrandClipModel) obj;
                Intrinsics.checkParameterIsNotNull(brandClipModel, "it");
                // A page of 20 products stores 20; a page whose product list is null stores 1.
                BrandsViewModel.setLoadedCount(BrandsViewModel.this, brandClipModel.products != null ? brandClipModel.products.size() : 1);
                return BrandsViewModel.this.decorateItems(brandClipModel, false);
            }
        }).map((Function) new Function() {
            @Override
            public final Object apply(Object obj) {
                BrandClipModel brandClipModel = (BrandClipModel) obj;
                Intrinsics.checkParameterIsNotNull(brandClipModel, "it");
                BrandsViewModel brandsViewModel = BrandsViewModel.this;
                // A response from an older generation is returned unmerged, and the subscriber
                // below then discards it.
                if (generation != brandsViewModel.requestGeneration) {
                    return brandClipModel;
                }
                // The first page becomes the held model as it is. Later pages are appended in
                // place to the held model's product list, so the object already in the LiveData
                // changes before it is posted again.
                BrandClipModel brandClipModel2 = (BrandClipModel) brandsViewModel.getProductActionsVM().getValue();
                Intrinsics.checkParameterIsNotNull(brandClipModel, "model");
                if (brandClipModel2 == null) {
                    brandClipModel2 = brandClipModel;
                } else if (brandClipModel.products != null) {
                    List list = brandClipModel2.products;
                    if (list != null) {
                        list.addAll(brandClipModel.products);
                    }
                }
                List<ClipItem> list2 = brandClipModel2.products;
                if (list2 == null) {
                    // Throws when the merged model has no product list, such as a first page whose
                    // products are null.
                    Intrinsics.throwNpe();
                }
                // With a total of 55 held against each 20-product page, the counts go 20, 40, 60,
                // and endReached becomes true only after the third page.
                brandsViewModel.endReached = list2.size() >= brandClipModel.totalProductCount;
                return brandClipModel2;
            }
        }).subscribe((Consumer) new Consumer() {
            @Override
            public final void accept(Object obj) {
                BrandClipModel brandClipModel = (BrandClipModel) obj;
                if (generation != BrandsViewModel.this.requestGeneration) {
                    return;
                }
                // Runs on the computation scheduler, so all three indicators are updated with
                // postValue.
                BrandsViewModel.this.getProductActionsVM().postValue(brandClipModel);
                BrandsViewModel.this.getLoadingMutable().postValue(false);
                BrandsViewModel.this.loadingState.postValue(false);
                BrandsViewModel.this.isLoading = false;
            }
        }, (Consumer) new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable th = (Throwable) obj;
                if (generation != BrandsViewModel.this.requestGeneration) {
                    return;
                }
                // Undoes loadNextPage's increment, so the same page number is looked up again on
                // the next attempt.
                if (advanced) {
                    BrandsViewModel.this.pageNumber--;
                }
                // getBrandClipLiveData returns getLoadingMutable(), so this clears the base
                // loading indicator that fetchBrandClips shows.
                BrandsViewModel.getBrandClipLiveData(BrandsViewModel.this).postValue(false);
                BrandsViewModel.this.loadingState.postValue(false);
                BrandsViewModel brandsViewModel = BrandsViewModel.this;
                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                BrandsViewModel.onLoadError(brandsViewModel, th);
                BrandsViewModel.this.isLoading = false;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repo.getBrandsData(clean\u2026tching = false\n        })");
        // Registers the subscription with the base class's disposables.
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Adds per-product state to the page's items in place and returns the same model. When
     * forOtherTab is true it also posts the model to brandClipModel, which must already exist.
     */
    public final BrandClipModel decorateItems(BrandClipModel model, boolean forOtherTab) {
        List<ClipItem> clipItems = model.products;
        if (clipItems != null && !clipItems.isEmpty()) {
            Iterable<ClipItem> iterable = clipItems;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ClipItem item : iterable) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                if (item.productId != null) {
                    // Both lookups are keyed by the product id as a string; items without an id
                    // keep their current states.
                    item.storeState = this.pfStore.getStoreState(String.valueOf(item.productId));
                    item.actionState = this.productActionsVM.getActionState(String.valueOf(item.productId));
                }
                // Compared ignoring case, so "Configurable" also marks the item configurable.
                item.isConfigurable = StringsKt.equals("configurable", item.productType, true);
                arrayList.add(item);
            }
            // Only the last item of each page is replaced; an empty list is left as it is.
            int lastIndex = clipItems.size() - 1;
            ClipItem item2 = CollectionsKt.last(clipItems);
            int type = this.itemCounter;
            this.itemCounter = type + 1;
            // copy of the last item with only its counter field replaced
            clipItems.set(lastIndex, ClipItem.copy(item2, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, false, false, type, 8388607));
        }
        if (forOtherTab) {
            MutableLiveData sVar = this.brandClipModel;
            if (sVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brandClipModel");
            }
            sVar.postValue(model);
        }
        return model;
    }

    /**
     * Does nothing while a request runs, when no model or product list is held, or when the held
     * products already reach the total. In the last case it sets endReached instead.
     */
    public final void loadNextPage() {
        if (!this.isLoading) {
            MutableLiveData sVar = this.brandClipModel;
            if (sVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brandClipModel");
            }
            BrandClipModel brandClipModel = (BrandClipModel) sVar.getValue();
            if (brandClipModel != null) {
                List<ClipItem> email = brandClipModel.products;
                if (email != null) {
                    if (email.size() < brandClipModel.totalProductCount) {
                        this.endReached = false;
                        // With 20 of 55 held, pageNumber goes from 1 to 2, and the loop below
                        // looks for the page link whose number is 2.
                        this.pageNumber++;
                        Intrinsics.checkExpressionValueIsNotNull(brandClipModel, "model");
                        List pageLinks = brandClipModel.pageLinks;
                        String nextUrl = null;
                        if (pageLinks != null) {
                            Object obj;
                            Iterator it = pageLinks.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    obj = it.next();
                                    if (((PageLinkModel) obj).pageNumber == this.pageNumber) {
                                        break;
                                    }
                                } else {
                                    obj = null;
                                    break;
                                }
                            }
                            PageLinkModel pageLinkModel = (PageLinkModel) obj;
                            if (pageLinkModel != null) {
                                nextUrl = pageLinkModel.link;
                            }
                        } else {
                            // Without page links the URL is empty, and with no matching link it
                            // stays null; in both cases the check below starts no request.
                            nextUrl = "";
                        }
                        if (ViewExtensionsKt.isNotNullOrEmpty(nextUrl)) {
                            // Shows the pagination indicator (loadingState) instead of the
                            // full-screen one that fetchBrandClips uses.
                            RemoteResponseExtensions.showLoading(this.loadingState);
                            this.pageAdvanced = true;
                            loadBrands(nextUrl, false);
                            return;
                        }
                        return;
                    }
                    this.endReached = true;
                }
            }
        }
    }

    /**
     * The brand page at url, in brandClipModel. resetModel drops the pages held and starts again
     * from page 1; forceReload loads even when a page is already held.
     */
    public final LiveData<BrandClipModel> fetchBrandClips(String url, boolean forceReload, boolean resetModel) {
        // Created lazily here, which is why this method has to run before loadNextPage or
        // getProductActionsVM.
        if (this.brandClipModel == null) {
            this.brandClipModel = new MutableLiveData<>();
        }
        if (resetModel) {
            // Bumping the generation makes callbacks of any request still in flight ignore their
            // result. setValue requires the main thread.
            this.requestGeneration++;
            this.brandClipModel.setValue(null);
            this.pageNumber = 1;
            this.itemCounter = 1;
        }
        // Loads when forced, when reset, or when nothing is held yet; otherwise the held pages are
        // returned as they are.
        if (forceReload || resetModel || this.brandClipModel.getValue() == null) {
            RemoteResponseExtensions.showLoading(getLoadingMutable());
            loadBrands(url, false);
        }
        return this.brandClipModel;
    }

    /**
     * Marks a listed product as in the wishlist or out of it, and shows the list again.
     */
    public final void updateWishlistState(int position, ClipItem item, boolean inWishlist) {
        item.actionState = inWishlist;
        repost();
    }

    /**
     * Marks a listed product as in the cart or out of it, and shows the list again.
     */
    public final void updateCartState(int position, ClipItem item, boolean inCart) {
        // Adding to the cart keeps the stored quantity but never less than 1, so a stored 0
        // becomes 1 and a stored 3 stays 3; removing sets the quantity to 0.
        item.storeState = new StoreState(inCart, inCart ? Math.max(1, this.pfStore.getQuantity(String.valueOf(item.productId))) : 0);
        repost();
    }

    /**
     * Setting the same model again makes observers redraw with the items changed in place. It uses
     * setValue, so callers must be on the main thread.
     */
    private void repost() {
        if (this.brandClipModel != null && this.brandClipModel.getValue() != null) {
            this.brandClipModel.setValue(this.brandClipModel.getValue());
        }
    }

    /**
     * Lets loadNextPage start requests again.
     */
    public static final void clearLoading(BrandsViewModel vm) {
        vm.isLoading = false;
    }

    public static final MutableLiveData getBrandClipLiveData(BrandsViewModel vm) {
        return vm.getLoadingMutable();
    }

    public static final BrandClipModel getCurrentBrand(BrandsViewModel vm) {
        return vm.currentBrandModel;
    }
}
