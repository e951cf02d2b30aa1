package com.app.pepperfry.wishlist;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.a.l;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistItemLink;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistry;
import com.app.pepperfry.wishlist.model.WishlistResponseModel;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel;

public interface WishlistApi {
    /**
     * regId is substituted into the URL path, so the value is URL-encoded by Retrofit.
     */
    @POST("gift-registry/{regId}/products")
    l<RemoteResponse<WishlistRegistry>> addProductsToRegistry(@Path("regId") String regId, @Body WishlistItemLink wishlistItemLink);

    @GET("gift-registry/list")
    l<RemoteResponse<WishlistPageModel>> getGiftRegistries();

    /**
     * Not reached through WishlistRepository; it returns recently viewed products filtered by tag.
     */
    @GET("products/viewed")
    l<RemoteResponse<RecentlyViewedResponseModel>> getViewedProducts(@Query("tag") String tag);

    /**
     * Pages are requested through the p query parameter, for example wishlist/items?p=2.
     */
    @GET("wishlist/items")
    l<RemoteResponse<WishlistResponseModel>> getWishlistItems(@Query("p") int page);
}
