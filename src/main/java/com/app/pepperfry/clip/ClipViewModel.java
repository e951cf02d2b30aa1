/*
 * Loads a paginated clip page and publishes it through a LiveData that the screen observes.
 * openClip starts a fresh load or re-publishes the cached model. loadNextPage follows the page
 * links from the last response to fetch further pages, and mergeClipModels appends each page onto
 * the current model in place. appendItems stamps each product item with its store and action state
 * before publishing. The flag loading2, the counter page and the field clip are shared across
 * these calls. openClip must run before the other instance methods, because they treat a null
 * clipMainModel as uninitialized and throw.
 */
package com.app.pepperfry.clip;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.error.BucketException;
import com.app.pepperfry.error.ItemException;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.ClipMainModel;
import com.app.pepperfry.clip.model.ClipNavigation;
import com.app.pepperfry.clip.model.ComparableItem;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClipViewModel extends BaseViewModel {

    /**
     * Kotlin property-reference table describing the paginationLoading delegate and its LiveData
     * getter.
     */
    static final kotlin.reflect.KProperty[] delegates2 = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClipViewModel.class), "paginationLoading", "getPaginationLoading()Landroidx/lifecycle/LiveData;"))};
    /**
     * Null until the first openClip. A forced refresh replaces it, which marks any older request
     * as stale.
     */
    public MutableLiveData<ClipMainModel> clipMainModel;
    /**
     * Last model delivered successfully; once set, later failures are rewrapped as ItemException
     * or BucketException.
     */
    private ClipMainModel clip;
    /**
     * Resolves to the same loadingState object, so observers of either see the pagination spinner.
     */
    public final Lazy paginationLoading;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * True while a request is in flight; loadNextPage does nothing until a callback clears it.
     */
    private boolean loading2;
    /**
     * Number of the last page requested; openClip resets it to 1 and loadNextPage increments it
     * before it looks up the link.
     */
    public int page = 1;
    /**
     * Size of the last non-empty clipItemList in a response, or 1 when that list was null.
     */
    public int itemsPerPage = 1;
    public Parcelable savedState;
    private final ClipContract.ClipRepository repo;
    private final SchedulerProvider scheduler;
    private final ProductActionsViewModel productActions2;
    private final AppSession pfStore;
    private final String tag2 = "ClipVM";

    public ClipViewModel(ClipContract.ClipRepository clipRepository, SchedulerProvider schedulerProvider,
                         ProductActionsViewModel productActionsViewModel, AppSession pfStore) {
        Intrinsics.checkParameterIsNotNull(clipRepository, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        Intrinsics.checkParameterIsNotNull(productActionsViewModel, "productActionsVM");
        Intrinsics.checkParameterIsNotNull(pfStore, "pfStore");
        this.repo = clipRepository;
        this.scheduler = schedulerProvider;
        this.productActions2 = productActionsViewModel;
        this.pfStore = pfStore;
        // lazily exposes the pagination loading state
        final class PaginationLoadingProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return loadingState;
            }

            PaginationLoadingProvider() {
                super(0);
            }
        }
        // The lambda captures this instance, so the lazy value is the instance's own loadingState.
        this.paginationLoading = LazyKt.lazy((kotlin.jvm.functions.Function0) new PaginationLoadingProvider());
    }

    /**
     * Fetches one page and merges it into the LiveData that was current at call time. On success
     * it hides both spinners, republishes the merged model and clears loading2. On failure it
     * hides the spinners in onErrorResumeNext, then calls handleError and clears loading2.
     */
    private final void loadClip(String url, final boolean addProductTile) {
        this.loading2 = true;
        // Captured so the success callback can tell whether openClip has since swapped in a new
        // LiveData.
        final MutableLiveData<ClipMainModel> target = this.clipMainModel;
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // the setValue calls below are legal.
        Observable<RemoteResponse<ClipMainModel>> subscribeOn = this.repo.getClipData(BaseViewModel.Companion.normalizeUrl(url)).subscribeOn(this.scheduler.io()).observeOn(this.scheduler.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "repo.getClipData(cleanUr\u2026(scheduler.computation())");
        io.reactivex.disposables.Disposable subscribe = RemoteResponseExtensions.handleKnownErrors(subscribeOn).onErrorResumeNext((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                Throwable th = (Throwable) obj;
                Intrinsics.checkParameterIsNotNull(th, "it");
                RemoteResponseExtensions.hideLoading(ClipViewModel.this.getLoadingMutable());
                RemoteResponseExtensions.hideLoading(ClipViewModel.this.loadingState);
                // Before any success the original error passes through unchanged. After one, it
                // becomes ItemException carrying the loaded clip when addProductTile is set, and
                // BucketException otherwise. Pagination always passes false.
                if (ClipViewModel.this.clip != null) {
                    return (ObservableSource) (addProductTile ? Observable.error((Throwable) new ItemException(ClipViewModel.this.clip))
                            : Observable.error((Throwable) new BucketException()));
                }
                return (ObservableSource) Observable.error(th);
            }
        }).map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                ClipMainModel model = (ClipMainModel) obj;
                Intrinsics.checkParameterIsNotNull(model, "it");
                ArrayList<ClipItem> arrayList = model.clipItemList;
                // A null list counts as 1. An empty list leaves itemsPerPage unchanged, because
                // zero is skipped.
                int intValue = arrayList != null ? arrayList.size() : 1;
                if (intValue != 0) {
                    ClipViewModel.this.itemsPerPage = intValue;
                }
                MutableLiveData<ClipMainModel> sVar = target;
                if (sVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipMainModel");
                }
                // Merges into the target's current value, which mutates the model that observers
                // already hold.
                return ClipViewModel.mergeClipModels(sVar.getValue(), model);
            }
        }).map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                ClipMainModel model = (ClipMainModel) obj;
                Intrinsics.checkParameterIsNotNull(model, "it");
                // false because the subscriber below publishes the result itself.
                return ClipViewModel.this.appendItems(model, false);
            }
        }).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                ClipMainModel model = (ClipMainModel) obj;
                // A response for a LiveData replaced by a forced refresh is dropped without
                // touching state.
                if (target != ClipViewModel.this.clipMainModel) {
                    return;
                }
                ClipViewModel.this.clip = model;
                RemoteResponseExtensions.hideLoading(ClipViewModel.this.getLoadingMutable());
                RemoteResponseExtensions.hideLoading(ClipViewModel.this.loadingState);
                MutableLiveData<ClipMainModel> sVar = ClipViewModel.this.clipMainModel;
                if (sVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipMainModel");
                }
                sVar.setValue(model);
                ClipViewModel.this.loading2 = false;
            }
        }, (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                ClipViewModel clipViewModel = ClipViewModel.this;
                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                clipViewModel.handleError(th);
                ClipViewModel.this.loading2 = false;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "repo.getClipData(cleanUr\u2026ng = false\n            })");
        // Tracked in the inherited disposables container along with the view model's other
        // subscriptions.
        io.reactivex.rxkotlin.DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * Mutates the ClipItem entries of model.items in place and returns the same model. When
     * notifyChange is set, it also republishes the model to clipMainModel so that observers
     * redraw.
     */
    private final ClipMainModel appendItems(final ClipMainModel model, boolean notifyChange) {
        String str = "clipMainModel";
        Iterable<ComparableItem> items = model.items;
        // mapped copy of the items; the result is not used
        Collection collection = (Collection) new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ComparableItem comparableItem : items) {
            if (comparableItem instanceof ClipItem) {
                ClipItem clipItem = (ClipItem) comparableItem;
                if (clipItem.productId != null) {
                    // Only items with a productId get states; both lookups are keyed by the id's
                    // string form.
                    clipItem.storeState = this.pfStore.getStoreState(String.valueOf(clipItem.productId));
                    clipItem.actionState = this.productActions2.getActionState(String.valueOf(clipItem.productId));
                }
                // Set for every ClipItem, with a case-insensitive match, so "Configurable" counts
                // too.
                clipItem.isConfigurable = kotlin.text.StringsKt.equals("configurable", clipItem.type, true);
            }
            collection.add(comparableItem);
        }

        if (notifyChange) {
            MutableLiveData<ClipMainModel> sVar = this.clipMainModel;
            if (sVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
            }
            sVar.setValue(model);
        }
        return model;
    }

    /**
     * Returns the LiveData to observe. A fresh one is created when forceRefresh is set or none
     * exists yet; it stays empty until loadClip delivers. Otherwise the cached model is re-stamped
     * with current store and action states and republished. addProductTile only matters on the
     * fresh-load path.
     */
    public final MutableLiveData<ClipMainModel> openClip(String url, boolean addProductTile, boolean forceRefresh) {
        MutableLiveData<ClipMainModel> sVar;
        String str = "clipMainModel";
        Intrinsics.checkParameterIsNotNull(url, "url");
        // A refresh restarts paging at page 1 and shows the full-screen loader rather than the
        // pagination spinner.
        if (forceRefresh || this.clipMainModel == null) {
            this.page = 1;
            RemoteResponseExtensions.showLoading(getLoadingMutable());
            this.clipMainModel = new MutableLiveData<>();
            loadClip(url, addProductTile);
            sVar = this.clipMainModel;
            if (sVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
            }
            return sVar;
        }
        sVar = this.clipMainModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        // If the earlier load has not produced a value yet, the cached LiveData is returned
        // untouched.
        ClipMainModel b = sVar.getValue();
        if (b != null) {
            Intrinsics.checkExpressionValueIsNotNull(b, "it");
            appendItems(b, true);
        }
        sVar = this.clipMainModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        return sVar;
    }

    /**
     * Requests the page after this.page when more products remain and a matching page link exists.
     */
    public final void loadNextPage() {
        String nextUrl;
        String str = "clipMainModel";
        // Prevents overlapping page requests while a load is still in flight.
        if (this.loading2) {
            return;
        }
        MutableLiveData<ClipMainModel> sVar = this.clipMainModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        ClipMainModel b = sVar.getValue();
        // Loads more only while items.size() - page is below totalProductCount. For example, 20
        // items on page 1 with 50 products gives 19 < 50, so page becomes 2.
        if (b != null && b.items.size() - this.page < b.totalProductCount) {
            // The counter advances before the lookup, so it stays advanced even when no link is
            // found and no request is made.
            this.page += 1;
            Intrinsics.checkExpressionValueIsNotNull(b, "model");
            ArrayList<PageLinkModel> arrayList = b.pageLink;
            nextUrl = null;
            if (arrayList != null) {
                PageLinkModel pageLinkModel = null;
                for (PageLinkModel candidate : arrayList) {
                    if (candidate.pageNumber == this.page) {
                        pageLinkModel = candidate;
                        break;
                    }
                }
                if (pageLinkModel != null) {
                    nextUrl = pageLinkModel.link;
                }
            } else {
                // A null pageLink list yields "", and a list with no entry for this page yields
                // null; the isEmpty check below rejects both.
                nextUrl = "";
            }
            if (!android.text.TextUtils.isEmpty(nextUrl)) {
                RemoteResponseExtensions.showLoading(this.loadingState);
                loadClip(nextUrl, false);
            }
        }
    }

    /**
     * Builds query parameters: "q" holds the search text URL-encoded as UTF-8, so "red sofa"
     * becomes "red+sofa". "cat" is added only for a non-empty category. A null searchText is
     * rejected.
     */
    public static HashMap<String, String> getSearchParams(String searchText, String category) {
        try {
            Intrinsics.checkParameterIsNotNull(searchText, "searchText");
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = params;
            String encoded = URLEncoder.encode(searchText, StandardCharsets.UTF_8.name());
            Intrinsics.checkExpressionValueIsNotNull((Object) encoded, "URLEncoder.encode(search\u2026ardCharsets.UTF_8.name())");
            map.put("q", encoded);
            if (!android.text.TextUtils.isEmpty(category)) {
                map.put("cat", category);
            }
            return params;
        } catch (Throwable undeclared) {
            // Rethrows the checked encoding exception unchecked, since the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns null when no model is loaded or the position lies past the items loaded so far.
     */
    public final ComparableItem getItem(int position) {
        String str = "clipMainModel";
        MutableLiveData<ClipMainModel> sVar = this.clipMainModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        ClipMainModel model = sVar.getValue();
        if (model != null) {
            List<ComparableItem> list = model.items;
            if (list != null) {
                // getOrNull returns null for an out-of-range position instead of throwing.
                return (ComparableItem) kotlin.collections.CollectionsKt.getOrNull(list, position);
            }
        }
        return null;
    }

    /**
     * Reports the server's totalProductCount rather than the number of items loaded, so positions
     * past the loaded items map to null in getItem.
     */
    public final int getItemCount() {
        String str = "clipMainModel";
        MutableLiveData<ClipMainModel> sVar = this.clipMainModel;
        if (sVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        ClipMainModel b = sVar.getValue();
        return b != null ? b.totalProductCount : 0;
    }

    /**
     * Reads the stored "bucket-id" preference through PrefUtils.
     */
    public static String getBucketId() {
        String bucketId = PrefUtils.getString("bucket-id");
        Intrinsics.checkExpressionValueIsNotNull((Object) bucketId, "PrefUtils.getString(PrefUtils.PrefKeys.BUCKET_ID)");
        return bucketId;
    }

    /**
     * Appends incoming page items to current in place and returns current; when current is null,
     * incoming takes its place. Incoming clipItemList entries go onto current.clipItemList,
     * provided both lists exist. Each incoming ClipItem is then added to current.items, except
     * that a "navigation" item is swapped for incoming.navigation, or dropped when that is null.
     * For example, items [A, B] merged with [C, nav, D] gives [A, B, C, navigation, D].
     */
    public static final ClipMainModel mergeClipModels(ClipMainModel current, ClipMainModel incoming) {
        if (current == null) {
            current = incoming;
        } else if (incoming.clipItemList != null) {
            ArrayList<ClipItem> currentItems = current.clipItemList;
            if (currentItems != null) {
                currentItems.addAll((Collection) incoming.clipItemList);
            }
        }
        ArrayList<ClipItem> incomingItems = incoming.clipItemList;
        if (incomingItems != null) {
            for (ClipItem clipItem : incomingItems) {
                // Case-insensitive match; a navigation entry never enters items as a ClipItem.
                if (kotlin.text.StringsKt.equals("navigation", clipItem.type, true)) {
                    ClipNavigation navigation = incoming.navigation;
                    if (navigation != null) {
                        current.items.add(navigation);
                    }
                    continue;
                }
                current.items.add(clipItem);
            }
        }
        return current;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
     * unchanged. The return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
