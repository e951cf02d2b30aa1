/*
 * Loads a paged omnichannel listing through the repository and exposes it as LiveData for the
 * screen. fetchListing starts or restarts a load: it creates a fresh listingData and requests the
 * first page. fetchPage requests a page, then on the main thread merges its clips and navigation
 * into the model listingData already holds, stamps the page title on the navigation and publishes
 * the result. isLoading and pageRequest track the pending page request, and each subscription is
 * also added to the base class disposables.
 */
package com.app.pepperfry.omnichannel.listing2;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.listing.model.OCListingMainModel;
import com.app.pepperfry.listing.model.OCListingNavigationModel;
import com.app.pepperfry.clip.model.ClipItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class OmniChannelViewModel extends BaseViewModel {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OmniChannelViewModel.class), "paginationLoading", "getPaginationLoading()Landroidx/lifecycle/LiveData;"))};
    // Lazily exposes paginationLoadingData
    public final Lazy<MutableLiveData<Boolean>> paginationLoadingProperty = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
        @Override
        public MutableLiveData<Boolean> invoke() {
            return OmniChannelViewModel.this.paginationLoadingData;
        }
    });
    /**
     * Backing store for paginationLoadingProperty; the lazy getter returns this same instance, not
     * a copy.
     */
    public final MutableLiveData<Boolean> paginationLoadingData = new MutableLiveData<>();
    private final SchedulerProvider scheduler;

    /**
     * Replaced by a new instance on every refresh, so observers must watch the object fetchListing
     * returns. It is null until the first fetchListing call.
     */
    public MutableLiveData<OCListingMainModel> listingData;
    private final OmniChannelContract.OmniChannelRepo repo;
    /**
     * Set true when fetchPage starts and set false in both its success and error callbacks, so it
     * is true while a page request is pending.
     */
    public boolean isLoading;
    /**
     * Latest page subscription, kept so that a refresh can dispose it before starting over.
     */
    private Disposable pageRequest;
    public int pageNumber = 1;

    /**
     * Returns the current listing LiveData. A new load starts only when refresh is true or no load
     * has happened yet; otherwise the existing LiveData and its value are returned untouched and
     * nothing is fetched.
     */
    public final MutableLiveData<OCListingMainModel> fetchListing(String url, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (refresh || this.listingData == null) {
            this.pageNumber = 1;
            // Cancelling the pending page must come first. Its merge step reads listingData, which
            // is about to point at the new empty LiveData, so a late response would otherwise be
            // merged into the fresh listing.
            if (this.pageRequest != null) {
                this.pageRequest.dispose();
            }
            RemoteResponseExtensions.showLoading(getLoadingMutable());
            this.listingData = new MutableLiveData<>();
            fetchPage(url);
        }
        // After the branch above the field has just been assigned or was already non-null, so this
        // check only produces a named uninitialized-property error if that ever fails.
        MutableLiveData<OCListingMainModel> data = this.listingData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingData");
        }
        return data;
    }

    /**
     * Precondition: listingData must already exist, which fetchListing ensures, because the merge
     * step dereferences it. Each call merges its page into whatever the LiveData currently holds,
     * so a second call appends the next page's clips after the earlier ones.
     */
    public final void fetchPage(String url) {
        this.isLoading = true;
        String normalizedUrl = BaseViewModel.Companion.normalizeUrl(url);
        // The network call runs on the io scheduler; merging runs on the main thread, because it
        // changes the model already delivered through listingData.
        Observable<RemoteResponse<OCListingMainModel>> stream = this.repo.fetch(normalizedUrl).subscribeOn(this.scheduler.io()).observeOn(this.scheduler.computation());
        Intrinsics.checkExpressionValueIsNotNull(stream, "repo.getOmniChannelClipD…(scheduler.computation())");
        // handleKnownErrors turns the stream of RemoteResponse into a stream of models on the
        // computation thread. Everything from merging to publishing then runs on the main thread,
        // where LiveData.setValue is allowed.
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(stream).observeOn(this.scheduler.mainThread()).map(new Function<OCListingMainModel, OCListingMainModel>() {
            @Override
            public OCListingMainModel apply(OCListingMainModel it) {
                // Merges against the value listingData holds when this page arrives, not the value
                // it held when the request started.
                return mergeListing(listingData.getValue(), it);
            }
        }).map(new Function<OCListingMainModel, OCListingMainModel>() {
            @Override
            public OCListingMainModel apply(OCListingMainModel it) {
                return updateNavigation(it);
            }
        }).observeOn(this.scheduler.mainThread()).subscribe(new Consumer<OCListingMainModel>() {
            @Override
            public void accept(OCListingMainModel it) {
                // Success path: hide the loading indicator, publish the merged model with setValue
                // (main thread only) and clear isLoading.
                RemoteResponseExtensions.hideLoading(getLoadingMutable());
                listingData.setValue(it);
                isLoading = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                it.printStackTrace();
                // Errors go to the base class handler; the loading indicator is not hidden
                // directly here, and isLoading is cleared just as on success.
                handleError(it);
                isLoading = false;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repo.getOmniChannelClipD…tching = false\n        })");
        // The subscription is held twice: in the shared disposables, so it is disposed with the
        // ViewModel's other subscriptions, and in pageRequest, so a refresh can cancel this
        // request alone.
        DisposableKt.addTo(disposable, disposables);
        this.pageRequest = disposable;
    }

    /**
     * Appends one page to the accumulated model and returns it, changing existing in place.
     * Incoming clips are added to existing.clipItemList when both lists exist, and are also walked
     * into existing.items. There, any clip whose type equals "navigation" ignoring case is
     * replaced by incoming.navigation, or dropped if that is null. Example: items [A, B], incoming
     * clips [C, nav, D] and navigation N give items [A, B, C, N, D]. With a null existing,
     * incoming itself is the result and its clips are appended to its own items.
     */
    public static final OCListingMainModel mergeListing(OCListingMainModel existing, OCListingMainModel incoming) {
        if (existing == null) {
            existing = incoming;
        } else if (incoming.clipItemList != null) {
            ArrayList<ClipItem> existingClips = existing.clipItemList;
            if (existingClips != null) {
                existingClips.addAll(incoming.clipItemList);
            }
        }
        // A page with no clip list adds nothing to items.
        ArrayList<ClipItem> incomingClips = incoming.clipItemList;
        if (incomingClips != null) {
            for (ClipItem clip : incomingClips) {
                // Navigation entries are replaced by the page's navigation model
                if (StringsKt.equals("navigation", clip.type, true)) {
                    OCListingNavigationModel navigation = incoming.navigation;
                    if (navigation != null) {
                        existing.items.add(navigation);
                    }
                    continue;
                }
                existing.items.add(clip);
            }
        }
        return existing;
    }

    /**
     * Copies the page title onto the navigation model as its header, so a navigation entry in
     * items carries the page it belongs to. Does nothing without navigation.
     */
    public static final OCListingMainModel updateNavigation(OCListingMainModel model) {
        OCListingNavigationModel navigation = model.navigation;
        if (navigation != null) {
            navigation.header = model.title;
        }
        return model;
    }

    /**
     * Both dependencies are required; a null one fails at once with an exception naming repo or
     * scheduler.
     */
    public OmniChannelViewModel(OmniChannelContract.OmniChannelRepo omniChannelRepo, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(omniChannelRepo, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repo = omniChannelRepo;
        this.scheduler = schedulerProvider;
    }
}
