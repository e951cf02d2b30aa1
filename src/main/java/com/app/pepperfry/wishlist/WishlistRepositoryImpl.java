/*
 * Implements the wishlist data source by passing each call unchanged to the WishlistApi it is
 * given. Threading, errors and response wrapping are therefore whatever the Retrofit service
 * produces.
 */
package com.app.pepperfry.wishlist;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistItemLink;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistry;
import com.app.pepperfry.wishlist.model.WishlistResponseModel;

public final class WishlistRepositoryImpl implements WishlistRepository.DataSource {
    private final WishlistApi service;

    /**
     * VmFactoryProvider passes in the locator's lazily created service here.
     */
    public WishlistRepositoryImpl(WishlistApi wishlistApi) {
        this.service = wishlistApi;
    }

    @Override
    public final Observable<RemoteResponse<WishlistResponseModel>> getWishlistItems(int page) {
        // The page number goes straight through as the p query parameter.
        return this.service.getWishlistItems(page);
    }

    @Override
    public final Observable<RemoteResponse<WishlistPageModel>> getGiftRegistries() {
        return this.service.getGiftRegistries();
    }

    @Override
    public final Observable<RemoteResponse<WishlistRegistry>> addProductsToRegistry(String regId, WishlistItemLink wishlistItemLink) {
        return this.service.addProductsToRegistry(regId, wishlistItemLink);
    }
}
