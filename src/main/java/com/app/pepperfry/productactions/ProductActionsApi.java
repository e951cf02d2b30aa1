package com.app.pepperfry.productactions;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.productactions.models.AddToCartResponseModel;
import com.app.pepperfry.productactions.models.ProductActionResponseModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The backend calls of the product actions; each body is a JSON object of the named fields.
 */
public interface ProductActionsApi {

    /** Body: product_id, qty, source, position, lms_data. */
    @POST("cart/add")
    Observable<RemoteResponse<AddToCartResponseModel>> addToCart(@Body Map<String, Object> body);

    /** Body: product_id, lms_data. */
    @POST("cart/remove")
    Observable<RemoteResponse<ProductActionResponseModel>> removeFromCart(@Body Map<String, Object> body);

    /** Body: type, product_id, parent_id. */
    @POST("wishlist/items/add")
    Observable<RemoteResponse<ProductActionResponseModel>> addToWishlist(@Body Map<String, Object> body);

    /** Body: product_id. */
    @POST("wishlist/items/remove")
    Observable<RemoteResponse<ProductActionResponseModel>> removeFromWishlist(@Body Map<String, Object> body);

    /** The ids of the products in the user's wishlist. */
    @GET("wishlist/product-list")
    Observable<RemoteResponse<List<String>>> getWishlistIds();
}
