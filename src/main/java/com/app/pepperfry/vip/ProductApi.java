/*
 * Retrofit interface for product-page endpoints: adding a set to the cart, loading a product,
 * registering for stock notification, and checking serviceability for a pincode and quantity. Each
 * call returns an RxJava Observable of RemoteResponse. Paths resolve against the Retrofit base
 * URL, except fetchProduct, whose address comes whole from the @Url argument.
 */
package com.app.pepperfry.vip;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.cart.CartAddResponse;
import com.app.pepperfry.vip.model2.BuySetRequestModel;
import com.app.pepperfry.vip.model2.NotifyMeReqModel;
import com.app.pepperfry.vip.model2.PinCodeResponse;
import com.app.pepperfry.vip.model2.PincodeQuantityModel;
import com.app.pepperfry.vip.model2.ViewItemPageModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ProductApi {
    @POST("cart/multi-add")
    Observable<RemoteResponse<CartAddResponse>> addToCart(@Body BuySetRequestModel requestModel);

    @GET
    Observable<RemoteResponse<ViewItemPageModel>> fetchProduct(@Url String url);

    /**
     * prodId is substituted into the path. The body carries the notify-me details, and the
     * response payload is Unit.
     */
    @POST("products/{prodId}/notify-stock")
    Observable<RemoteResponse<Unit>> notifyStock(@Path("prodId") String prodId, @Body NotifyMeReqModel notifyMeReqModel);

    @POST("products/{prodId}/serviceability")
    Observable<RemoteResponse<PinCodeResponse>> checkServiceability(@Path("prodId") String prodId, @Body PincodeQuantityModel pincodeQuantityModel);
}
