/*
 * Declares the wishlist REST endpoints as Retrofit calls that return RxJava Observables wrapped in
 * RemoteResponse; WishlistServiceProvider creates the implementation. The paths are relative and
 * resolve against the Retrofit instance's base URL.
 */
package com.app.pepperfry.wishlist;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistItemLink;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistry;
import com.app.pepperfry.wishlist.model.WishlistResponseModel;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel;

public interface WishlistApi {
    /**
     * regId fills the {regId} path segment, and the link object is serialized as the request body.
     */
    @POST("gift-registry/{regId}/products")
    Observable<RemoteResponse<WishlistRegistry>> addProductsToRegistry(@Path("regId") String regId, @Body WishlistItemLink wishlistItemLink);

    @GET("gift-registry/list")
    Observable<RemoteResponse<WishlistPageModel>> getGiftRegistries();

    @GET("products/viewed")
    Observable<RemoteResponse<RecentlyViewedResponseModel>> getViewedProducts(@Query("tag") String tag);

    /**
     * The page number is sent as the query parameter p.
     */
    @GET("wishlist/items")
    Observable<RemoteResponse<WishlistResponseModel>> getWishlistItems(@Query("p") int page);
}
