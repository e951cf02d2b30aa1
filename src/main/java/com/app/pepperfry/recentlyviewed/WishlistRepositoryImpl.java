/*
 * Implements the remote source by handing load straight to the injected WishlistApi's
 * getViewedProducts with a null argument and returning that Observable unchanged.
 */
package com.app.pepperfry.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.wishlist.WishlistApi;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel;

import io.reactivex.Observable;

public final class WishlistRepositoryImpl implements WishlistRepository.WishlistRemoteSource {
    private final WishlistApi service;

    public WishlistRepositoryImpl(WishlistApi service) {
        // The Kotlin intrinsic throws on a null service, so the final field that load reads is
        // always set.
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    @Override
    public final Observable<RemoteResponse<RecentlyViewedResponseModel>> load() {
        return service.getViewedProducts(null);
    }
}
