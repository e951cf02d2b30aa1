/*
 * Retrofit interface describing the gift card HTTP endpoints; Retrofit builds the implementation
 * and resolves relative paths against its base url. Models are sent as request bodies, path
 * placeholders are filled from String arguments, and each response is wrapped in RemoteResponse
 * inside an RxJava Observable.
 */
package com.app.pepperfry.giftcard;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.giftcard.model.AddGcToCartModel;
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel;
import com.app.pepperfry.giftcard.model.CheckBalanceResponse;
import com.app.pepperfry.giftcard.model.GiftCardFormModel;
import com.app.pepperfry.giftcard.model.GiftCardHomeResponse;
import com.app.pepperfry.giftcard.model.PreviewRequest;
import com.app.pepperfry.giftcard.model.PreviewResponse;
import com.app.pepperfry.vip.model2.PinCodeResponse;
import com.app.pepperfry.vip.model2.PincodeQuantityModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface GiftCardService {
    @POST("giftcard/add")
    Observable<RemoteResponse<Unit>> addGiftCard(@Body AddGcToCartModel addGcToCartModel);

    @POST("giftcard/check-balance")
    Observable<RemoteResponse<CheckBalanceResponse>> checkBalance(@Body CheckBalanceReqModel checkBalanceReqModel);

    @POST("products/{prodId}/serviceability")
    Observable<RemoteResponse<PinCodeResponse>> checkServiceability(@Path("prodId") String productId, @Body PincodeQuantityModel pincodeQuantityModel);

    @GET("giftcard/home")
    Observable<RemoteResponse<GiftCardHomeResponse>> fetchHome();

    @GET
    Observable<RemoteResponse<GiftCardFormModel>> fetchUrl(@Url String url);

    /**
     * gcType fills {type}; for example, "x" requests giftcard/x/preview, with the PreviewRequest
     * as the body.
     */
    @POST("giftcard/{type}/preview")
    Observable<RemoteResponse<PreviewResponse>> previewGiftCard(@Path("type") String gcType, @Body PreviewRequest previewRequest);
}
