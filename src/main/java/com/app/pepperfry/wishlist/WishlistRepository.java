/*
 * Defines the data-source contract handed to the wishlist view-model factory. It covers listing
 * registries, fetching wishlist items by page and adding products to a registry.
 * WishlistRepositoryImpl implements it over WishlistApi.
 */
package com.app.pepperfry.wishlist;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistItemLink;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistry;
import com.app.pepperfry.wishlist.model.WishlistResponseModel;

public interface WishlistRepository {

    public interface DataSource {
        Observable<RemoteResponse<WishlistPageModel>> getGiftRegistries();

        Observable<RemoteResponse<WishlistResponseModel>> getWishlistItems(int page);

        Observable<RemoteResponse<WishlistRegistry>> addProductsToRegistry(String regId, WishlistItemLink link);
    }
}
